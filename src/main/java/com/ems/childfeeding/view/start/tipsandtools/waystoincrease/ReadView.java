/*
 * Shows a single reading tip as one numbered row beneath the inflated layout. The constructor
 * builds a horizontal group of an orange "1 - " label and a black body text, styles both through
 * the helpers, and adds it to the content container. The helpers share size, a font file name in
 * the content description and a FontUtil call using the saved context.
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

public class ReadView extends StackView {
	
	/**
	 * Saved so the styling helpers can pass it to FontUtil.getInstance.
	 */
	private Context context;

	public ReadView(Context context, PageView pageView) {
		super(context, pageView);
		this.context = context;
		
		setContentView(R.layout.view_read);
		
		// Only one entry, so the loop below runs once.
		List<String> listTxt = new ArrayList<>();
		listTxt.add("Read books that have images of fruits and vegetables in them, or that have a food-related theme and talk about this.");
		
		// Throws at the cast or at addView if the layout lacks a LinearLayout with this id.
		LinearLayout layoutContent = (LinearLayout) findViewById(R.id.layoutContent);
		LinearLayout.LayoutParams layoutParamsTxt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams layoutParamsGroup = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < listTxt.size(); i++) {
			LinearLayout layoutGroup = new LinearLayout(context);
			TextView txtRow = new TextView(context);
			TextView txtContent = new TextView(context);
			
			// Horizontal so the label stays on the left of the tip.
			layoutGroup.setOrientation(LinearLayout.HORIZONTAL);
			setAttributeForTextYellow(txtRow);
			setAttributeForTextBlack(txtContent);
			
			layoutGroup.addView(txtRow, layoutParamsTxt);
			layoutGroup.addView(txtContent, layoutParamsTxt);
			layoutContent.addView(layoutGroup, layoutParamsGroup);
				
			
			txtRow.setText((i + 1) + " - ");
			// Runs after the helper, so the label finishes in the default bold typeface.
			txtRow.setTypeface(null, Typeface.BOLD);
			
			txtContent.setText(listTxt.get(i));
		}
	}
	
	/**
	 * Black, 13 scaled pixels, then the font name is set as content description before FontUtil
	 * gets the view.
	 */
	private void setAttributeForTextBlack(TextView txt) {
		txt.setTextColor(Color.BLACK);
		txt.setTextSize(13);

		txt.setContentDescription("Roboto-Light.ttf");
		FontUtil.getInstance(context).changeFont(txt);
	}

	/**
	 * Opaque orange parsed from six hex digits; otherwise identical to the black helper.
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
