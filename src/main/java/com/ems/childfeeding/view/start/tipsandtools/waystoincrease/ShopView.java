/*
 * Renders two shopping tips as numbered rows under the inflated layout. For each string the
 * constructor builds a horizontal group with an orange index label and a black body text, applies
 * the two styling helpers, and appends the group to the content container. The loop creates its
 * views with the constructor's context parameter, while the helpers pass the context field to
 * FontUtil. The screen shows "1 - " and "2 - " rows in list order.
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

public class ShopView extends StackView{
	
	private Context context;

	public ShopView(Context context, PageView pageView) {
		super(context, pageView);
		
		setContentView(R.layout.view_shop);
		
		// Two fixed tips; list order sets the row order and numbers.
		List<String> listTxt = new ArrayList<>();
		listTxt.add("Go to your local market so that your children can see all the different fruits and vegetables. Make a game of it. For example – who can spot three red foods?");
		listTxt.add("Allow your children to help pick out the food. Teach them about things like feeling for ripeness, as this will increase their physical contact with the food.");
		
		// The layout has to contain a LinearLayout with this id for the cast and the addView calls
		// to succeed.
		LinearLayout layoutContent = (LinearLayout) findViewById(R.id.layoutContent);
		LinearLayout.LayoutParams layoutParamsTxt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams layoutParamsGroup = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Builds one row per tip: i = 0 and i = 1.
		for (int i = 0; i < listTxt.size(); i++) {
			LinearLayout layoutGroup = new LinearLayout(context);
			TextView txtRow = new TextView(context);
			TextView txtContent = new TextView(context);
			
			layoutGroup.setOrientation(LinearLayout.HORIZONTAL);
			setAttributeForTextYellow(txtRow);
			setAttributeForTextBlack(txtContent);
			
			layoutGroup.addView(txtRow, layoutParamsTxt);
			layoutGroup.addView(txtContent, layoutParamsTxt);
			// Appending keeps rows in list order after anything the layout already holds.
			layoutContent.addView(layoutGroup, layoutParamsGroup);
				
			
			// One-based labels: index 1 becomes "2 - ".
			txtRow.setText((i + 1) + " - ");
			txtRow.setTypeface(null, Typeface.BOLD);
			
			txtContent.setText(listTxt.get(i));
		}
		
	}
	
	/**
	 * Black text at 13 scaled pixels, with a font file name put in the content description before
	 * the FontUtil call.
	 */
	private void setAttributeForTextBlack(TextView txt) {
		txt.setTextColor(Color.BLACK);
		txt.setTextSize(13);

		txt.setContentDescription("Roboto-Light.ttf");
		FontUtil.getInstance(context).changeFont(txt);
	}

	/**
	 * Orange variant; the six-digit hex string parses to an opaque colour.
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
