/*
 * Builds a screen of non-food reward ideas entirely at run time. The constructor collects six idea
 * strings in a list and adds two black introductory text views to the layoutContent container. It
 * then adds one horizontal row per idea, holding a bold numbered label in an accent colour
 * followed by the idea text in black. The two private helpers give each created TextView its
 * colour, a text size of 13 and a font file name as content description, and then pass it to
 * FontUtil. The screen has no click handling, and getScreenName returns null.
 */
package com.ems.childfeeding.view.start.tipsandtools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

import java.util.ArrayList;
import java.util.List;

public class NonFoodRewardIdeasView extends StackView {
	private Context context;
	public NonFoodRewardIdeasView(Context context, PageView parent) {
		super(context, parent);
		this.context = context;
		setContentView(R.layout.view_non_food_reward_ideas);
		
		// The order of the add calls sets the on-screen numbering, because the loop below numbers
		// each entry from its list index.
		List<String> list = new ArrayList<String>();
		
		list.add("Each time your child tastes a refused food, give them a sticker, badge, or rubber stamp. " +
				"This gives them an instant reward that can be proudly shown off.");
		
		list.add("To keep children motivated, use a reward chart with a non-food prize at the end. " +
				"Each time your child tastes a refused food, give them a star on their chart. " +
				"After 5 stars, give them a prize. This can help them to associate the reward beyond the here and now.");
		
		list.add("As an alternative to stickers, buy some small, inexpensive, non-food prizes (e.g. crayons, whistle, ball) " +
				"that can be given out when a reward is needed. Consider making this even more fun by wrapping the prizes " +
				"and doing this as a lucky dip.");
		
		list.add("A favourite activity can be a reward. Let your child choose what they would like to do and give them your undivided attention.");
		
		list.add("Outings can be rewards. A trip to the park, library, shops, or other favourite place.");
		
		list.add("Simple praise. Children love to be told ‘well done’ and simple words can go a long way.");
		
		LinearLayout layoutContent = (LinearLayout) findViewById(R.id.layoutContent);
		// This one params object is passed to the first intro text and to every label and idea
		// text in the rows, so it must stay unchanged after the views are added.
		LinearLayout.LayoutParams layoutParamsTxt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams layoutParamsGroup = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams layoutParamsContent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// setMargins takes pixels, and this object is used only for the second intro text, so only
		// that view gets a gap of 20 pixels above it.
		layoutParamsContent.setMargins(0, 20, 0, 0);
		
		TextView tv1 = new TextView(context);
		TextView tv2 = new TextView(context);

		setAttributeForTextBlack(tv1);
		setAttributeForTextBlack(tv2);
		
		tv1.setText("Rewards can be an effective way to bring about a desired behaviour. " +
				"However, using food itself as a reward is not recommended (see the Food as a Reward section with the 5 common feeding pitfalls).");
		
		tv2.setText("Positive reinforcement works by rewarding the child for tasting a food. " +
				"But it does not work by giving a punishment if the child refuses to taste it. " +
				"Instead of giving food-rewards there are a range of alternatives that you can try:\n");
		
		layoutContent.addView(tv1, layoutParamsTxt);
		layoutContent.addView(tv2, layoutParamsContent);
		
		// With six entries this adds six rows; an empty list would leave only the two intro texts.
		for (int i = 0; i < list.size(); i++) {
			LinearLayout layoutGroup = new LinearLayout(context);
			TextView txtRow = new TextView(context);
			TextView txtContent = new TextView(context);
			layoutGroup.setOrientation(LinearLayout.HORIZONTAL);
			
			setAttributeForTextYellow(txtRow);
			setAttributeForTextBlack(txtContent);
			
			layoutGroup.addView(txtRow, layoutParamsTxt);
			layoutGroup.addView(txtContent, layoutParamsTxt);
			
			// The row is attached before its texts are set, which is fine because a TextView's
			// text can be set after it is added.
			layoutContent.addView(layoutGroup, layoutParamsGroup);
			
			// The empty string makes the whole expression text, and the parentheses make the
			// addition happen first: index 0 gives "1 - " and index 5 gives "6 - ", while "" + i +
			// 1 would give "01 - ".
			txtRow.setText(""+(i + 1)+" - ");
			// A null typeface with BOLD keeps the default family and makes it bold.
			txtRow.setTypeface(null, Typeface.BOLD);
			
			txtContent.setText(list.get(i));
		}
	}
	
	/**
	 * Sets black, size 13 (single-argument setTextSize uses sp units), and the font file name as
	 * content description, then hands the view to FontUtil.
	 */
	private void setAttributeForTextBlack(TextView tv) {
		tv.setTextColor(Color.BLACK);
		tv.setTextSize(13);
		tv.setContentDescription("Roboto-Light.ttf");
		
		FontUtil.getInstance(context).changeFont(tv);
	}
	

	/**
	 * Identical to the black helper except for the colour, which is parsed from a hex string;
	 * Color.parseColor throws IllegalArgumentException if the string is malformed.
	 */
	private void setAttributeForTextYellow(TextView tv) {
		tv.setTextColor(Color.parseColor("#EA9C20"));
		tv.setTextSize(13);
		tv.setContentDescription("Roboto-Light.ttf");
		FontUtil.getInstance(context).changeFont(tv);
	}
	
	
	@Override
	public String getScreenName() {
		// Returns null, so callers reading the screen name get no value for this screen.
		return null;
	}

}
