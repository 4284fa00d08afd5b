/*
 * Shows the numbered exposures recorded for one child and food, and limits adding more.
 * addListChild counts the rows with a non-empty outcome and a matching child and food in
 * countExposure, and draws at most 20 of them. Tapping a row opens AddExposureResultView for its
 * id, and a long press reveals a Delete button that removes the row and rebuilds the list. The add
 * item opens AddExposureView, which calls addListChild on its way back, until 20 exposures exist;
 * after that FurtherGuidanceDialog opens instead.
 */
package com.ems.childfeeding.view.start.tipsandtools.exposure.monitor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.dialog.FurtherGuidanceDialog;
import com.ems.childfeeding.model.AddFood;
import com.ems.framework.PageView;
import com.ems.framework.StackView;
import com.gzone.database.DbAccessor;

import java.util.List;

public class ExposureResultsView extends StackView implements View.OnClickListener {

	private String nameChild;
	private String food;
	private Context context;
	private PageView parent;
	private LinearLayout layoutContent;
	private RelativeLayout.LayoutParams layoutParams1;
	private RelativeLayout.LayoutParams layoutParams2;
	private LinearLayout.LayoutParams layoutParams3;
	private RelativeLayout.LayoutParams layoutParams4;
	private LinearLayout.LayoutParams layoutParams;
	/**
	 * This is recomputed from zero on each addListChild, so it reflects the last rebuild. onClick
	 * reads it to choose between the form and the guidance dialog.
	 */
	public int countExposure = 0;

	public ExposureResultsView(Context context, PageView parent,
			String nameChild, String food) {
		super(context, parent);
		this.context = context;
		this.parent = parent;
		this.nameChild = nameChild;
		this.food = food;
		setContentView(R.layout.view_exposure_results);
		TextView btnTitle = (TextView) findViewById(R.id.btnTitle);
		TextView txtNameResult = (TextView) findViewById(R.id.txtNameResult);

		RelativeLayout ItemAddExposure = (RelativeLayout) findViewById(R.id.ItemAddExposure);
		TextView txtAddExposure = (TextView) findViewById(R.id.txtAddExposure);
		ScrollView layoutExposureResults = (ScrollView) findViewById(R.id.layoutExposureResults);

		layoutContent = (LinearLayout) findViewById(R.id.layoutContent);
		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		layoutParams1 = new RelativeLayout.LayoutParams(100,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams4 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 1);
		layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams.setMargins(0, 5, 0, 5);
		layoutParams2.setMargins(0, 0, 5, 0);
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams4.setMargins(0, 0, 5, 0);
		layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams4.addRule(RelativeLayout.CENTER_VERTICAL);

		FontUtil.getInstance(context).changeFont(btnTitle, txtNameResult,
				txtAddExposure);
		txtNameResult.setText("Exposure Results: " + food);
		ItemAddExposure.setOnClickListener(this);
		addListChild();
	}

	public void addListChild() {
		countExposure = 0;
		layoutContent.removeAllViews();
		DbAccessor<AddFood> db = new DbAccessor<AddFood>(context,
				AddFood.class);
		try {
			List<AddFood> list = db.getData();
			for (int i = 0; i < list.size(); i++) {
				// Rows with an empty outcome, such as those AddFoodView saves when a food is
				// added, are skipped before the child and food check, so they are never numbered.
				if (!list.get(i).outCome.equals("")) {
					if (list.get(i).nameChild.equals(nameChild)
							&& list.get(i).food.equals(food)) {
						countExposure++;
						// Rows numbered above 20 still raise the count but are not drawn. For
						// example, 25 matching rows leave countExposure at 25 and show 20 rows.
						if (countExposure <= 20) {
							if (list.get(i).outCome.equals("Eaten")) {
								// The label is the row's position among matching rows in getData
								// order, not its database id; the id is passed separately for
								// opening and deleting. For example, deleting the second of three
								// rows relabels the former third as 2.
								addChildDetails(countExposure + "", "BLUE",
										list.get(i).id);
							} else {
								addChildDetails(countExposure + "", "RED",
										list.get(i).id);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.closeConnection();
		}
	}
	
	public void showNextFurtherGuidanceView()
	{
		// Pushes the fixed guidance screen onto this view's stack. The method is public, and this
		// view is handed to FurtherGuidanceDialog in onClick.
		showNext(new FurtherGuidanceStackView(context, parent));
	}

	private void addChildDetails(final String title, String color, final int id) {
		// group, btnDel and imv are final because the long-press and delete listeners change them
		// after this method returns.
		final RelativeLayout group = new RelativeLayout(context);
		LinearLayout row = new LinearLayout(context);
		TextView tv = new TextView(context);
		final TextView btnDel = new TextView(context);

		final ImageView imv = new ImageView(context);
		tv.setContentDescription("Roboto-Medium.ttf");
		tv.setText(title);
		btnDel.setBackgroundResource(R.drawable.background_btn_del);
		btnDel.setText("Delete");
		btnDel.setTextColor(Color.WHITE);
		btnDel.setTextSize(15);
		btnDel.setPadding(25, 7, 25, 7);
		btnDel.setVisibility(View.INVISIBLE);
		row.setBackgroundColor(Color.parseColor("#AAAAAA"));

		if (color.equals("BLUE")) {
			tv.setTextColor(Color.parseColor("#4BD400"));
			imv.setImageResource(R.drawable.arrow_blue);
		} else {
			tv.setTextColor(Color.parseColor("#DF0100"));
			imv.setImageResource(R.drawable.arrow_red);
		}

		FontUtil.getInstance(context).changeFont(tv);
		group.addView(tv, layoutParams1);
		group.addView(imv, layoutParams2);
		group.addView(btnDel, layoutParams4);
		group.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showNext(new AddExposureResultView(context, parent, id));
			}
		});
		// a long press swaps the arrow for a delete button
		group.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// The click listener is cleared first because returning false leaves the long
				// press unconsumed, so the release would otherwise also open the detail screen.
				// The row stays in delete mode until the list is rebuilt.
				group.setOnClickListener(null);
				btnDel.setVisibility(View.VISIBLE);
				imv.setVisibility(View.GONE);
				btnDel.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						DbAccessor<AddFood> db = new DbAccessor<AddFood>(
								context, AddFood.class);
						try {
							db.delete("id=" + id);
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							db.closeConnection();
						}
						// Rebuilding renumbers the rows and recounts countExposure, so the
						// 20-exposure limit in onClick can open up again.
						addListChild();
					}
				});
				return false;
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
		case R.id.ItemAddExposure:
			// More than 19 means 20 or more counted exposures. At 20 the dialog opens instead of
			// the form; at 19 one more exposure can still be added.
			if(countExposure > 19)
			{
				FurtherGuidanceDialog dialog = new FurtherGuidanceDialog(context, this);
				dialog.show();
			}
			else
			{
				showNext(new AddExposureView(context, parent, nameChild, food,
						this));
			}
			break;
		}
	}
}
