/*
 * Lists the parent and children stored as DetailsInfomationUser rows and links each to its edit
 * screen. addListChild rebuilds the list from the database: row 0 fills the parent header, each
 * later row becomes a child entry, and an add entry follows. It runs at construction, when the
 * outer layout is tapped, after a delete and when either details screen saves. Tapping an entry
 * opens DetailsMyProfileChildView with the entry's title, tapping the header opens
 * DetailsMyProfileParentView, and a long press on a stored child reveals a Delete button for that
 * row.
 */
package com.ems.childfeeding.view.start.myprofile;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.dialog.MyProfileDialog;
import com.ems.childfeeding.model.DetailsInfomationUser;
import com.ems.framework.PageView;
import com.ems.framework.StackView;
import com.gzone.database.DbAccessor;

import java.util.List;

public class MyProfileView extends StackView implements View.OnClickListener {
	private Context context;
	private PageView parent;
	/**
	 * Shared by every list entry: full width, with 15 px above and below.
	 */
	private LinearLayout.LayoutParams layoutParams;
	/**
	 * One pixel tall, full-width separator added after each entry.
	 */
	private LinearLayout.LayoutParams layoutParams3;
	/**
	 * Places an entry's title: vertically centred, with a 15 px right margin.
	 */
	private RelativeLayout.LayoutParams layoutParams1;
	/**
	 * The arrow uses this placement and the Delete button uses identical layoutParams4, so the
	 * button appears where the arrow was.
	 */
	private RelativeLayout.LayoutParams layoutParams2;
	private RelativeLayout.LayoutParams layoutParams4;
	private TextView txtNameParent;
	private LinearLayout row;
	private LinearLayout layoutContent;

	public MyProfileView(Context context, PageView parent) {
		super(context, parent);
		this.context = context;
		this.parent = parent;

		setContentView(R.layout.view_my_profile);
		// A MyProfileDialog is shown every time this screen is built.
		MyProfileDialog dialog = new MyProfileDialog(context);

		dialog.show();
		TextView btnTitle = (TextView) findViewById(R.id.btnTitle);
		txtNameParent = (TextView) findViewById(R.id.txtNameParent);

		layoutContent = (LinearLayout) findViewById(R.id.layoutContent);
		LinearLayout layoutParent = (LinearLayout) findViewById(R.id.layoutMyProfile);
		RelativeLayout itemParent = (RelativeLayout) findViewById(R.id.ItemNameParent);

		layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 15, 0, 15);

		layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);

		layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams1.setMargins(0, 0, 15, 0);

		layoutParams2.setMargins(0, 0, 5, 0);
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);

		layoutParams4.setMargins(0, 0, 5, 0);
		layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams4.addRule(RelativeLayout.CENTER_VERTICAL);

		FontUtil.getInstance(context).changeFont(btnTitle, txtNameParent);

		itemParent.setOnClickListener(this);
		layoutParent.setOnClickListener(this);

		addListChild();
	}

	public void addListChild() {
		// Clears the old entries first so repeated calls do not duplicate them.
		layoutContent.removeAllViews();
		// Get Data
		DbAccessor<DetailsInfomationUser> db = new DbAccessor<DetailsInfomationUser>(
				context, DetailsInfomationUser.class);
		try {
			List<DetailsInfomationUser> list = db.getData();
			// With no rows, only the header prompt shows and no child entries are added.
			if (list.size() == 0) {

				txtNameParent.setText("Add Parent Details");
			} else if (list.size() == 1) {
				// A single row is taken as the parent alone, so only the add entry follows.
				DetailsInfomationUser item1 = list.get(0);
				txtNameParent.setText(item1.name);
				addChildDetails("Add Child Details", "ADD", 0);
			} else {
				DetailsInfomationUser item1 = list.get(0);
				txtNameParent.setText(item1.name);
				// Starts at 1 because row 0 is the parent; e.g. three rows give two child entries
				// plus 'Add Another Child'.
				for (int i = 1; i < list.size(); i++) {
					addChildDetails(list.get(i).name, "", list.get(i).id);
				}
				addChildDetails("Add Another Child", "ADD", 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.closeConnection();
		}
	}

	@Override
	public String getScreenName() {
		return "My Profile";
	}

	/**
	 * Builds one entry plus its separator. color ADD marks an add entry (grey text and add arrow).
	 * id 0 means there is no stored row, so no long-press delete is offered.
	 */
	private void addChildDetails(final String title, final String color,
			final int id) {

		final RelativeLayout group = new RelativeLayout(context);
		final LinearLayout row = new LinearLayout(context);
		final TextView tv = new TextView(context);
		final TextView btnDel = new TextView(context);
		final ImageView imv = new ImageView(context);

		tv.setContentDescription("Roboto-Medium.ttf");
		tv.setText(title);
		tv.setSingleLine();
		btnDel.setBackgroundResource(R.drawable.background_btn_del);
		btnDel.setText("Delete");
		btnDel.setTextColor(Color.WHITE);
		btnDel.setTextSize(15);
		btnDel.setPadding(25, 7, 25, 7);
		// Hidden but still laid out until a long press swaps it in for the arrow.
		btnDel.setVisibility(View.INVISIBLE);
		tv.setEllipsize(TextUtils.TruncateAt.END);
		FontUtil.getInstance(context).changeFont(tv);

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
		group.addView(btnDel, layoutParams4);
		group.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The title is passed as the name to look up, so an add entry opens an empty form
				// unless a child has that exact name.
				showNext(new DetailsMyProfileChildView(context, parent,
						MyProfileView.this, title));	
			}
		});
		if (id != 0) {
			group.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					// The click listener is cleared so that the release after this long press,
					// which is not consumed because false is returned, does not also open the
					// details screen.
					group.setOnClickListener(null);
					btnDel.setVisibility(View.VISIBLE);
					imv.setVisibility(View.GONE);
					btnDel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Delete child
							DbAccessor<DetailsInfomationUser> db = new DbAccessor<DetailsInfomationUser>(
									context, DetailsInfomationUser.class);
							try {
								// Deletes by the row id captured for this entry, then rebuilds the
								// list, which also restores normal entries.
								db.delete("id=" + id);
							} catch (Exception e) {
								e.printStackTrace();
							} finally {
								db.closeConnection();
							}
							addListChild();
						}
					});
					return false;
				}
			});
		}
		layoutContent.addView(group, layoutParams);
		layoutContent.addView(row, layoutParams3);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Tapping the outer layout rebuilds the list, which also cancels any entry left showing
		// Delete.
		case R.id.layoutMyProfile:
			addListChild();
			
			break;
		case R.id.ItemNameParent:
			showNext(new DetailsMyProfileParentView(context, parent,
					MyProfileView.this));
			break;
		}

	}
}
