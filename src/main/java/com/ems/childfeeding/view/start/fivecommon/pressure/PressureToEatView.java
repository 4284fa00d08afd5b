/*
 * Builds the pressure-to-eat information page by reusing the food refusal layout and its view ids.
 * It follows the same flow: string lists built in the constructor, bullet rows for the What and
 * Why tabs, an adapter for What to do, and a tab switch that shows one group. The What tab differs
 * from the food refusal page. It has two bullet lists separated by a second heading that is
 * created in code. Row taps open a PressureToEatWhatToDoChild for every position except the
 * second.
 */
package com.ems.childfeeding.view.start.fivecommon.pressure;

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

public class PressureToEatView extends StackView implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private Context context;
	private TextView btnWhat;
	private TextView btnWhy;
	private TextView btnWhatTodo;

	private LinearLayout groupWhat;
	private LinearLayout groupWhy;
	private LinearLayout groupWhatToDo;

	/**
	 * txtTitleWhat1 comes from the layout. txtTitleWhat2 has no place in the layout and exists
	 * only once setContentTabWhat adds it.
	 */
	private TextView txtTitleWhat1, txtTitleWhat2;
	private TextView txtTitleWhy;

	private LinearLayout layoutContentWhat;
	private LinearLayout layoutContentWhy;
	private ListView lvWhatToDo;
	/**
	 * layoutParams is shared by every bullet row. layoutParams2 is only for the second heading, so
	 * its margins stay off the rows.
	 */
	private LinearLayout.LayoutParams layoutParams, layoutParams2;

	private List<String> listWhat1;
	private List<String> listWhat2;
	private List<String> listWhy;
	private List<String> listWhatToDo;
	/**
	 * Kept only to be passed to each child page opened from the list.
	 */
	private PageView parent;

	public PressureToEatView(Context context, PageView parent) {
		super(context, parent);
		this.context = context;
		this.parent = parent;
		// Inflates the same layout as FoodRefusalView, so every findViewById below must match ids
		// from that layout.
		setContentView(R.layout.view_food_refusal);

		TextView btnTitle = (TextView) findViewById(R.id.btnTitle);
		btnWhat = (TextView) findViewById(R.id.btnWhat);
		btnWhy = (TextView) findViewById(R.id.btnWhy);
		btnWhatTodo = (TextView) findViewById(R.id.btnWhatToDo);

		groupWhat = (LinearLayout) findViewById(R.id.groupWhat);
		groupWhy = (LinearLayout) findViewById(R.id.groupWhy);
		groupWhatToDo = (LinearLayout) findViewById(R.id.groupWhatToDo);

		txtTitleWhat1 = (TextView) findViewById(R.id.txtTitleWhat);
		// Created rather than looked up, because the layout has only one What heading.
		txtTitleWhat2 = new TextView(context);
		txtTitleWhy = (TextView) findViewById(R.id.txtTitleWhy);

		layoutContentWhat = (LinearLayout) findViewById(R.id.layoutContentWhat);
		layoutContentWhy = (LinearLayout) findViewById(R.id.layoutContentWhy);

		lvWhatToDo = (ListView) findViewById(R.id.lvWhatTodo);

		layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// setMargins takes pixels, so the 15 above and below the second heading do not scale with
		// screen density.
		layoutParams2.setMargins(0, 15, 0, 15);

		// Feeds the first bullet block, under the heading set on txtTitleWhat1.
		listWhat1 = new ArrayList<String>();
		listWhat1
				.add("negative associations with food and mealtimes.");
		listWhat1.add("dislike and avoidance of a food.");
		listWhat1.add("problems with recognising hunger and fullness.");
		listWhat1.add("overeating in later life.");

		// Feeds the second bullet block, which is added after txtTitleWhat2 in the same container.
		listWhat2 = new ArrayList<String>();
		listWhat2
				.add("Pressure – \"I want you to eat all of your carrots\"");
		listWhat2.add("Coaxing – \"Just eat that little, tiny piece there\"");
		listWhat2
				.add("Emotional blackmail – \"A good girl would eat their dinner after Mummy worked so hard cooking it\"");
		listWhat2
				.add("Use of rules – \"Eat your age; three potatoes because you are three years old\"");
		listWhat2
				.add("Bribery – \"If you eat everything on your plate then you can leave the table\"");
		listWhat2
				.add("Punishments – \"You cannot go outside to play unless you finish your spaghetti\"");
		listWhat2
				.add("Force-feeding – Physically putting food into the child’s mouth and forcing them to swallow.");

		listWhy = new ArrayList<String>();
		listWhy
				.add("Less liking for the food – If a child is pressured to eat more then they wish to, then the negative emotional and/or internal feelings of being too full can become associated with a particular food, leading to a reduction in liking for the food.");
		listWhy
				.add("Less willingness to eat the food – If food refusal is met with constant verbal coaxing and a parent attempting to put the food in the child’s mouth, the food itself will be regarded negatively because the child will associate it with the negative experience.");
		listWhy
				.add("Overeating and overweight – Constant pressure to keep eating after feeling full teaches children to listen less to their body and instead to eat for other reasons (e.g. because food is on their plate, or because someone suggests they should). This can be a big cause of overeating and obesity.");

		listWhy
				.add("Children need to be given the opportunity to learn to recognise their own body’s hunger and fullness signals. Through experiencing feelings of hunger and a reduction in these feelings when they eat, children are able to learn how their body signals when it requires more energy and conversely when enough energy has been consumed and it is appropriate to stop eating.");
		listWhy
				.add("Research has shown that children eat on average 30% more when offered a larger portion of food. Offering children portion sizes that are too large and pressuring children to eat more then they desire are important factors in the development of overeating and overweight.");

		// The order of this list fixes the positions that onItemClick passes on. The child page
		// matches its texts to positions 0, 2 and 3.
		listWhatToDo = new ArrayList<String>();
		listWhatToDo
				.add("Check portion sizes – Children’s tummies are smaller than adults’ and you may be serving too much food and therefore setting unrealistic expectations. As a guide, a single portion of each of the food groups is roughly what would fit in the palm of the child’s hand.");
		listWhatToDo
				.add("Examine the evidence – How long since your child last had a snack or filling drink, such as milk? Are they tired or unwell? Try using a diary to track the number and timings of snacks, drinks, meals, and naps to see if your child’s routine could be contributing to their eating behaviour.");
		listWhatToDo
				.add("Put yourself in their shoes – Each time your child refuses food, remember to see things from their point of view.");
		listWhatToDo
				.add("Step back and be objective – Eating should be a pleasurable experience for your child that satisfies their biological need. It is not about satisfying you and your expectations.");


		btnWhat.setOnClickListener(this);
		btnWhy.setOnClickListener(this);
		btnWhatTodo.setOnClickListener(this);

		lvWhatToDo.setOnItemClickListener(this);
		// txtTitleWhat2 is left out here because it gets its font later through
		// setAttributeForTextBlack.
		FontUtil.getInstance(context).changeFont(btnTitle, btnWhat, btnWhy,btnWhatTodo,
				txtTitleWhat1, txtTitleWhy);

		// Must follow the list setup above; each call appends views once, so a repeat would
		// duplicate content.
		setContentTabWhat();
		setContentTabWhy();
		setContentTabWhatToDo();

		btnTitle.setText("Pressure to eat");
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
	 * Fills one container in a fixed order: four rows from listWhat1, then the second heading,
	 * then seven rows from listWhat2. Children of a vertical layout show in the order they are
	 * added, so moving the heading block would move it on screen.
	 */
	private void setContentTabWhat() {
		txtTitleWhat1
				.setText("Pressuring a child to eat is a common coercive behaviour that can lead to:");
		for (int i = 0; i < listWhat1.size(); i++) {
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

		// Styled like the rows so the second heading matches the bullet text, not the heading from
		// the layout.
		setAttributeForTextBlack(txtTitleWhat2);
		// Uses layoutParams2 so that only this heading gets the vertical spacing between the two
		// blocks.
		layoutContentWhat.addView(txtTitleWhat2, layoutParams2);

		txtTitleWhat2
				.setText("All of the following examples can have a negative impact on child eating:");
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

	}

	/**
	 * Same row-building steps as the What tab, with five strings in the Why container.
	 */
	private void setContentTabWhy() {
		txtTitleWhy.setText("It can lead to:");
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

	private void setContentTabWhatToDo() {
		// Unlike the food refusal page, this list holds one value, 2, which the adapter receives
		// with the strings.
		List<Integer> list = new ArrayList<Integer>();
		list.add(2);
		lvWhatToDo.setAdapter(new WhatToDoAdapter(context,
				R.layout.view_what_to_do_row, listWhatToDo, list));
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
		// the second item has no detail page
		if(position!=1){
			// The position is passed unchanged, so the child page receives 0, 2 or 3 from this
			// handler.
			showNext(new PressureToEatWhatToDoChild(context, parent, position));
		}
	}
}
