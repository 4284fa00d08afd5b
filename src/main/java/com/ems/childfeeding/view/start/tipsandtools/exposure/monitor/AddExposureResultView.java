/*
 * Shows one saved exposure read-only. The constructor loads the row with the given id and fills
 * the outcome, how and preparation labels of the layout used for entering an exposure, then hides
 * the save button. No click listeners are attached, so nothing on this screen changes the record.
 */
package com.ems.childfeeding.view.start.tipsandtools.exposure.monitor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.model.AddFood;
import com.ems.framework.PageView;
import com.ems.framework.StackView;
import com.gzone.database.DbAccessor;

import java.util.List;

public class AddExposureResultView extends StackView {

	public AddExposureResultView(Context context, PageView parent, int id) {
		super(context, parent);
		setContentView(R.layout.view_add_exposure);
		TextView btnSave = (TextView) findViewById(R.id.btnSave);
		TextView btnTitle = (TextView) findViewById(R.id.btnTitle);

		TextView txtOutCome = (TextView) findViewById(R.id.txtOutCome);
		TextView txtHow = (TextView) findViewById(R.id.txtHow);
		TextView txtPreparation = (TextView) findViewById(R.id.txtPreparation);

	
		TextView txtOutComeSelect = (TextView) findViewById(R.id.txtOutComeSelect);
		TextView txtHowSelect = (TextView) findViewById(R.id.txtHowSelect);
		TextView txtPreparationSelect = (TextView) findViewById(R.id.txtPreparationSelect);
		FontUtil.getInstance(context).changeFont(btnTitle, txtOutCome,
				txtHow, txtPreparation, txtOutComeSelect, txtHowSelect,
				txtPreparationSelect);
		
		DbAccessor<AddFood> db = new DbAccessor<AddFood>(context,
				AddFood.class);

		try {
			// The lookup filters by the integer id. If no row matches, list.get(0) throws, the
			// catch prints the trace and the labels keep their layout text.
			db.where("id=" + id);
			List<AddFood> list = db.getData();
			txtOutComeSelect.setText(list.get(0).outCome);
			// Only the exact text "Eaten" gets the first color. Any other outcome gets the second,
			// the same pair ExposureResultsView uses for its rows.
			if (list.get(0).outCome.equals("Eaten")) {
				txtOutComeSelect.setTextColor(Color.parseColor("#4BD400"));
			} else {
				txtOutComeSelect.setTextColor(Color.parseColor("#DF0100"));
			}
			txtHowSelect.setText(list.get(0).how);
			txtPreparationSelect.setText(list.get(0).preparation);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.closeConnection();
		}
		btnSave.setVisibility(View.GONE);

	}

	@Override
	public String getScreenName() {
		return null;
	}
}
