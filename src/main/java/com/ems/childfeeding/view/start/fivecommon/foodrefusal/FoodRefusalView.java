/*
 * Builds a three-tab information page about food refusal, with tabs What, Why and What to do. The
 * constructor inflates the layout, fills three in-memory string lists and then turns them into
 * content. The first two lists become bullet rows in linear layouts, and the third feeds a list
 * adapter. Tapping a tab button sets the button backgrounds and shows exactly one of the three
 * groups. Tapping a row in the What to do list opens a FoodRefusalWhatToDoChild for that row's
 * position through showNext.
 */
package com.ems.childfeeding.view.start.fivecommon.foodrefusal;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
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

public class FoodRefusalView extends StackView implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * Kept so the helper methods can create rows, look up FontUtil and build the child page after
	 * the constructor has returned.
	 */
	private Context context;
	private TextView btnWhat;
	private TextView btnWhy;
	private TextView btnWhatTodo;

	private LinearLayout groupWhat;
	private LinearLayout groupWhy;
	private LinearLayout groupWhatToDo;

	private TextView txtTitleWhat;
	private TextView txtTitleWhy;

	private LinearLayout layoutContentWhat;
	private LinearLayout layoutContentWhy;
	private ListView lvWhatToDo;
	
	/**
	 * One instance is shared by every row added below, so any change to it, such as a margin,
	 * would affect all rows at once.
	 */
	private  LinearLayout.LayoutParams layoutParams;
	
	/**
	 * These lists are read only once, while the constructor builds the tabs, so editing them later
	 * does not change what is shown.
	 */
	private List<String> listWhat;
	private List<String> listWhy;
	private List<String> listWhatToDo;

	/**
	 * Stored only so it can be handed to each child page opened from the list.
	 */
	private PageView parent;
	public FoodRefusalView(Context context, PageView parent) {
		super(context, parent);
		this.context = context;
		this.parent = parent;
		// Must run before every findViewById call below, or those lookups have no view tree to
		// search.
		setContentView(R.layout.view_food_refusal);

		TextView btnTitle = (TextView) findViewById(R.id.btnTitle);
		btnWhat = (TextView) findViewById(R.id.btnWhat);
		btnWhy = (TextView) findViewById(R.id.btnWhy);
		btnWhatTodo = (TextView) findViewById(R.id.btnWhatToDo);

		groupWhat = (LinearLayout) findViewById(R.id.groupWhat);
		groupWhy = (LinearLayout) findViewById(R.id.groupWhy);
		groupWhatToDo = (LinearLayout) findViewById(R.id.groupWhatToDo);

		txtTitleWhat = (TextView) findViewById(R.id.txtTitleWhat);
		txtTitleWhy = (TextView) findViewById(R.id.txtTitleWhy);

		layoutContentWhat = (LinearLayout) findViewById(R.id.layoutContentWhat);
		layoutContentWhy = (LinearLayout) findViewById(R.id.layoutContentWhy);

		
		lvWhatToDo = (ListView) findViewById(R.id.lvWhatTodo);

		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// The lists are filled before the setContentTab calls further down, because those methods
		// iterate them and an empty list would add no rows.
		listWhat = new ArrayList<String>();
		listWhat.add("Is a normal development response which tends to peak around the age of 2 years.");
		listWhat.add("Is best understood as being a fear of new foods.");
		listWhat.add("Is based on appearance – a food that has an unfamiliar colour, shape, or texture is likely to be refused because it looks ‘different’.");
		listWhat.add("May even occur with previously liked foods.");

		listWhy = new ArrayList<String>();
		listWhy.add("Believed to have been useful in protecting our ancestors from eating new and potentially poisonous foods.");
		listWhy.add("Involves learning which colours, smells, and tastes indicate safety / pleasantness.");
		listWhy.add(" Is also influenced by our innate dislike for bitter and sour tastes.");
		listWhy.add("Can generalise to other similar foods.");
		listWhy.add("Is deep-rooted. Despite our safe environment, the tendency to be wary still persists.");

		listWhatToDo = new ArrayList<String>();
		listWhatToDo.add("Take your time. You need to offer a food up to 15 – 20 times before your child may be willing to taste it. You can track exposures using the Exposure Monitor.");
		listWhatToDo.add("Relax the pressure. Don’t pressure your child to taste a food if they are not ready to. Coercion can lead to other problems. See the Pressure to Eat pitfall section.");
		listWhatToDo.add("Think outside the plate. Any contact that a child has with a food that is being refused will help to increase their familiarity with it and ultimately increase their willingness to try it.");

		btnWhat.setOnClickListener(this);
		btnWhy.setOnClickListener(this);
		btnWhatTodo.setOnClickListener(this);

		lvWhatToDo.setOnItemClickListener(this);
		
		// Only the views from the layout are passed here; rows created later get their font
		// through setAttributeForTextBlack.
		FontUtil.getInstance(context).changeFont(btnTitle, btnWhat, btnWhy,btnWhatTodo,
				txtTitleWhat, txtTitleWhy);

		// Each method appends children to its container, so calling one twice would duplicate the
		// bullets.
		setContentTabWhat();
		setContentTabWhy();
		setContentTabWhatToDo();

		btnTitle.setText("Food refusal");
	}

	/**
	 * Gives every code-built text view the same black 13sp style, and sets the content description
	 * before changeFont runs on the view.
	 */
	private void setAttributeForTextBlack(TextView tv) {
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(13f);
		tv.setContentDescription("Roboto-Light.ttf");
		FontUtil.getInstance(context).changeFont(tv);
	}

	/**
	 * For each string, builds a horizontal pair of a "- " marker and the text, then appends it to
	 * the What container. Four strings give four rows.
	 */
	private void setContentTabWhat() {
		txtTitleWhat.setText("Food refusal:");
		for (int i = 0; i < listWhat.size(); i++) {
			LinearLayout layoutGroup = new LinearLayout(context);
			TextView txtRow = new TextView(context);
			TextView txtContent = new TextView(context);

			layoutGroup.setOrientation(LinearLayout.HORIZONTAL);

			setAttributeForTextBlack(txtRow);
			setAttributeForTextBlack(txtContent);

			layoutGroup.addView(txtRow, layoutParams);
			layoutGroup.addView(txtContent, layoutParams);
			// The pair is attached before its text is set, which is harmless because a text change
			// simply updates an attached view.
			layoutContentWhat.addView(layoutGroup, layoutParams);

			txtRow.setText("- ");
			txtContent.setText(listWhat.get(i));

		}
	}

	/**
	 * Uses the same row-building steps as the What tab, filling the Why container from its five
	 * strings.
	 */
	private void setContentTabWhy() {
		txtTitleWhy.setText("Food refusal – Also known as Food Neophobia:");
		for (int i = 0; i < listWhy.size(); i++) {
			LinearLayout layoutGroup = new LinearLayout(context);
			TextView txtRow = new TextView(context);
			TextView txtContent = new TextView(context);

			layoutGroup.setOrientation(LinearLayout.HORIZONTAL);

			setAttributeForTextBlack(txtRow);
			setAttributeForTextBlack(txtContent);

			layoutGroup.addView(txtRow, layoutParams);
			layoutGroup.addView(txtContent, layoutParams);
			layoutContentWhy.addView(layoutGroup, layoutParams);

			txtRow.setText("- ");
			txtContent.setText(listWhy.get(i));

		}
	}

	private void setContentTabWhatToDo(){
		// An empty Integer list is passed, so this adapter receives no extra indices for this
		// page.
		List<Integer> list = new ArrayList<Integer>();
		lvWhatToDo.setAdapter(new WhatToDoAdapter(context, R.layout.view_what_to_do_row,
				listWhatToDo,list));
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
		default:
			break;
		}
	}

	@Override
	public String getScreenName() {
		return null;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// The zero-based row position is passed on unchanged. Tapping the third row gives 2, which
		// the child page shows as "3 - ".
		showNext(new FoodRefusalWhatToDoChild(context, parent, position));
		
	}
}
