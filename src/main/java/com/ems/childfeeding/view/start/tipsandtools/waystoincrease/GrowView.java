/*
 * Lays out two gardening tips as numbered rows under the inflated view. Each list string becomes a
 * horizontal group holding an orange index label and a black body text, styled by the two helpers
 * and appended to the content container. The helpers differ only in colour, and both use the
 * context saved in the field for FontUtil. The labels run "1 - " then "2 - ".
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

public class GrowView extends StackView {
	
	/**
	 * Holds the constructor's context so the styling helpers can reach FontUtil.
	 */
	private Context context;

	public GrowView(Context context, PageView pageView) {
		super(context, pageView);
		this.context = context;
		
		setContentView(R.layout.view_grow);
		
		// Row order and numbering follow insertion order in this list.
		List<String> listTxt = new ArrayList<>();
		listTxt.add("Grow your own! You don’t need a allotment or expensive equipment or even a garden. Many foods can be grown indoors in pots and tubs or on the windowsill.");
		listTxt.add("Buy a packet of seeds just for your child and give them ownership over the project. Children often love eating food that they have grown themselves.");
		
		LinearLayout layoutContent = (LinearLayout) findViewById(R.id.layoutContent);
		// Shared by both TextViews in every row, so both wrap their content width and height.
		LinearLayout.LayoutParams layoutParamsTxt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams layoutParamsGroup = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Loops over both tips, building one row per index.
		for (int i = 0; i < listTxt.size(); i++) {
			LinearLayout layoutGroup = new LinearLayout(context);
			TextView txtRow = new TextView(context);
			TextView txtContent = new TextView(context);
			
			layoutGroup.setOrientation(LinearLayout.HORIZONTAL);
			setAttributeForTextYellow(txtRow);
			setAttributeForTextBlack(txtContent);
			
			layoutGroup.addView(txtRow, layoutParamsTxt);
			layoutGroup.addView(txtContent, layoutParamsTxt);
			layoutContent.addView(layoutGroup, layoutParamsGroup);
				
			
			// Index 1 produces "2 - ", so the numbering starts at one.
			txtRow.setText((i + 1) + " - ");
			txtRow.setTypeface(null, Typeface.BOLD);
			
			txtContent.setText(listTxt.get(i));
		}
	}
	
	/**
	 * Colour black, size 13 in scaled pixels; the font name goes into the content description,
	 * which accessibility services also read out.
	 */
	private void setAttributeForTextBlack(TextView txt) {
		txt.setTextColor(Color.BLACK);
		txt.setTextSize(13);

		txt.setContentDescription("Roboto-Light.ttf");
		FontUtil.getInstance(context).changeFont(txt);
	}

	/**
	 * Matches the black helper apart from the opaque orange parsed from hex.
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
