/*
 * Form for recording one exposure of a food for a named child. Tapping the outcome, how or
 * preparation row pushes a picker screen that receives this view and writes its choice into the
 * matching public label. The save button reads the three labels, stores them as a new AddFood row
 * and goes back. Going back asks the ExposureResultsView that opened the form to rebuild its list,
 * so the new row appears there.
 */
package com.ems.childfeeding.view.start.tipsandtools.exposure.monitor;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.model.AddFood;
import com.ems.framework.PageView;
import com.ems.framework.StackView;
import com.gzone.database.DbAccessor;

public class AddExposureView extends StackView implements View.OnClickListener {

	public AddExposureView(Context context, PageView parent, String nameChild,
			String food, ExposureResultsView exposureResultsView) {
		super(context, parent);
		this.context = context;
		this.parent = parent;
		this.nameChild = nameChild;
		this.food = food;
		this.exposureResultsView = exposureResultsView;

		setContentView(R.layout.view_add_exposure);
		TextView btnSave = (TextView) findViewById(R.id.btnSave);
		btnSave.setOnClickListener(this);
		TextView btnTitle = (TextView) findViewById(R.id.btnTitle);

		LinearLayout ItemOutCome = (LinearLayout) findViewById(R.id.ItemOutCome);
		LinearLayout ItemHow = (LinearLayout) findViewById(R.id.ItemHow);
		LinearLayout ItemPreparation = (LinearLayout) findViewById(R.id.ItemPreparation);

		TextView txtOutCome = (TextView) findViewById(R.id.txtOutCome);
		TextView txtHow = (TextView) findViewById(R.id.txtHow);
		TextView txtPreparation = (TextView) findViewById(R.id.txtPreparation);

		txtOutComeSelect = (TextView) findViewById(R.id.txtOutComeSelect);
		txtHowSelect = (TextView) findViewById(R.id.txtHowSelect);
		txtPreparationSelect = (TextView) findViewById(R.id.txtPreparationSelect);

		FontUtil.getInstance(context).changeFont(btnTitle, btnSave, txtOutCome,
				txtHow, txtPreparation, txtOutComeSelect, txtHowSelect,
				txtPreparationSelect);

		ItemOutCome.setOnClickListener(this);
		ItemHow.setOnClickListener(this);
		ItemPreparation.setOnClickListener(this);

	}

	private Context context;
	private PageView parent;
	private ExposureResultsView exposureResultsView;
	private String nameChild;
	private String food;
	/**
	 * These labels are public because the picker screens write into them directly. saveData reads
	 * their current text back, so they hold the form's state.
	 */
	public TextView txtOutComeSelect;
	public TextView txtHowSelect;
	public TextView txtPreparationSelect;

	@Override
	public String getScreenName() {
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ItemOutCome:
			showNext(new OutComeView(context, parent, this));
			break;
		case R.id.ItemHow:
			showNext(new HowView(context, parent, this));
			break;
		case R.id.ItemPreparation:
			showNext(new PreparationView(context, parent, this));
			break;
		case R.id.btnSave:
			// Saving must come before showBack. The override below rebuilds the results list from
			// the database and would miss the new row if the order were swapped.
			saveData();
			showBack();
			break;
		default:
			break;
		}
	}

	private void saveData() {
		DbAccessor<AddFood> db = new DbAccessor<AddFood>(context,
				AddFood.class);
		// Values are taken as displayed and trimmed, and nothing checks that a choice was made. An
		// untouched label is saved with its layout text, and an empty outcome makes
		// ExposureResultsView skip the row.
		String outCome = txtOutComeSelect.getText().toString().trim();
		String how = txtHowSelect.getText().toString().trim();
		String preparation = txtPreparationSelect.getText().toString().trim();
		AddFood addFood = new AddFood(nameChild, food, outCome, how,
				preparation);
		try {
			db.save(addFood);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.closeConnection();
		}
	}

	@Override
	public boolean showBack() {
		// This runs on every call, so leaving without saving also rebuilds the list, which just
		// redraws the same rows.
		exposureResultsView.addListChild();
		return super.showBack();
	}

}
