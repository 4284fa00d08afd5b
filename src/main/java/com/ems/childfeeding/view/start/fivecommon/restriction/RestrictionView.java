/*
 * Builds a three-tab information page on restriction inside a StackView. Tabs What and Why are
 * filled with TextViews created in code, and tab What to do is a ListView fed by WhatToDoAdapter.
 * The constructor looks up the layout's views, fills the four string lists and wires the tab
 * buttons, then applies fonts and runs the three tab builders; the builders read those lists, so
 * the lists must be filled first. All content is built once in the constructor, and onClick only
 * changes button backgrounds and which of the three group layouts is visible.
 */
package com.ems.childfeeding.view.start.fivecommon.restriction;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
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

public class RestrictionView extends StackView implements View.OnClickListener{
	private Context context;
	private PageView parent;
	private TextView btnWhat;
	private TextView btnWhy;
	private TextView btnWhatTodo;
	private LinearLayout groupWhat;
	private LinearLayout groupWhy;
	private LinearLayout groupWhatToDo;
	/**
	 * Only txtTitleWhat comes from the layout, and it is hidden later. The numbered fields are
	 * created in the constructor and hold the What tab's plain paragraphs in display order: 1 to 3
	 * before the bullet rows, 4 and 5 after them.
	 */
	private TextView txtTitleWhat;
	private TextView txtTitleWhat1;
	private TextView txtTitleWhat2;
	private TextView txtTitleWhat3;
	private TextView txtTitleWhat4;
	private TextView txtTitleWhat5;
	private TextView txtTitleWhy;
	private TextView txtTitleWhy1;
	private LinearLayout layoutContentWhat;
	private LinearLayout layoutContentWhy;
	private ListView lvWhatToDo;
	/**
	 * There are three margin sets, in pixels: layoutParams puts 15 above each What tab view,
	 * layoutParams2 has no margins, for the Why bullets, and layoutParams3 puts 15 above and below
	 * the Why subheading. Each instance is shared by every view added with it, so changing one
	 * later changes the spacing of all those views.
	 */
	private LinearLayout.LayoutParams layoutParams;
	private LinearLayout.LayoutParams layoutParams2;
	private LinearLayout.LayoutParams layoutParams3;
	/**
	 * Bullet texts in display order: listWhy1 fills the bullets above the Why subheading and
	 * listWhy2 the ones below it.
	 */
	private List<String> listWhat;
	private List<String> listWhy1;
	private List<String> listWhy2;
	private List<String> listWhatToDo;
	
	public RestrictionView(Context context, PageView parent) {
		super(context, parent);
		this.context = context;
		this.parent = parent;
		// The layout is the same one UnhealthyFoodPrefView uses, so both classes depend on the
		// same view ids being present in it.
		setContentView(R.layout.view_food_refusal);
		TextView btnTitle = (TextView)findViewById(R.id.btnTitle);
		btnWhat = (TextView)findViewById(R.id.btnWhat);
		btnWhy = (TextView)findViewById(R.id.btnWhy);
		btnWhatTodo = (TextView)findViewById(R.id.btnWhatToDo);
		groupWhat = (LinearLayout)findViewById(R.id.groupWhat);
		groupWhy = (LinearLayout)findViewById(R.id.groupWhy);
		groupWhatToDo = (LinearLayout)findViewById(R.id.groupWhatToDo);
		txtTitleWhat = (TextView)findViewById(R.id.txtTitleWhat);
		// These are created rather than looked up because the layout only provides the containers;
		// setContentTabWhat styles them and adds them to layoutContentWhat.
		txtTitleWhat1 = new TextView(context);
		txtTitleWhat2 = new TextView(context);
		txtTitleWhat3 = new TextView(context);
		txtTitleWhat4 = new TextView(context);
		txtTitleWhat5 = new TextView(context);
		txtTitleWhy = (TextView)findViewById(R.id.txtTitleWhy);
		txtTitleWhy1 = new TextView(context);
		
		layoutContentWhat = (LinearLayout)findViewById(R.id.layoutContentWhat);
		layoutContentWhy = (LinearLayout)findViewById(R.id.layoutContentWhy);
		lvWhatToDo = (ListView)findViewById(R.id.lvWhatTodo);
		
		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 15, 0, 0);
		layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams3.setMargins(0, 15, 0, 15);
		
		listWhat = new ArrayList<String>();
		listWhat.add("Covert Restriction refers to restriction that the child cannot see and that they are not aware of. For example, not having unhealthy snack foods in the house or not walking home past the sweet shop.");
		listWhat.add("Overt Restriction refers to restriction that the child can see and that they are aware of. For example, keeping crisps in the kitchen cupboard, but not allowing your child to eat any, or drinking sugary drinks in front of your child, but not allowing them to have a taste.");
		
		listWhy1 = new ArrayList<String>();
		listWhy1.add("Increased desire for the food");
		listWhy1.add("Overeating when the food is available");
		listWhy1.add("Confusion for the child");
		
		listWhy2 = new ArrayList<String>();
		listWhy2.add("Subtle");
		listWhy2.add("Does not involve having to say 'no'");
		listWhy2.add("Does not make a food forbidden");
	
		listWhatToDo = new ArrayList<String>();
		listWhatToDo.add("Out with the old \u2013 Empty your cupboards of all unhealthy snack foods and drinks that you do not want your children to have free access to. Only keep in the home what you are happy for your children to eat at any time.");
		listWhatToDo.add("In with the new \u2013 Re-stock your cupboards with healthier alternatives. There are many healthy, attractively-packaged snacks for children.");
		listWhatToDo.add("Try to lead by example \u2013 There cannot be one rule for the parents and one rule for the children. If it is restricted for them, it can\u2019t be freely available for you.");
		listWhatToDo.add("Location, Location, Location! \u2013 Try to avoid going places that you know will cause a problem. For example, take a route home that avoids the local fast food take-away or sweet shop.");
		listWhatToDo.add("Apply portion control \u2013 Pre-portion foods up, so that you are able to give a small portion, and children can see that there is no more. For example, portion biscuits into twos, rather than pulling out a whole packet. This way, you are able to covertly manage the portions given.");
		listWhatToDo.add("Create rules \u2013 Define rules that aren\u2019t about restriction, but just social norms. For example, \"yes you can have a biscuit, but not for breakfast. We\u2019ll have a biscuit at snack time\"");
		listWhatToDo.add("The advertising effect \u2013 Children are sponges for advertising. Unhealthy foods and drinks may be appealing because of the fun containers or the playful characters on the packaging, rather than the contents itself. If you suspect this is the case, try substituting the contents with something healthier.");
		
		// All three tab buttons share this one listener, and onClick tells them apart by view id.
		btnWhat.setOnClickListener(this);
		btnWhy.setOnClickListener(this);
		btnWhatTodo.setOnClickListener(this);
		
		// Only views from the layout are passed here; views created in code get their font through
		// setAttributeForTextBlack instead.
		FontUtil.getInstance(context).changeFont(btnTitle, btnWhat, btnWhy, btnWhatTodo, txtTitleWhat, txtTitleWhy);
		
		// Must run after the lists are filled and the containers are looked up, since each builder
		// reads a list and appends to a container.
		setContentTabWhat();
		setContentTabWhy();
		setContentTabWhatToDo();
		
		btnTitle.setText("Restriction");
	}
	
	/**
	 * Gives a code-created TextView the tab's body style: black text at 13 sp, a content
	 * description set to a font file name, and then FontUtil.changeFont on that view. Every
	 * paragraph and bullet view built in code goes through here, so one change restyles them all.
	 */
	private void setAttributeForTextBlack(TextView tv) {
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(13);
		
		tv.setContentDescription("Roboto-Light.ttf");
		FontUtil.getInstance(context).changeFont(tv);
	}
	
	/**
	 * Appends to layoutContentWhat in this order: three intro paragraphs, one bullet row per
	 * listWhat entry, then two closing paragraphs, so the call order is the on-screen order. It
	 * adds the same field views each time, so a second run would fail, because Android refuses to
	 * add a view that already has a parent.
	 */
	private void setContentTabWhat() {
		setAttributeForTextBlack(txtTitleWhat1);
		txtTitleWhat1.setText("It can be difficult to strike a balance between restricting unhealthy foods and drinks and allowing treats.");
		layoutContentWhat.addView(txtTitleWhat1, layoutParams);
		
		setAttributeForTextBlack(txtTitleWhat2);
		txtTitleWhat2.setText("How such restriction is managed is important in getting this balance right.");
		layoutContentWhat.addView(txtTitleWhat2, layoutParams);
		
		setAttributeForTextBlack(txtTitleWhat3);
		txtTitleWhat3.setText("There are 2 types of restriction:");
		layoutContentWhat.addView(txtTitleWhat3, layoutParams);
		
		// GONE hides the layout's own heading and also frees its space; this tab shows the
		// paragraphs built in code instead.
		txtTitleWhat.setVisibility(View.GONE);
		
		// Each entry becomes a horizontal row holding a "- " marker and the text. With the two
		// entries here, that gives two rows between the third and fourth paragraphs.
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
		
		setAttributeForTextBlack(txtTitleWhat4);
		txtTitleWhat4.setText("Overt restriction often backfires and can lead to an increased desire for the restricted foods, and overeating when they become available.");
		layoutContentWhat.addView(txtTitleWhat4, layoutParams);
		
		setAttributeForTextBlack(txtTitleWhat5);
		txtTitleWhat5.setText("Covert restriction is believed to be the most effective way to restrict a child\u2019s access to unhealthy foods and drinks.");
		layoutContentWhat.addView(txtTitleWhat5, layoutParams);
	}
	
	/**
	 * Fills the Why tab in this order: the layout's heading gets its text, then one bullet row per
	 * listWhy1 entry, the subheading txtTitleWhy1, and one row per listWhy2 entry. With three
	 * entries in each list, layoutContentWhy ends up with seven children: three rows, the
	 * subheading, then three more rows.
	 */
	private void setContentTabWhy() {
		txtTitleWhy.setText("Overt restriction makes a food \u2018forbidden\u2019 which leads to:");
		for (int i = 0; i < listWhy1.size(); i++) {
			LinearLayout LayoutGroup = new LinearLayout(context);
			TextView txtRow = new TextView(context);
			TextView txtContent = new TextView(context);
			LayoutGroup.setOrientation(LinearLayout.HORIZONTAL);
			setAttributeForTextBlack(txtRow);
			setAttributeForTextBlack(txtContent);
			// layoutParams2 has no margins, so these bullets stack tightly, unlike the 15-pixel
			// gaps in the What tab.
			LayoutGroup.addView(txtRow, layoutParams2);
			LayoutGroup.addView(txtContent, layoutParams2);
			layoutContentWhy.addView(LayoutGroup, layoutParams2);
			txtRow.setText("- ");
			txtContent.setText(listWhy1.get(i));
		}
		setAttributeForTextBlack(txtTitleWhy1);
		txtTitleWhy1.setText("Covert restriction is:");
		// The 15 pixels above and below from layoutParams3 set the subheading apart from both
		// bullet groups.
		layoutContentWhy.addView(txtTitleWhy1, layoutParams3);

		for (int i = 0; i < listWhy2.size(); i++) {
			LinearLayout LayoutGroup = new LinearLayout(context);
			TextView txtRow = new TextView(context);
			TextView txtContent = new TextView(context);
			LayoutGroup.setOrientation(LinearLayout.HORIZONTAL);
			setAttributeForTextBlack(txtRow);
			setAttributeForTextBlack(txtContent);
			LayoutGroup.addView(txtRow, layoutParams2);
			LayoutGroup.addView(txtContent, layoutParams2);
			layoutContentWhy.addView(LayoutGroup, layoutParams2);
			txtRow.setText("- ");
			txtContent.setText(listWhy2.get(i));
		}
	}
	
	/**
	 * Passes the seven advice texts to the adapter together with the integers 1 to 7, one per
	 * entry. No item click listener is registered on this list, unlike in UnhealthyFoodPrefView.
	 */
	private void setContentTabWhatToDo(){
		List<Integer> list = new ArrayList<Integer>();
		list.add(1);
		list.add(2);
		list.add(3);
		list.add(4);
		list.add(5);
		list.add(6);
		list.add(7);
		WhatToDoAdapter adapter = new WhatToDoAdapter(context, R.layout.view_what_to_do_row, listWhatToDo, list);
		lvWhatToDo.setAdapter(adapter);
	}

	/**
	 * Makes the tapped tab current: its button gets the focus drawable and the other two get the
	 * normal one, and only its group stays VISIBLE while the other two become GONE. Tapping the
	 * current tab again just reapplies the same state, and any other id falls to default and
	 * changes nothing.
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

}
