/*
 * Builds a screen of four play-based tips as numbered rows. The constructor inflates its layout,
 * locates the content LinearLayout, and for each string adds a horizontal group of an orange "n -
 * " label and a black body text. The two private helpers set colour, size, a font-name content
 * description and then call FontUtil with the stored context. In list order this produces rows "1
 * - " through "4 - ".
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

public class PlayView extends StackView {

	/**
	 * Written in the constructor and read only by the two helpers.
	 */
	private Context context;
	
	public PlayView(Context context, PageView pageView) {
		super(context, pageView);
		this.context = context;
		
		setContentView(R.layout.view_play);
		
		// Each string becomes one row; the order here is the numbering order.
		List<String> listTxt = new ArrayList<>();
		listTxt.add("Find pictures of fruits and vegetables that children can colour in, cut out and stick, or draw.");
		listTxt.add("Use play-dough to make your own fruits and vegetables.");
		listTxt.add("Use real fruits and vegetables in role play e.g. at the shops, Teddy Bear’s Picnic, and so on.");
		listTxt.add("Try using real fruits and vegetables in messy play too e.g. you can use potato shapes or dried peas when painting to create different effects.");
		
		// The layout must supply a LinearLayout with this id, or the cast or later addView fails.
		LinearLayout layoutContent = (LinearLayout) findViewById(R.id.layoutContent);
		LinearLayout.LayoutParams layoutParamsTxt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Rows span the container width; the same params object serves every row.
		LinearLayout.LayoutParams layoutParamsGroup = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Four tips mean four rows, with i running from 0 to 3.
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
				
			
			// i + 1 makes the labels one-based, so i = 0 gives "1 - ".
			txtRow.setText((i + 1) + " - ");
			// As this follows the helper call, the label's final typeface is the default bold one.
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
	 * Orange label styling; "#EA9C20" carries no alpha digits, so the colour is opaque.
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
