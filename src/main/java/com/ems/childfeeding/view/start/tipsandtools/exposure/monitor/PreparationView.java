/*
 * Offers preparation choices for an exposure entry and writes the chosen label into the
 * preparation field of the AddExposureView passed in. Each of the four fixed choices sets its
 * string and leaves with showBack. Other opens a PreparationOtherDialog seeded with the last
 * custom text. Its callback writes the returned string both to the form and to this view's
 * txtOtherSelect, and the view stays open afterwards.
 */
package com.ems.childfeeding.view.start.tipsandtools.exposure.monitor;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.dialog.CalendarDialog;
import com.ems.childfeeding.dialog.PreparationOtherDialog;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

public class PreparationView extends StackView implements View.OnClickListener
{	private TextView txtOtherSelect; 
	private AddExposureView addExposureView;
	private Context context;

	public PreparationView(Context context, PageView parent,AddExposureView addExpVw) 
	{
		super(context, parent);
		this.context = context;
		this.addExposureView = addExpVw;
		setContentView(R.layout.view_preparation);

		TextView btnTitle 					= (TextView) findViewById(R.id.btnTitle);
		RelativeLayout itemCooked 			= (RelativeLayout) findViewById(R.id.itemCooked);
		RelativeLayout itemHiddenInSauce 	= (RelativeLayout) findViewById(R.id.itemHiddenInSauce);
		RelativeLayout itemJuiceSmoothie 	= (RelativeLayout) findViewById(R.id.itemJuiceSmoothie);
		RelativeLayout itemRaw 				= (RelativeLayout) findViewById(R.id.itemRaw);
		RelativeLayout itemOther 			= (RelativeLayout) findViewById(R.id.itemOther);
		TextView txtCooked 					= (TextView) findViewById(R.id.txtCooked);
		TextView txtHiddenInSauce 			= (TextView) findViewById(R.id.txtHiddenInSauce);
		TextView txtJuiceSmoothie 			= (TextView) findViewById(R.id.txtJuiceSmoothie);
		TextView txtRaw 					= (TextView) findViewById(R.id.txtRaw);
		TextView txtOther 					= (TextView) findViewById(R.id.txtOther);
		// Kept as a field, unlike the other lookups, because the click handler and the dialog
		// callback read and write it after construction.
		txtOtherSelect 			            = (TextView) findViewById(R.id.txtOtherSelect);

		FontUtil.getInstance(context).changeFont(btnTitle,txtCooked,txtHiddenInSauce,txtJuiceSmoothie,txtRaw,txtOther);

		itemCooked.setOnClickListener(this);
		itemHiddenInSauce.setOnClickListener(this);
		itemJuiceSmoothie.setOnClickListener(this);
		itemRaw.setOnClickListener(this);
		itemOther.setOnClickListener(this);
	}

	@Override
	public String getScreenName() 
	{
		return null;
	}
	@Override
	public void onClick(View view){
		switch(view.getId()){
		case R.id.itemCooked:
			addExposureView.txtPreparationSelect.setText("Cooked");
			showBack();
			break;
		case R.id.itemHiddenInSauce:
			addExposureView.txtPreparationSelect.setText("Hidden in Sauce");
			showBack();

			break;
		case R.id.itemJuiceSmoothie:
			addExposureView.txtPreparationSelect.setText("Juice/Smoothie");
			showBack();


			break;

		case R.id.itemRaw:
			addExposureView.txtPreparationSelect.setText("Raw");
			showBack();


			break;

		case R.id.itemOther:
			// Trimmed current text, so the dialog opens with whatever was entered last time.
			String other = txtOtherSelect.getText().toString().trim();
			// The dialog reports its result through the calendar dialog's callback type; whatever
			// string it passes to onDateSet is written unchanged to both fields.
			PreparationOtherDialog dialog = new PreparationOtherDialog(context, new CalendarDialog.OnDateSetEvent() {

				@Override
				public void onDateSet(String date) {
					addExposureView.txtPreparationSelect.setText(date);
					txtOtherSelect.setText(date);
				}
			}, other);
			// No showBack here, unlike the fixed choices, so the view stays on screen after the
			// dialog closes.
			dialog.show();

			break;

		default:
			break;

		}
	}
}
