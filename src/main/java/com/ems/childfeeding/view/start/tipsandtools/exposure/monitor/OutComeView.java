/*
 * Shows a two-item outcome chooser for an exposure entry. A tap on Eaten or Refused writes that
 * label, with its own text color, into the outcome field of the AddExposureView given to the
 * constructor. It then returns with showBack, so the choice is visible on the form the user came
 * from.
 */
package com.ems.childfeeding.view.start.tipsandtools.exposure.monitor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

public class OutComeView extends StackView implements View.OnClickListener
{
	/**
	 * Form that receives the choice; it must be set before any tap, since onClick writes straight
	 * into its txtOutComeSelect.
	 */
	private AddExposureView addExposureView;
	public OutComeView(Context context, PageView parent,AddExposureView addExpVw) 
	{
		super(context, parent);
		this.addExposureView = addExpVw;
		setContentView(R.layout.view_out_come);

		TextView btnTitle 				= (TextView) findViewById(R.id.btnTitle);
		RelativeLayout itemEaten 		= (RelativeLayout) findViewById(R.id.itemEaten);
		TextView txtEaten 				= (TextView) findViewById(R.id.txtEaten);
		RelativeLayout itemRefused 		= (RelativeLayout) findViewById(R.id.itemRefused);
		TextView txtRefused 			= (TextView) findViewById(R.id.txtRefused);

		FontUtil.getInstance(context).changeFont(btnTitle,txtEaten,txtRefused);

		itemEaten.setOnClickListener(this);
		itemRefused.setOnClickListener(this);
	}

	@Override
	public String getScreenName() 
	{
		return null;
	}

	@Override
	public void onClick(View view){

		// Each case sets text and color together before leaving; ids other than the two rows fall
		// to default and change nothing.
		switch(view.getId()){

		case R.id.itemEaten:
			addExposureView.txtOutComeSelect.setText("Eaten");
			addExposureView.txtOutComeSelect.setTextColor(Color.parseColor("#4BD400"));
			showBack();
			break;
		case R.id.itemRefused:
			addExposureView.txtOutComeSelect.setText("Refused");
			addExposureView.txtOutComeSelect.setTextColor(Color.parseColor("#DF0100"));
			showBack();
			break;
		default:
			break;
		}
	}
}
