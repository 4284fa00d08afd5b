/*
 * Lists the stored children as tappable rows and opens an AddFoodView for the tapped child.
 * addListChild clears the container and rebuilds one row plus a one-pixel divider per child from
 * the DetailsInfomationUser table. Leaving through showBack also starts SendData. In the
 * background it reads the newest AddFood row, looks up that child's gender, and posts the entry
 * with today's date and the device's Android ID.
 */
package com.ems.childfeeding.view.start.tipsandtools.exposure.monitor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.model.AddFood;
import com.ems.childfeeding.model.DetailsInfomationUser;
import com.ems.framework.PageView;
import com.ems.framework.StackView;
import com.gzone.database.DbAccessor;
import com.gzone.database.DbHelper;
import com.gzone.http.RequestMethod;
import com.gzone.http.RestClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class SelectChildExposureMonitorView extends StackView
{	
	private Context context;
	private PageView parent;

	/**
	 * Formats the day sent with each post as day/month/four-digit year.
	 */
	private SimpleDateFormat sdf;
	/**
	 * Captured once at construction, so every post from this view carries the moment the view was
	 * created, not the moment it is left.
	 */
	private Calendar   calendar;
	private LinearLayout layoutContent;
	private LinearLayout.LayoutParams layoutParams;
	private LinearLayout.LayoutParams layoutParams1;
	private LinearLayout.LayoutParams layoutParams2;
	private LinearLayout.LayoutParams layoutParams3;

	public SelectChildExposureMonitorView(Context context, PageView parent) 
	{
		super(context, parent);
		this.context = context;
		this.parent = parent;
		setContentView(R.layout.view_select_child_exposure_monitor);

		sdf = new SimpleDateFormat("dd/MM/yyyy");
		calendar = Calendar.getInstance();
		TextView btnTitle 			= (TextView) findViewById(R.id.btnTitle);
		layoutContent 				= (LinearLayout) findViewById(R.id.layoutContent);

		// Shared by every row: layoutParams spans the width with 15-pixel top and bottom margins,
		// layoutParams1 lets the title take the leftover width through weight 1, layoutParams2
		// centers the arrow vertically, and layoutParams3 is a full-width divider one pixel high.
		layoutParams 			= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); 
		layoutParams.setMargins(0, 15, 0, 15);
		layoutParams1 			= new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT); 
		layoutParams2 			= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT); 
		layoutParams3 			= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1); 
		layoutParams1.setMargins(0, 0, 10, 0);
		layoutParams1.weight 	= 1;
		layoutParams2.setMargins(0, 0, 10, 0);
		layoutParams2.gravity 	= Gravity.CENTER_VERTICAL;

		FontUtil.getInstance(context).changeFont(btnTitle);

		// Rows are built last, after the layout parameters they use have been set.
		addListChild();
	}
	/**
	 * Adds one child row and its divider to layoutContent; color "ADD" gives grey text with the
	 * add arrow, and any other value gives black text with the selected arrow.
	 */
	private void addChildDetails(String title,String color)
	{
		LinearLayout group 	= new LinearLayout(context);
		LinearLayout row 	= new LinearLayout(context);
		TextView tv 		= new TextView(context);
		ImageView imv 		= new ImageView(context);

		tv.setContentDescription("Roboto-Medium.ttf");
		tv.setText(title);


		FontUtil.getInstance(context).changeFont(tv);
		row.setBackgroundColor(Color.parseColor("#AAAAAA"));

		if(color.equals("ADD"))
		{
			imv.setImageResource(R.drawable.arrow_profile_add);
			tv.setTextColor(Color.parseColor("#909090"));
		}
		else
		{
			imv.setImageResource(R.drawable.arrow_profile_selected);
			tv.setTextColor(Color.BLACK);
		}

		group.addView(tv, layoutParams1);
		group.addView(imv, layoutParams2);

		// The listener captures title, so each row opens AddFoodView for its own child's name.
		group.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showNext(new AddFoodView(context,parent,title));

			}
		});
		layoutContent.addView(group, layoutParams);
		layoutContent.addView(row, layoutParams3);
	}

	public void addListChild(){
		// Clearing first lets the method run again to refresh without duplicating rows.
		layoutContent.removeAllViews();

		DbAccessor<DetailsInfomationUser> db 	= new DbAccessor<DetailsInfomationUser>(context, DetailsInfomationUser.class);
		try{
			List<DetailsInfomationUser> list = db.getData();
			// Starts at index 1, so the first stored row gets no entry; with one or zero rows the
			// list stays empty.
			for(int i=1;i<list.size();i++){
				addChildDetails(list.get(i).name, "");
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally {
			// Closed in finally so the connection is released whether the read succeeds or throws.
			db.closeConnection();
		}

	}

	@Override
	public String getScreenName() 
	{
		return null;
	}
	@Override
	public boolean showBack() {
		// The upload starts before the view pops and runs on a background thread, so the view is
		// gone before the post completes; each exit posts the newest row again.
		new SendData().execute();
		return super.showBack();
	}
	// Posts the most recent exposure entry to the server in the background.
	class SendData extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected Void doInBackground(Void... params) {
			String gender 					= "";
			// One connection is shared by both accessors and is closed in finally once the reads
			// are done.
			DbHelper dbHelper 				= new DbHelper(context);
			SQLiteDatabase db 				= dbHelper.getConnection();
			DbAccessor<AddFood> data 		= new DbAccessor<AddFood>(context, AddFood.class,db);
			DbAccessor<DetailsInfomationUser> dataDetailsInformation = new DbAccessor<DetailsInfomationUser>(context, DetailsInfomationUser.class,db);
			RestClient client 				= new RestClient("https://data.example/android/receive.asp");
			try{
				List<DetailsInfomationUser> listInformation = dataDetailsInformation.getData();
				List<AddFood> list 			= data.getData();
				// Takes the last AddFood row as the newest entry. An empty table throws here, and
				// then nothing is sent.
				AddFood addfood 		= list.get(list.size()-1);
				// Scans every child without stopping, so if two children share the name, the last
				// match's gender is sent; with no match, gender keeps its initial value.
				for(int i = 0;i<listInformation.size();i++){
					if(listInformation.get(i).name.equals(addfood.nameChild)){
						gender 						= listInformation.get(i).gender;
					}
				}
				client.AddParam("Day: ",sdf.format(calendar.getTime()));
				client.AddParam("Data Type: ","Exposure");
				// Identifies the device by its Android ID rather than by any user account.
				client.AddParam("Id: ",Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
				client.AddParam("Gender: ",gender);
				client.AddParam("How: ",addfood.how);
				client.AddParam("Preparation: ",addfood.preparation);
				client.AddParam("Out Come: ",addfood.outCome);
			}
			catch(Exception e){
				e.printStackTrace();
				return null;
			}
			finally{
				// Runs before Execute, so the database is not held open during the network
				// request.
				dbHelper.closeConnection();
			}
			// Failures of the request or the response read are caught and dropped; the task
			// returns null either way.
			try {

				// Runs only when the block above built the whole record.
				client.Execute(RequestMethod.POST);

				String response = client.getResponse();
				Log.i("","response: "+response);
			}
			catch (Exception e) {
			} 
			return null;
		}
	}
}
