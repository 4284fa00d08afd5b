/*
 * Builds a screen of three numbered cooking tips by inflating its layout and adding one horizontal
 * row per string, with an orange label and a black body text. Rows are created in list order, and
 * each is added to the content container before its texts are filled in. The two styling helpers
 * share size, font tagging and the FontUtil call, and read the context stored at construction. The
 * result is rows labelled "1 - ", "2 - " and "3 - ".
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

public class CookView extends StackView {

	private Context context;

	public CookView(Context context, PageView pageView) {
		super(context, pageView);
		this.context = context;

		setContentView(R.layout.view_cook);

		List<String> listTxt = new ArrayList<>();
		listTxt.add("Involve your child in food preparation so they get used to seeing and handling foods in their different states (raw, cooked).");
		// The embedded newline makes this tip's text break after "states", so the dash and
		// examples begin on a second line inside the same row.
		listTxt.add("Offer fruits and vegetables in these different states \n– e.g. raw, boiled, steamed, oven-cooked. You might find that while your child doesn’t like boiled carrots, they do like them raw. Steamed vegetables often retain their natural sweetness better.");
		listTxt.add("The sense of pride and achievement from having prepared a food can encourage children to try their creation.");

		LinearLayout layoutContent = (LinearLayout) findViewById(R.id.layoutContent);
		// One params instance is shared by every label and body view, so changing it later would
		// affect all rows at once.
		LinearLayout.LayoutParams layoutParamsTxt = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams layoutParamsGroup = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Runs once per tip; for three tips, i takes the values 0, 1 and 2 and yields one row
		// each.
		for (int i = 0; i < listTxt.size(); i++) {
			LinearLayout layoutGroup = new LinearLayout(context);
			TextView txtRow = new TextView(context);
			TextView txtContent = new TextView(context);

			// Horizontal orientation puts the number to the left of its tip text instead of above
			// it.
			layoutGroup.setOrientation(LinearLayout.HORIZONTAL);
			setAttributeForTextYellow(txtRow);
			setAttributeForTextBlack(txtContent);

			layoutGroup.addView(txtRow, layoutParamsTxt);
			layoutGroup.addView(txtContent, layoutParamsTxt);
			layoutContent.addView(layoutGroup, layoutParamsGroup);

			txtRow.setText((i + 1) + " - ");
			// Because this runs after the yellow helper, it sets the label's final typeface: the
			// default typeface in bold.
			txtRow.setTypeface(null, Typeface.BOLD);

			txtContent.setText(listTxt.get(i));
		}
	}

	private void setAttributeForTextBlack(TextView txt) {
		txt.setTextColor(Color.BLACK);
		txt.setTextSize(13);

		// The content description also becomes the text that accessibility services announce for
		// this view, so it is the font name rather than the tip.
		txt.setContentDescription("Roboto-Light.ttf");
		FontUtil.getInstance(context).changeFont(txt);
	}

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
