/*
 * Builds a three-tab information page on unhealthy food preferences, using the same layout and tab
 * switching as RestrictionView. What and Why are bullet lists created in code from listWhat and
 * listWhy, and What to do is a ListView fed by WhatToDoAdapter. Unlike RestrictionView, the What
 * to do rows react to taps: onItemClick uses showNext to push an UnhealthyFoodPrefWhatToDoChild
 * for the rows that have a detail page, passing the zero-based position.
 */
package com.ems.childfeeding.view.start.fivecommon.unhealthy;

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

public class UnhealthyFoodPrefView extends StackView implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private Context context;
	private PageView parent;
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
	 * One margin-free params object is shared by every row and container added in both tabs, so
	 * the bullets stack with no gaps.
	 */
	private LinearLayout.LayoutParams layoutParams;
	private List<String> listWhat;
	private List<String> listWhy;
	private List<String> listWhatToDo;
	private WhatToDoAdapter adapter;

	public UnhealthyFoodPrefView(Context context, PageView parent) {
		super(context, parent);
		this.context = context;
		this.parent = parent;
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

		listWhat = new ArrayList<String>();
		listWhat.add("A response to our modern society, where unhealthy foods and drinks are readily available.");
		listWhat.add("A major contributing factor to poor health.");

		listWhy = new ArrayList<String>();
		listWhy.add("From birth, children show a tendency to prefer sweet taste. Indeed, breast milk is sweet.");
		listWhy.add("From birth, children also have a tendency to dislike bitter tastes (e.g. vegetables).");
		listWhy.add("The learning process required to form healthy food preferences is increasingly hard in an environment filled with attractive, yet unhealthy foods \u2013 many of which are targeted directly at children.");

		// Four entries sit at positions 0 to 3, and onItemClick opens detail pages only for
		// positions 0 and 2. UnhealthyFoodPrefWhatToDoChild repeats those two texts, so editing
		// either entry means editing the child's copy too.
		listWhatToDo = new ArrayList<String>();
		listWhatToDo.add("Healthy food is normal food \u2013 Healthy eating should be the norm. If your child is not familiar with healthy foods, then they are less likely to eat them. See the Food Refusal pitfall section for more information.");
		listWhatToDo.add("Make yours a healthy home \u2013 Remove unhealthy foods and drinks from your home. If they are not there, they cannot be eaten. Remember that water is a perfect thirst quencher. See the Restriction pitfalls section for more on how to best limit children\u2019s intake of unhealthy foods and drinks. ");
		listWhatToDo.add("Educate \u2013 Help children to understand the importance of what they put into their bodies and what special properties fruits, vegetables, dairy, and whole grains have.");
		listWhatToDo.add("Cultivate \u2013 Teach children about healthy eating and natural foods by growing things together. Children will enjoy tending to plants and watching them grow and may be more likely to eat foods that they have grown themselves.");

		btnWhat.setOnClickListener(this);
		btnWhy.setOnClickListener(this);
		btnWhatTodo.setOnClickListener(this);

		// Registers this class for row taps, which reach onItemClick with the tapped row's
		// zero-based position.
		lvWhatToDo.setOnItemClickListener(this);
		FontUtil.getInstance(context).changeFont(btnTitle, btnWhat, btnWhy,
				btnWhatTodo, txtTitleWhat, txtTitleWhy);

		// The builders run after the lists are filled, since each one reads its list.
		setContentTabWhat();
		setContentTabWhy();
		setContentTabWhatToDo();

		btnTitle.setText("Unhealthy food preferences");
	}

	/**
	 * Same body style as RestrictionView's helper: black 13 sp text, a content description set to
	 * a font file name, then FontUtil.changeFont on the view.
	 */
	private void setAttributeForTextBlack(TextView tv) {
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(13);

		tv.setContentDescription("Roboto-Light.ttf");
		FontUtil.getInstance(context).changeFont(tv);
	}

	/**
	 * Sets the layout's heading, then appends one horizontal row per listWhat entry, each a "- "
	 * marker followed by the text; with two entries that gives two rows. It is run only once, from
	 * the constructor.
	 */
	private void setContentTabWhat() {
		txtTitleWhat.setText("Unhealthy food preferences are:");
		for (int i = 0; i < listWhat.size(); i++) {
			LinearLayout LayoutGroup = new LinearLayout(context);
			TextView txtRow = new TextView(context);
			TextView txtContent = new TextView(context);
			LayoutGroup.setOrientation(LinearLayout.HORIZONTAL);
			setAttributeForTextBlack(txtRow);
			setAttributeForTextBlack(txtContent);
			LayoutGroup.addView(txtRow, layoutParams);
			LayoutGroup.addView(txtContent, layoutParams);
			layoutContentWhat.addView(LayoutGroup, layoutParams);
			txtRow.setText("- ");
			txtContent.setText(listWhat.get(i));
		}
	}

	/**
	 * Same pattern for the Why tab: the three entries give three bullet rows under the heading.
	 */
	private void setContentTabWhy() {
		txtTitleWhy.setText("Unhealthy food preferences are easily formed because:");
		for (int i = 0; i < listWhy.size(); i++) {
			LinearLayout LayoutGroup = new LinearLayout(context);
			TextView txtRow = new TextView(context);
			TextView txtContent = new TextView(context);
			LayoutGroup.setOrientation(LinearLayout.HORIZONTAL);
			setAttributeForTextBlack(txtRow);
			setAttributeForTextBlack(txtContent);
			LayoutGroup.addView(txtRow, layoutParams);
			LayoutGroup.addView(txtContent, layoutParams);
			layoutContentWhy.addView(LayoutGroup, layoutParams);
			txtRow.setText("- ");
			txtContent.setText(listWhy.get(i));
		}
	}

	/**
	 * Pairs the four advice texts with the integers 2 and 4. These are the one-based numbers of
	 * positions 1 and 3, the two rows that onItemClick does not open.
	 */
	private void setContentTabWhatToDo() {
		List<Integer> list = new ArrayList<Integer>();
		list.add(2);
		list.add(4);
		adapter = new WhatToDoAdapter(context,
				R.layout.view_what_to_do_row, listWhatToDo, list);
		lvWhatToDo.setAdapter(adapter);
	}

	/**
	 * Shows the tapped tab's group, hides the other two with GONE, and gives only the tapped
	 * button its focus drawable; unknown ids change nothing.
	 */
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

	/**
	 * Returns null, so this page reports no screen name.
	 */
	@Override
	public String getScreenName() {
		return null;
	}

	/**
	 * A tap on position 2 (the third row, Educate) creates the child with number 2, which the
	 * child shows as "3 - " along with the Educate text. Taps on positions 1 and 3 are ignored,
	 * and each accepted tap builds a new child page.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// Only the first and third items have a detail page
		if (position != 1 && position != 3) {
				showNext(new UnhealthyFoodPrefWhatToDoChild(context, parent,
						position));
		}
	}

}
