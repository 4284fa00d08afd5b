/*
 * Picker for how the food was offered. Each of the four option rows writes a fixed label into
 * txtHowSelect of the AddExposureView it was given, then goes back. The chosen text is stored
 * verbatim when the form saves, so changing a label here changes what new records contain.
 */
package com.ems.childfeeding.view.start.tipsandtools.exposure.monitor;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

public class HowView extends StackView implements View.OnClickListener {

	/**
	 * This is the form whose public txtHowSelect gets written. This screen keeps no selection of
	 * its own.
	 */
	private AddExposureView addExposureView;

	public HowView(Context context, PageView parent, AddExposureView addExposureView) {
		super(context, parent);
		this.addExposureView = addExposureView;
		setContentView(R.layout.view_how);
		TextView btnTitle = (TextView) findViewById(R.id.btnTitle);

		RelativeLayout itemSnackAlone = (RelativeLayout) findViewById(R.id.itemSnackAlone);
		RelativeLayout itemSnackOthers = (RelativeLayout) findViewById(R.id.itemSnackOthers);
		RelativeLayout itemMealAlone = (RelativeLayout) findViewById(R.id.itemMealAlone);
		RelativeLayout itemMealOthers = (RelativeLayout) findViewById(R.id.itemMealOthers);

		TextView txtSnackAlone = (TextView) findViewById(R.id.txtSnackAlone);
		TextView txtSnackOthers = (TextView) findViewById(R.id.txtSnackOthers);
		TextView txtMealAlone = (TextView) findViewById(R.id.txtMealAlone);
		TextView txtMealOthers = (TextView) findViewById(R.id.txtMealOthers);

		FontUtil.getInstance(context).changeFont(btnTitle, txtSnackAlone,
				txtSnackOthers, txtMealAlone, txtMealOthers);
		itemSnackAlone.setOnClickListener(this);
		itemSnackOthers.setOnClickListener(this);
		itemMealAlone.setOnClickListener(this);
		itemMealOthers.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.itemSnackAlone:
			// The label is set before showBack, so the form already shows the choice when it
			// reappears. The call is HowView's inherited showBack, not AddExposureView's override.
			addExposureView.txtHowSelect.setText("Snack - alone");
			showBack();
			break;
		case R.id.itemSnackOthers:
			addExposureView.txtHowSelect.setText("Snack - with others");
			showBack();
			break;
		case R.id.itemMealAlone:
			addExposureView.txtHowSelect.setText("Meal - alone");
			showBack();
			break;
		case R.id.itemMealOthers:
			addExposureView.txtHowSelect.setText("Meal - with others");
			showBack();
			break;
		}
	}

	@Override
	public String getScreenName() {
		return null;
	}
}
