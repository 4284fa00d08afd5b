/*
 * Renders two tips about learning through games and challenges as numbered rows. The constructor
 * inflates the layout, then for each string builds a horizontal group of an orange label and a
 * black text, styles both, and adds the group to the LinearLayout found by id. Both helpers set
 * size 13 and a font file name as content description, then pass the view to FontUtil using the
 * stored context. The screen ends with rows "1 - " and "2 - ".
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

public class EducateView extends StackView{
	
	private Context context;

	public EducateView(Context context, PageView pageView) {
		super(context, pageView);
		this.context = context;
		
		setContentView(R.layout.view_educate);
		
		// The tip text is fixed in code here; each entry becomes one row.
		List<String> listTxt = new ArrayList<>();
		listTxt.add("There are now many computer games and mobile phone apps that teach children about healthy eating and introduce them to the idea of nutrients. This can be a fun way to learn.");
		listTxt.add("Introduce a learning challenge with your child. See who can find out the most about a particular food. You could choose a new food each week.");
		
		// Fails at the cast or at addView if the layout has no LinearLayout with this id.
		LinearLayout layoutContent = (LinearLayout) findViewById(R.id.layoutContent);
		LinearLayout.LayoutParams layoutParamsTxt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams layoutParamsGroup = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Two iterations, i = 0 and i = 1, one row each.
		for (int i = 0; i < listTxt.size(); i++) {
			LinearLayout layoutGroup = new LinearLayout(context);
			TextView txtRow = new TextView(context);
			TextView txtContent = new TextView(context);
			
			layoutGroup.setOrientation(LinearLayout.HORIZONTAL);
			setAttributeForTextYellow(txtRow);
			setAttributeForTextBlack(txtContent);
			
			// Label goes in first, so it sits on the left of the horizontal group.
			layoutGroup.addView(txtRow, layoutParamsTxt);
			layoutGroup.addView(txtContent, layoutParamsTxt);
			layoutContent.addView(layoutGroup, layoutParamsGroup);
				
			
			txtRow.setText((i + 1) + " - ");
			// Applied after the helper styling, so the label ends up in the default bold typeface.
			txtRow.setTypeface(null, Typeface.BOLD);
			
			txtContent.setText(listTxt.get(i));
		}
	}
	
	/**
	 * Body text: black, 13 scaled pixels, tagged with a font file name before FontUtil processes
	 * it.
	 */
	private void setAttributeForTextBlack(TextView txt) {
		txt.setTextColor(Color.BLACK);
		txt.setTextSize(13);

		txt.setContentDescription("Roboto-Light.ttf");
		FontUtil.getInstance(context).changeFont(txt);
	}

	/**
	 * Orange label style; "#EA9C20" parses to an opaque colour since no alpha digits are given.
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
