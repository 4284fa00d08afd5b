/*
 * Lists stored children as tappable rows and hands the tapped name back to the view that opened
 * it. The constructor prepares shared layout params and calls addListChild. addListChild clears
 * layoutContent, reads the DetailsInfomationUser records and adds one row each through
 * addChildDetails. A tap passes the row's name to onDateSetEvent, which QuestionsView uses to fill
 * its name field, and then pops this view with showBack.
 */
package com.ems.childfeeding.view.start.whathelpdoineed.question;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.dialog.CalendarDialog;
import com.ems.childfeeding.model.DetailsInfomationUser;
import com.ems.framework.PageView;
import com.ems.framework.StackView;
import com.gzone.database.DbAccessor;

import java.util.List;

public class SelectChildView extends StackView {
	private Context context;
	private LinearLayout layoutContent;
	private LinearLayout.LayoutParams layoutParams1;
	private LinearLayout.LayoutParams layoutParams;
	private LinearLayout.LayoutParams layoutParams2;
	private LinearLayout.LayoutParams layoutParams3;
	private CalendarDialog.OnDateSetEvent onDateSetEvent;

	public SelectChildView(Context context, PageView parent, CalendarDialog.OnDateSetEvent onDateSetEvent) {
		super(context, parent);
		this.context = context;
		this.onDateSetEvent = onDateSetEvent;
		setContentView(R.layout.view_select_child);
		TextView btnTitle;
		btnTitle =  (TextView) findViewById(R.id.btnTitle);
		layoutContent =  (LinearLayout) findViewById(R.id.layoutContent);

		layoutParams =  new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 15, 0, 15);

		// Width 0 with weight 1 lets the name text take whatever width the arrow leaves in the
		// row.
		layoutParams1 =  new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams2 =  new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// This is one pixel tall and is used for the grey separator under each entry.
		layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);

		layoutParams1.weight = 1;
		layoutParams2.setMargins(0, 0, 10, 0);
		layoutParams2.gravity = Gravity.CENTER_VERTICAL;
		FontUtil.getInstance(context).changeFont(btnTitle);

		addListChild();
	}

	public void addListChild() {
		// Clearing first means repeated calls replace the rows instead of adding duplicates.
		layoutContent.removeAllViews();
		DbAccessor<DetailsInfomationUser> db = new DbAccessor<>(context, DetailsInfomationUser.class);
		try {
			List<DetailsInfomationUser> list = db.getData();
			// The loop starts at index 1, so the first stored record is not listed; with three
			// records only the second and third appear. Every row gets an empty color, so each one
			// uses the selected style.
			for (int i = 1; i < list.size(); i++) {
				addChildDetails(list.get(i).name, "");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			db.closeConnection();
		}
	}

	private void addChildDetails(final String title, String color) {
		LinearLayout group = new LinearLayout(context);
		LinearLayout row = new LinearLayout(context);
		TextView tv = new TextView(context);
		ImageView imv = new ImageView(context);
		tv.setContentDescription("Roboto-Medium.ttf");
		tv.setText(title);
		FontUtil.getInstance(context).changeFont(tv);
		row.setBackgroundColor(Color.parseColor("#AAAAAA"));
		// Only the exact string "ADD" gives the grey add style; any other value, including the
		// empty string passed by addListChild, gives the selected arrow and black text.
		if (color.equals("ADD")) {
			imv.setImageResource(R.drawable.arrow_profile_add);
			tv.setTextColor(Color.parseColor("#909090"));
		} else {
			imv.setImageResource(R.drawable.arrow_profile_selected);
			tv.setTextColor(Color.BLACK);
		}
		group.addView(tv, layoutParams1);
		group.addView(imv, layoutParams2);
		group.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The callback runs before showBack, so the caller's field is already set when
				// that view is shown again.
				onDateSetEvent.onDateSet(title);
				showBack();
			}
		});
		layoutContent.addView(group, layoutParams);
		layoutContent.addView(row, layoutParams3);
	}

	@Override
	public String getScreenName() {
		return null;
	}
}
