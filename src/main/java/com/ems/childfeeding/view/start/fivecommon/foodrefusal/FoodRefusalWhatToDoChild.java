/*
 * Shows the detail page for one What to do tip on the food refusal page. The zero-based position
 * from the list becomes a displayed number and selects the short summary and the longer advice
 * text. Only positions 0 to 2 have text; any other value leaves the description and content as the
 * layout defines them.
 */
package com.ems.childfeeding.view.start.fivecommon.foodrefusal;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

public class FoodRefusalWhatToDoChild extends StackView {

	public FoodRefusalWhatToDoChild(Context context, PageView parent, int number) {
		super(context, parent);
		// Uses the same detail layout as the pressure-to-eat child page, and relies on its four
		// text ids.
		setContentView(R.layout.view_food_refusal_what_to_do_item_1);
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		TextView txtNumber = (TextView) findViewById(R.id.txtNumber);
		TextView txtDesc = (TextView) findViewById(R.id.txtDesc);
		TextView txtContent = (TextView) findViewById(R.id.txtContent);

		FontUtil.getInstance(context).changeFont(txtTitle, txtNumber, txtDesc,
				txtContent);

		// The position is shifted to be one-based for display, so position 0 shows "1 - ".
		txtNumber.setText((number + 1) + " - ");
		// Sets the typeface after changeFont above, so the bold style applies on top of the font
		// it chose.
		txtNumber.setTypeface(null, Typeface.BOLD);
		// Each branch tests number + 1, so the branches match positions 0, 1 and 2 in the parent's
		// list order. Reordering that list would mismatch these texts.
		if (number + 1 == 1) {
			txtDesc.setText("Take your time. You need to offer a food up to 15 – 20 times before your child may be willing to taste it. You can track exposures using the Exposure Monitor.");
			txtContent
					.setText("Keep offering the food and don’t give up before you have offered the food at least 20 times. If your child still won’t try the food, think about the way in which you are offering it. For example, carrots can be offered cooked with a meal, or raw as a snack, either cut into sticks or grated. However, remember that like adults, children do have their own likes and dislikes, and not all children will always like all foods.");
		} else if (number + 1 == 2) {
			txtDesc.setText("Relax the pressure. Don’t pressure your child to taste a food if they are not ready to. Coercion can lead to other problems. See the Pressure to Eat pitfall section.");
			txtContent
					.setText("Try to be objective and acknowledge when your child has made progress. For example, praise your child when they happily eat a vegetable that they previously refused, even if they eat only a small amount. Be careful not to start pressuring them to finish the entire portion.");

		} else if (number + 1 == 3) {
			txtDesc.setText("Think outside the plate. Any contact that a child has with a food that is being refused will help to increase their familiarity with it and ultimately increase their willingness to try it.");
			txtContent
					.setText("Activities that are based around learning about and growing foods, cooking, messy play, reading about or singing nursery rhymes about foods are all great ways to help introduce a food into a child’s world. For examples of how to increase exposure, go to the Tips and Tools section and read about ways to increase fruit and vegetable intake and acceptance.");

		}

	}

	@Override
	public String getScreenName() {
		return null;
	}
}
