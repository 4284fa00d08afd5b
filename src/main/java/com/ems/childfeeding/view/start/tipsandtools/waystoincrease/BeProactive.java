/*
 * Builds a fixed tip screen: the constructor inflates its layout, then turns each string in a
 * local list into a horizontal row holding an orange number label and a black body text, and
 * appends that row to the layout's content container. The two private helpers style the label and
 * body the same way except for colour, and both read the stored context. With one tip in the list,
 * the screen shows a single row labelled "1 - ".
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

public class BeProactive extends StackView {
	
	/**
	 * Set once in the constructor and read by both styling helpers when they call FontUtil.
	 */
	private Context context;

	public BeProactive(Context context, PageView pageView) {
		super(context, pageView);
		this.context = context;
		
		setContentView(R.layout.view_be_broactive);
		
		// List order decides both the on-screen order and the numbering, so a string appended here
		// becomes the next numbered row.
		List<String> listTxt = new ArrayList<>();
		listTxt.add("Point out and talk about fruits and vegetables as often as possible. The aim is to make these a familiar part of everyday life – not a dreaded moment at the table!");
		
		// The inflated layout must contain a LinearLayout with this id; otherwise the cast fails,
		// or the addView below fails on a null.
		LinearLayout layoutContent = (LinearLayout) findViewById(R.id.layoutContent);
		LinearLayout.LayoutParams layoutParamsTxt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams layoutParamsGroup = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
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
				
			
			// Labels are one-based: index 0 gives "1 - ".
			txtRow.setText((i + 1) + " - ");
			txtRow.setTypeface(null, Typeface.BOLD);
			
			txtContent.setText(listTxt.get(i));
		}
	}
	
	/**
	 * Black body style at size 13, which setTextSize treats as scaled pixels; the content
	 * description is set to a font file name before the view is handed to FontUtil.
	 */
	private void setAttributeForTextBlack(TextView txt) {
		txt.setTextColor(Color.BLACK);
		txt.setTextSize(13);

		txt.setContentDescription("Roboto-Light.ttf");
		FontUtil.getInstance(context).changeFont(txt);
	}
	
	/**
	 * "#EA9C20" has six hex digits, so Color.parseColor returns it fully opaque; everything else
	 * matches the black helper.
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
