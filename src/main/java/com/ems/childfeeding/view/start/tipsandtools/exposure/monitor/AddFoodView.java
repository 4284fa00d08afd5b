/*
 * Lists the distinct foods recorded for one child and lets the user add another. addListChild
 * reads every AddFood row and keeps the food names whose nameChild matches. It sorts and
 * de-duplicates them in a TreeSet and draws one tappable row per name; tapping a row opens
 * ExposureResultsView for that child and food. The add button opens AddFoodDialog. SaveData stores
 * the dialog's callback string off the UI thread as a row with empty outcome, how and preparation,
 * and the list is then rebuilt.
 */
package com.ems.childfeeding.view.start.tipsandtools.exposure.monitor;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.dialog.AddFoodDialog;
import com.ems.childfeeding.dialog.CalendarDialog;
import com.ems.childfeeding.model.AddFood;
import com.ems.framework.PageView;
import com.ems.framework.StackView;
import com.gzone.database.DbAccessor;

import java.util.List;
import java.util.TreeSet;

public class AddFoodView extends StackView implements View.OnClickListener {

	public AddFoodView(Context context, PageView parent, String nameChild) {
		super(context, parent);
		this.context = context;
		this.nameChild = nameChild;
		this.parent = parent;
		setContentView(R.layout.view_add_food);
		TextView btnTitle = (TextView) findViewById(R.id.btnTitle);
		TextView btnAddFood = (TextView) findViewById(R.id.btnAddFood);
		TextView txtFood = (TextView) findViewById(R.id.txtFood);

		layoutContent = (LinearLayout) findViewById(R.id.layoutContent);
		// These parameter objects are built once and shared by every row addChildDetails adds.
		// layoutParams spaces each row group, layoutParams1 gives the name a fixed 150-pixel width
		// and layoutParams2 pins the arrow to the right edge. layoutParams4 places the Monitor
		// label, and layoutParams3 draws a one-pixel divider across the full width.
		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 15, 0, 15);

		layoutParams1 = new RelativeLayout.LayoutParams(150,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams4 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 1);
		layoutParams2.setMargins(0, 0, 5, 0);
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams4.setMargins(0, 0, 10, 0);

		FontUtil.getInstance(context).changeFont(btnTitle, btnAddFood, txtFood);
		btnAddFood.setOnClickListener(this);
		addListChild();
	}

	private Context context;
	private PageView parent;
	private LinearLayout layoutContent;
	private String nameChild;
	private RelativeLayout.LayoutParams layoutParams1;
	private RelativeLayout.LayoutParams layoutParams2;
	private RelativeLayout.LayoutParams layoutParams4;
	private LinearLayout.LayoutParams layoutParams;
	private LinearLayout.LayoutParams layoutParams3;

	public void addListChild() {
		// Clearing first lets this method run again after a save without duplicating rows.
		layoutContent.removeAllViews();
		DbAccessor<AddFood> db = new DbAccessor<AddFood>(context,
				AddFood.class);
		try {
			List<AddFood> list = db.getData();
			// The TreeSet drops repeated names, since each exposure is its own row carrying the
			// same food, and orders names in natural String order. For example, rows for Pea,
			// Apple, Pea give two rows: Apple, then Pea.
			TreeSet<String> treeSet = new TreeSet<String>();
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).nameChild.equals(nameChild)) {
					treeSet.add(list.get(i).food);
				}
			}
			for (String food : treeSet) {
				// The tag passed is empty, so addChildDetails takes its non-"ADD" branch for every
				// food listed here.
				addChildDetails(food, "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.closeConnection();
		}
	}

	private void addChildDetails(final String title, String color) {
		RelativeLayout group = new RelativeLayout(context);
		LinearLayout row = new LinearLayout(context);
		TextView tv = new TextView(context);
		TextView txtMonitor = new TextView(context);
		ImageView imv = new ImageView(context);
		imv.setId(R.id.id_arrow);
		// Every arrow gets the same id. This works because each group is its own RelativeLayout,
		// so the LEFT_OF rule on the shared layoutParams4 resolves against the arrow in the same
		// group.
		layoutParams4.addRule(RelativeLayout.LEFT_OF, R.id.id_arrow);
		tv.setContentDescription("Roboto-Medium.ttf");
		tv.setText(title);
		txtMonitor.setContentDescription("Roboto-Light.ttf");
		txtMonitor.setText("Monitor");
		
		txtMonitor.setTextColor(Color.BLACK);
		FontUtil.getInstance(context).changeFont(tv, txtMonitor);
		row.setBackgroundColor(Color.parseColor("#AAAAAA"));

		if (color.equals("ADD")) {
			imv.setImageResource(R.drawable.arrow_profile_add);
			tv.setTextColor(Color.parseColor("#909090"));
		} else {
			imv.setImageResource(R.drawable.arrow_profile_selected);
			tv.setTextColor(Color.BLACK);
		}
		group.addView(tv, layoutParams1);
		group.addView(imv, layoutParams2);
		group.addView(txtMonitor, layoutParams4);
		group.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// title is final, so each row's listener opens the results for its own food.
				showNext(new ExposureResultsView(context, parent, nameChild,
						title));
			}
		});

		layoutContent.addView(group, layoutParams);
		layoutContent.addView(row, layoutParams3);
	}

	@Override
	public String getScreenName() {
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnAddFood:
			AddFoodDialog dialog = new AddFoodDialog(context, new CalendarDialog.OnDateSetEvent() {
				
				@Override
				public void onDateSet(String date) {
					new SaveData().execute(date);
				}
			});
			dialog.show();
			break;
		}
	}
	
	class SaveData extends AsyncTask<String, Void, Void>
	{

		@Override
		protected Void doInBackground(String... params) {
			DbAccessor<AddFood> db = new DbAccessor<AddFood>(context,
					AddFood.class);
			// The dialog's string becomes the food name, with empty outcome, how and preparation.
			// ExposureResultsView never counts this row as an exposure, while addListChild here
			// still lists its food.
			AddFood addFood = new AddFood(nameChild, params[0], "", "", "");
			addFood.isNewObject = true;
			try {
				db.save(addFood);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			finally
			{
				db.closeConnection();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// onPostExecute runs on the UI thread, where the list views can be rebuilt. It also
			// runs when the save threw, since doInBackground catches the exception.
			addListChild();
		}
		
	}
}
