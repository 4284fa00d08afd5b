/*
 * Builds the entry screen for the three assessment tools. The constructor inflates a layout and
 * fills its content area with an introductory sentence followed by one numbered row per tool
 * description. It also makes this view the click listener of three buttons. Each click creates a
 * new screen for the matching tool, passing the same context and PageView, and pushes it with
 * showNext, so the tool screens stack on top of this one.
 */
package com.ems.childfeeding.view.start.whathelpdoineed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.view.start.whathelpdoineed.childrating.ChildRatingView;
import com.ems.childfeeding.view.start.whathelpdoineed.parentrating.ParentRatingView;
import com.ems.childfeeding.view.start.whathelpdoineed.question.QuestionsView;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

import java.util.ArrayList;
import java.util.List;

public class WhatHelpDoINeedView extends StackView implements View.OnClickListener {

	/** 
	 * Context
	 */
	private Context context;

	/** 
	 * Instance of the PageView
	 */
	private PageView parent;

	/**
	 * Contructor
	 * @param context - the context
	 * @param parent - the PageView this is being used in
	 */
	public WhatHelpDoINeedView(Context context, PageView parent) {
		super(context, parent);
		this.context = context;
		this.parent = parent;

		setContentView(R.layout.view_what_help_do_i_need);
		// The descriptions are rendered in list order, so the position of each entry here fixes
		// the number shown beside it, and reordering the list renumbers the rows.
		List<String> list = new ArrayList<String>();
		list.add("Assess how severe your child’s feeding problem is by completing the Feeding Assessment Questionnaire. You will be alerted if your responses indicate that you and your child may require the support of a medical professional.");
		list.add("Monitor your feelings around mealtimes by completing the Parent Well-Being Ratings.");
		list.add("Monitor your child’s feelings around mealtimes by completing the Child Well-Being Ratings.");

		TextView btnTitle = (TextView) findViewById(R.id.btnTitle);
		LinearLayout layoutContent = (LinearLayout) findViewById(R.id.layoutContent);
		TextView btnQuestion = (TextView) findViewById(R.id.btnQuestion);
		TextView btnParentRating = (TextView) findViewById(R.id.btnParentRating);
		TextView btnChildRating = (TextView) findViewById(R.id.btnChildRating);
		TextView txtTitle = new TextView(context);
		// Wrap params size each text to its content, while match params let each row group span
		// the full width of the content area. The same two instances are passed to every addView
		// call below.
		LinearLayout.LayoutParams layoutParamsWrap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams layoutParamsMatch = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		btnQuestion.setOnClickListener(this);
		btnParentRating.setOnClickListener(this);
		btnChildRating.setOnClickListener(this);
		FontUtil.getInstance(context).changeFont(btnTitle, btnQuestion,btnParentRating, btnChildRating);	

		setAttributeForTextBlack(txtTitle);
		txtTitle.setText("This section contains three tools that allow you to assess and monitor your child’s feeding difficulties. You can:");
		layoutContent.addView(txtTitle, layoutParamsWrap);


		// one numbered row per tool description
		for (int i = 0; i < list.size(); i++) {
			// Each pass builds a horizontal group holding a yellow bold number label and a black
			// description. For example, i = 0 yields "1 - " beside the first description.
			LinearLayout layoutGroup = new LinearLayout(context);
			TextView txtRow = new TextView(context);
			TextView txtContent = new TextView(context);
			layoutGroup.setOrientation(LinearLayout.HORIZONTAL);
			setAttributeForTextYellow(txtRow);
			setAttributeForTextBlack(txtContent);
			layoutGroup.addView(txtRow, layoutParamsWrap);
			layoutGroup.addView(txtContent, layoutParamsWrap);
			layoutContent.addView(layoutGroup, layoutParamsMatch);
			txtRow.setText((i +1) +" - ");
			txtRow.setTypeface(null, Typeface.BOLD);
			txtContent.setText(list.get(i));
		}
	}

	/**
	 * Set style for txt black
	 */
	private void setAttributeForTextBlack(TextView tv){
		// Shared body-text styling: black at size 13 in scale-independent pixels, which is the
		// unit TextView.setTextSize(float) uses. The content description is set to a font file
		// name before FontUtil.changeFont is applied to the view.
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(13);
		tv.setContentDescription("Roboto-Light.ttf");
		FontUtil.getInstance(context).changeFont(tv);
	}

	/**
	 * Set style for txt yellow
	 */
	private void setAttributeForTextYellow(TextView tv){
		// Identical to the black style except for the colour, and used for the row number labels.
		tv.setTextColor(Color.parseColor("#EA9C20"));
		tv.setTextSize(13);
		tv.setContentDescription("Roboto-Light.ttf");
		FontUtil.getInstance(context).changeFont(tv);
	}
	@Override
	public String getScreenName() {
		// Returns null, so this view supplies no screen name.
		return null;
	}
	/**
	 * Implement the listener for OnClick event
	 */
	@Override
	public void onClick(View v) {

		// Dispatches on the clicked view's id. Each case constructs a new tool view rather than
		// reusing an earlier one. Any other id falls to default and does nothing.
		switch (v.getId()) {
		case R.id.btnQuestion:	/*navigate to Question page*/
			showNext(new QuestionsView(context, parent));
			break;
		case R.id.btnParentRating: /*navigate to Parent Rating page*/
			showNext(new ParentRatingView(context, parent));
			break;
		case R.id.btnChildRating:	/*navigate to Child Rating page*/	
			showNext(new ChildRatingView(context, parent));
			break;
		default:
			break;
		}

	}


}
