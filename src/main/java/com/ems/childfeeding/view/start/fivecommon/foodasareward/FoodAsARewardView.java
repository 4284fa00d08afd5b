/*
 * Shows the food-as-a-reward pitfall as three tabs, What, Why and What to do, each a layout group
 * toggled by its own button. The constructor fills seven string lists, builds the What tab by
 * appending headings and dash-prefixed rows to layoutContentWhat in code, and gives the Why and
 * What to do lists to WhatToDoAdapter instances on two ListViews. onClick only swaps button
 * backgrounds and group visibility; the content is built once. Tapping a Why row opens
 * FoodAsARewardWhyChid with the row's position, so listWhy's order has to match the order of that
 * class's branches.
 */
package com.ems.childfeeding.view.start.fivecommon.foodasareward;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.adapter.WhatToDoAdapter;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

import java.util.ArrayList;
import java.util.List;

public class FoodAsARewardView extends StackView implements OnClickListener, OnItemClickListener {

	private Context context;
	private PageView parent;

	/**
	 * Tab buttons and the groups they reveal; onClick keeps exactly one group visible and one
	 * button in its focus background.
	 */
	private TextView btnWhat;
	private TextView btnWhy;
	private TextView btnWhatTodo;
	private LinearLayout groupWhat;
	private LinearLayout groupWhy;
	private LinearLayout groupWhatToDo;

	/**
	 * txtTitleWhat1 comes from the layout; the other six are created in code and appended to
	 * layoutContentWhat as section headings.
	 */
	private TextView txtTitleWhat1;
	private TextView txtTitleWhat2;
	private TextView txtTitleWhat3;
	private TextView txtTitleWhat4;
	private TextView txtTitleWhat5;
	private TextView txtTitleWhat6;
	private TextView txtTitleWhat7;
	private LinearLayout layoutContentWhat;
	private ListView lvWhy;
	private ListView lvWhatToDo;
	/**
	 * layoutParams wraps content with no margin and is used for rows; layoutParams2 adds a 15 px
	 * top margin and is used for headings, so each heading stands apart from the rows above it.
	 */
	private LinearLayout.LayoutParams layoutParams;
	private LinearLayout.LayoutParams layoutParams2;

	/**
	 * listWhat1 to listWhat5 feed the five dash lists of the What tab in that order; listWhy and
	 * listWhatToDo feed the two ListViews.
	 */
	private List<String> listWhat1;
	private List<String> listWhat2;
	private List<String> listWhat3;
	private List<String> listWhat4;
	private List<String> listWhat5;
	private List<String> listWhy;
	private List<String> listWhatToDo;

	public FoodAsARewardView(Context __context, PageView __parent) {
		super(__context, __parent);
		context = __context;
		parent = __parent;
		setContentView(R.layout.view_food_as_a_reward);

		TextView btnTitle = (TextView) findViewById(R.id.btnTitle);

		btnWhat = (TextView) findViewById(R.id.btnWhat);
		btnWhy = (TextView) findViewById(R.id.btnWhy);
		btnWhatTodo = (TextView) findViewById(R.id.btnWhatToDo);
		groupWhat = (LinearLayout) findViewById(R.id.groupWhat);
		groupWhy = (LinearLayout) findViewById(R.id.groupWhy);
		groupWhatToDo = (LinearLayout) findViewById(R.id.groupWhatToDo);
		txtTitleWhat1 = (TextView) findViewById(R.id.txtTitleWhat);
		// Created here rather than found in the layout, so they have no parent until
		// setContentTabWhat adds them.
		txtTitleWhat2 = new TextView(context);
		txtTitleWhat3 = new TextView(context);
		txtTitleWhat4 = new TextView(context);
		txtTitleWhat5 = new TextView(context);
		txtTitleWhat6 = new TextView(context);
		txtTitleWhat7 = new TextView(context);
		layoutContentWhat = (LinearLayout) findViewById(R.id.layoutContentWhat);

		lvWhy = (ListView) findViewById(R.id.lvWhy);
		lvWhatToDo = (ListView) findViewById(R.id.lvWhatTodo);

		layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams2.setMargins(0, 15, 0, 0);

		// All lists must be filled before the setContentTab calls below, which read them.
		listWhat1 = new ArrayList<String>();
		listWhat1.add("To reward eating");
		listWhat1.add("To reward good behaviour");

		listWhat2 = new ArrayList<String>();
		listWhat2.add("To elicit a desired behaviour");
		listWhat2.add("To avoid an undesired behaviour");
		listWhat2.add("To soothe a pain or negative emotion");

		listWhat3 = new ArrayList<String>();
		listWhat3.add("\"Finish your dinner and then you can have a cookie\"");
		listWhat3.add("\"If you eat all of your peas, then you can have your pudding\"");
		listWhat3.add("\"If you sit nicely and wait for your sister to finish eating, you can have ice cream for pudding\"");

		listWhat4 = new ArrayList<String>();
		listWhat4.add("\"If you are good while we are at the shops, Mummy will buy you a lollipop\"");
		listWhat4.add("\"We have to leave the park now, if you come now without crying, we can get an ice-cream on the way out!\"");

		listWhat5 = new ArrayList<String>();
		listWhat5.add("\"Oh, that was a nasty bump. Come on, let’s have a biscuit to make it all better.\"");
		listWhat5.add("\"I know you’re sad. How about a piece of chocolate to cheer you up?\"");

		listWhy = new ArrayList<String>();
		listWhy.add("Decreased liking for non-reward food");
		listWhy.add("Development of an emotional crutch");
		listWhy.add("Increased liking for reward foods");
		listWhy.add("Contribution to a poor diet");

		listWhatToDo = new ArrayList<String>();
		listWhatToDo
				.add("Real rewards – Offer children real, tangible objects or experiences as rewards, rather than food. You may be surprised to find that your child finds these equally rewarding! Go to the Tips section to see a list of Non-Food Reward Ideas.");
		listWhatToDo
				.add("Kisses not Cookies – Don’t use food as a bandage or to make your child happy. Children are like sponges, not only soaking up information but learning associations that can stay with them for life. Recognise that how you deal with your child’s upsets now can influence how they deal with their emotions later in life.");

		btnWhat.setOnClickListener(this);
		btnWhy.setOnClickListener(this);
		btnWhatTodo.setOnClickListener(this);
		// Only lvWhy gets an item listener; rows in lvWhatToDo open nothing.
		lvWhy.setOnItemClickListener(this);

		// Only views from the layout are passed here; the views made in code get their font
		// through setAttributeForTextBlack.
		FontUtil.getInstance(context).changeFont(btnTitle, btnWhat, btnWhy, btnWhatTodo, txtTitleWhat1);
		// Each tab's content is built once, here; calling setContentTabWhat again would re-add
		// txtTitleWhat2, which already has a parent, and addView throws IllegalStateException for
		// that.
		setContentTabWhat();
		setContentTabWhy();
		setContentTabWhatToDo();

		btnTitle.setText("Food as a reward");
	}

	/**
	 * Gives a code-made text view black 13 sp text and sets its content description to a font file
	 * name before calling changeFont, so changeFont sees that description when it runs.
	 */
	private void setAttributeForTextBlack(TextView tv) {
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(13f);
		tv.setContentDescription("Roboto-Light.ttf");
		FontUtil.getInstance(context).changeFont(tv);
	}

	/**
	 * Appends, in order: the "At the table" heading with listWhat1, "Away from the table" with
	 * listWhat2, the examples heading, then three sub-headings each followed by listWhat3,
	 * listWhat4 and listWhat5. Every list item becomes a horizontal row of a "- " view and a
	 * content view.
	 */
	private void setContentTabWhat() {

		// The opening sentence goes into the layout's own heading view, not into
		// layoutContentWhat.
		txtTitleWhat1.setText("Food is often used as a reward, both at the table and elsewhere.");

		// ---- TitleWhat2
		setAttributeForTextBlack(txtTitleWhat2);
		txtTitleWhat2.setText("At the table");
		layoutContentWhat.addView(txtTitleWhat2, layoutParams2);

		// ---- ListWhat1
		for (int i = 0; i < listWhat1.size(); i++) {

			// One row per item: listWhat1 has two entries, so two rows follow the "At the table"
			// heading. The same block repeats below for each list.
			LinearLayout layoutGroup = new LinearLayout(context);
			TextView txtRow = new TextView(context);
			TextView txtContent = new TextView(context);

			layoutGroup.setOrientation(LinearLayout.HORIZONTAL);
			setAttributeForTextBlack(txtRow);
			setAttributeForTextBlack(txtContent);

			layoutGroup.addView(txtRow, layoutParams);
			layoutGroup.addView(txtContent, layoutParams);
			layoutContentWhat.addView(layoutGroup, layoutParams);

			txtRow.setText("- ");
			txtContent.setText(listWhat1.get(i));
		}

		// ---- TitleWhat3
		setAttributeForTextBlack(txtTitleWhat3);
		txtTitleWhat3.setText("Away from the table");
		layoutContentWhat.addView(txtTitleWhat3, layoutParams2);

		// ---- ListWhat2
		for (int i = 0; i < listWhat2.size(); i++) {

			LinearLayout layoutGroup = new LinearLayout(context);
			TextView txtRow = new TextView(context);
			TextView txtContent = new TextView(context);

			layoutGroup.setOrientation(LinearLayout.HORIZONTAL);
			setAttributeForTextBlack(txtRow);
			setAttributeForTextBlack(txtContent);

			layoutGroup.addView(txtRow, layoutParams);
			layoutGroup.addView(txtContent, layoutParams);
			layoutContentWhat.addView(layoutGroup, layoutParams);

			txtRow.setText("- ");
			txtContent.setText(listWhat2.get(i));
		}

		// ---- TitleWhat4
		setAttributeForTextBlack(txtTitleWhat4);
		// This heading and the next both use layoutParams2, so the sub-heading gets its own 15 px
		// gap below this one.
		txtTitleWhat4.setText("Examples of using food to control or change behaviour: ");
		layoutContentWhat.addView(txtTitleWhat4, layoutParams2);

		setAttributeForTextBlack(txtTitleWhat5);
		txtTitleWhat5.setText("At the table:");
		layoutContentWhat.addView(txtTitleWhat5, layoutParams2);
		// ---- ListWhat3
		for (int i = 0; i < listWhat3.size(); i++) {

			LinearLayout layoutGroup = new LinearLayout(context);
			TextView txtRow = new TextView(context);
			TextView txtContent = new TextView(context);

			layoutGroup.setOrientation(LinearLayout.HORIZONTAL);
			setAttributeForTextBlack(txtRow);
			setAttributeForTextBlack(txtContent);

			layoutGroup.addView(txtRow, layoutParams);
			layoutGroup.addView(txtContent, layoutParams);
			layoutContentWhat.addView(layoutGroup, layoutParams);

			txtRow.setText("- ");
			txtContent.setText(listWhat3.get(i));
		}

		setAttributeForTextBlack(txtTitleWhat6);
		txtTitleWhat6.setText("Away from the table:");
		layoutContentWhat.addView(txtTitleWhat6, layoutParams2);
		// ---- ListWhat4
		for (int i = 0; i < listWhat4.size(); i++) {

			LinearLayout layoutGroup = new LinearLayout(context);
			TextView txtRow = new TextView(context);
			TextView txtContent = new TextView(context);

			layoutGroup.setOrientation(LinearLayout.HORIZONTAL);
			setAttributeForTextBlack(txtRow);
			setAttributeForTextBlack(txtContent);

			layoutGroup.addView(txtRow, layoutParams);
			layoutGroup.addView(txtContent, layoutParams);
			layoutContentWhat.addView(layoutGroup, layoutParams);

			txtRow.setText("- ");
			txtContent.setText(listWhat4.get(i));
		}

		setAttributeForTextBlack(txtTitleWhat7);
		txtTitleWhat7.setText("To regulate emotions:");
		layoutContentWhat.addView(txtTitleWhat7, layoutParams2);
		// ---- ListWhat5
		for (int i = 0; i < listWhat5.size(); i++) {

			LinearLayout layoutGroup = new LinearLayout(context);
			TextView txtRow = new TextView(context);
			TextView txtContent = new TextView(context);

			layoutGroup.setOrientation(LinearLayout.HORIZONTAL);
			setAttributeForTextBlack(txtRow);
			setAttributeForTextBlack(txtContent);

			layoutGroup.addView(txtRow, layoutParams);
			layoutGroup.addView(txtContent, layoutParams);
			layoutContentWhat.addView(layoutGroup, layoutParams);

			txtRow.setText("- ");
			txtContent.setText(listWhat5.get(i));
		}

	}

	private void setContentTabWhy() {
		// Passes an empty integer list, whereas setContentTabWhatToDo passes one value per entry
		// (1 and 2 for its two strings).
		List<Integer> list = new ArrayList<Integer>();
		lvWhy.setAdapter(new WhatToDoAdapter(context, R.layout.view_what_to_do_row, listWhy, list));
	}

	private void setContentTabWhatToDo() {
		List<Integer> list = new ArrayList<Integer>();
		list.add(1);
		list.add(2);
		lvWhatToDo.setAdapter(new WhatToDoAdapter(context, R.layout.view_what_to_do_row, listWhatToDo, list));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnWhat:
			btnWhat.setBackgroundResource(R.drawable.btn_what_focus);
			btnWhy.setBackgroundResource(R.drawable.btn_why_nomal);
			btnWhatTodo.setBackgroundResource(R.drawable.btn_what_to_do_nomal);
			groupWhat.setVisibility(View.VISIBLE);
			groupWhy.setVisibility(View.GONE);
			groupWhatToDo.setVisibility(View.GONE);
			break;
		case R.id.btnWhy:
			btnWhat.setBackgroundResource(R.drawable.btn_what_nomal);
			btnWhy.setBackgroundResource(R.drawable.btn_why_focus);
			btnWhatTodo.setBackgroundResource(R.drawable.btn_what_to_do_nomal);
			groupWhat.setVisibility(View.GONE);
			groupWhy.setVisibility(View.VISIBLE);
			groupWhatToDo.setVisibility(View.GONE);
			break;
		case R.id.btnWhatToDo:
			btnWhat.setBackgroundResource(R.drawable.btn_what_nomal);
			btnWhy.setBackgroundResource(R.drawable.btn_why_nomal);
			btnWhatTodo.setBackgroundResource(R.drawable.btn_what_to_do_focus);
			groupWhat.setVisibility(View.GONE);
			groupWhy.setVisibility(View.GONE);
			groupWhatToDo.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public String getScreenName() {
		// Returns null, so this screen reports no name.
		return null;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		showNext(new FoodAsARewardWhyChid(context, parent, position));
	}

}
