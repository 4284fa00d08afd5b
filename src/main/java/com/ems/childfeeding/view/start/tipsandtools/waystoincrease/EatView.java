/*
 * Shows four eating tips as numbered rows beneath the inflated layout. For each string, the
 * constructor makes a horizontal group with an orange "n - " label and a black body text, styles
 * both through the private helpers, and appends the group to the content container. The helpers
 * share size 13, a font-name content description and a FontUtil call, and they use the context
 * kept in the field. The rows run from "1 - " to "4 - " in list order.
 */
package com.ems.childfeeding.view.start.tipsandtools.waystoincrease;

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

public class EatView extends StackView {
	
	/**
	 * Assigned in the constructor before any helper runs, since both helpers pass it to
	 * FontUtil.getInstance.
	 */
	private Context context;

	public EatView(Context context, PageView pageView) {
		super(context, pageView);
		this.context = context;
		
		setContentView(R.layout.view_eat);
		
		List<String> listTxt = new ArrayList<>();
		// Mentions the Exposure Monitor tool only as plain text; nothing in this view links to it.
		listTxt.add("Continue to offer the foods at meal and snack times. Don’t stop buying and serving fruits and vegetables just because they are not liked immediately. See our Exposure Monitor tool that can help you keep track of when and how a food is offered.");
		listTxt.add("Offer the same food in different ways. For example, raw carrot is fun not only as sticks (great for dipping) but also grated.");
		listTxt.add("Be a good role model. Seeing you eating and enjoying a food can lessen the extent to which a child is wary of it.");
		listTxt.add("Make it fun. Try chopping fruit and vegetables into faces or shapes. Use them to make your own juices or healthy lollies.");
		
		LinearLayout layoutContent = (LinearLayout) findViewById(R.id.layoutContent);
		LinearLayout.LayoutParams layoutParamsTxt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Row groups fill the container's width but wrap their height, so a long tip grows its row
		// taller.
		LinearLayout.LayoutParams layoutParamsGroup = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// With four strings, the loop builds four rows; an empty list would leave the container as
		// the layout defines it.
		for (int i = 0; i < listTxt.size(); i++) {
			LinearLayout layoutGroup = new LinearLayout(context);
			TextView txtRow = new TextView(context);
			TextView txtContent = new TextView(context);
			
			layoutGroup.setOrientation(LinearLayout.HORIZONTAL);
			setAttributeForTextYellow(txtRow);
			setAttributeForTextBlack(txtContent);
			
			layoutGroup.addView(txtRow, layoutParamsTxt);
			layoutGroup.addView(txtContent, layoutParamsTxt);
			// Appending keeps the rows in list order, below any children the layout already places
			// in the container.
			layoutContent.addView(layoutGroup, layoutParamsGroup);
				
			
			// For the last tip, i is 3 and the label reads "4 - ".
			txtRow.setText((i + 1) + " - ");
			txtRow.setTypeface(null, Typeface.BOLD);
			
			txtContent.setText(listTxt.get(i));
		}
	}

	private void setAttributeForTextBlack(TextView txt) {
		txt.setTextColor(Color.BLACK);
		txt.setTextSize(13);

		txt.setContentDescription("Roboto-Light.ttf");
		FontUtil.getInstance(context).changeFont(txt);
	}

	/**
	 * Same as the black helper except for the colour, which is parsed from a six-digit hex string
	 * and so is opaque.
	 */
	private void setAttributeForTextYellow(TextView txt) {
		txt.setTextColor(Color.parseColor("#EA9C20"));
		txt.setTextSize(13);

		txt.setContentDescription("Roboto-Light.ttf");
		FontUtil.getInstance(context).changeFont(txt);
	}
	
	@Override
	public String getScreenName() {
		return null;
	}

}
