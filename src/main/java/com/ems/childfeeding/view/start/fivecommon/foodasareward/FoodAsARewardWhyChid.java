/*
 * Shows one numbered Why entry for the food-as-a-reward pitfall, chosen by the zero-based position
 * it is built with. It reuses the food refusal detail layout, sets the title to "Why", prints the
 * number plus one, and picks a heading and paragraph from four fixed branches.
 */
package com.ems.childfeeding.view.start.fivecommon.foodasareward;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

public class FoodAsARewardWhyChid extends StackView {

	/**
	 * number is a zero-based list position; for example 1 gives "2 - " and the emotional crutch
	 * text.
	 */
	public FoodAsARewardWhyChid(Context context, PageView parent, int number) {
		super(context, parent);

		setContentView(R.layout.view_food_refusal_what_to_do_item_1);

		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		TextView txtNumber = (TextView) findViewById(R.id.txtNumber);
		TextView txtDesc = (TextView) findViewById(R.id.txtDesc);
		TextView txtContent = (TextView) findViewById(R.id.txtContent);

		FontUtil.getInstance(context).changeFont(txtTitle, txtNumber, txtDesc, txtContent);

		txtTitle.setText("Why");
		txtNumber.setText((number + 1) + " - ");
		// With a null typeface, TextView falls back to the default typeface in bold, so this
		// replaces whatever font changeFont gave txtNumber.
		txtNumber.setTypeface(null, Typeface.BOLD);

		// The four branches follow listWhy's order; any other number leaves the description and
		// content as the layout defines them, while the title and number are still set.
		if (number + 1 == 1) {
			txtDesc.setText("Decreased liking for non-reward food");
			txtContent
					.setText("When used to reward eating, liking for the food-to-be-eaten decreases. Therefore, offering a child a cupcake in exchange for eating their peas will not help in encouraging them to like peas. Rather, they could begin to dislike them.");
		} else if (number + 1 == 2) {
			txtDesc.setText("Development of an emotional crutch");
			txtContent
					.setText("When used to make a child feel better, children can become reliant on treats to help them to regulate their emotions. This has been associated with eating in response to emotions, such as sadness or boredom, in later life, and can contribute to overweight and obesity.");
		} else if (number + 1 == 3) {
			txtDesc.setText("Increased liking for reward foods");
			txtContent
					.setText("Foods that are used as rewards often become extremely liked and desired more. This is because they tend to be treat foods that may be restricted at other times. As such, they become ‘prized’. This can be damaging as research suggests that such foods tend to be overeaten when freely available. See the Restriction pitfalls section.");

		} else if (number + 1 == 4) {
			txtDesc.setText("Contribution to a poor diet");
			txtContent
					.setText("The foods that are most often used as rewards are unhealthy, sugary treats and snacks that can contribute to weight problems and an unhealthy diet. Routinely using these foods as rewards or bribes means that these foods become part of your child’s everyday diet, which is something to be avoided.");

		}

	}

	@Override
	public String getScreenName() {
		return null;
	}

}
