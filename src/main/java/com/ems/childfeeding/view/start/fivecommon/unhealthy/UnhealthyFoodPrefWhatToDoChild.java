/*
 * Detail page for one row of the unhealthy food preferences What to do list, built from the
 * zero-based row number that UnhealthyFoodPrefView passes in.
 */
package com.ems.childfeeding.view.start.fivecommon.unhealthy;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

public class UnhealthyFoodPrefWhatToDoChild extends StackView {

	public UnhealthyFoodPrefWhatToDoChild(Context context, PageView parent,
			int number) {
		super(context, parent);
		setContentView(R.layout.view_food_refusal_what_to_do_item_1);
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		TextView txtNumber = (TextView) findViewById(R.id.txtNumber);
		TextView txtDesc = (TextView) findViewById(R.id.txtDesc);
		TextView txtContent = (TextView) findViewById(R.id.txtContent);
		
		FontUtil.getInstance(context).changeFont(txtTitle, txtNumber, txtDesc, txtContent);

		// number is zero-based, so a caller's 2 is shown as "3 - ".
		txtNumber.setText((number + 1) + " - ");

		// This runs after changeFont. A null family with BOLD makes Android use its default bold
		// typeface, so this replaces whatever font changeFont set on txtNumber.
		txtNumber.setTypeface(null, Typeface.BOLD);
		
		// Only numbers 0 and 2 have texts here, matching the rows UnhealthyFoodPrefView opens; any
		// other number leaves txtDesc and txtContent as the layout has them.
		if (number + 1 == 1) {
			txtDesc.setText("Healthy food is normal food \u2013 Healthy eating should be the norm. If your child is not familiar with healthy foods, then they are less likely to eat them. See the Food Refusal pitfall section for more information.");
			txtContent.setText("Make sure that you expose your child to healthy foods, not just at mealtimes but in a variety of different ways. For help keeping track of what foods you offer your child, how often, and in what ways, please see the Exposure Monitor tool.");
		} else if (number + 1 == 3) {
			txtDesc.setText("Educate \u2013 Help children to understand the importance of what they put into their bodies and what special properties fruits, vegetables, dairy, and whole grains have.");
			txtContent.setText("There are now many games, available on consoles, or downloadable from the internet onto PC or mobile phone, that are designed specifically for this purpose and that can help children to understand healthy eating in a way that they will find fun to engage with.");
		}
	}

	/**
	 * Returns null, so this page reports no screen name.
	 */
	@Override
	public String getScreenName() {
		return null;
	}
}
