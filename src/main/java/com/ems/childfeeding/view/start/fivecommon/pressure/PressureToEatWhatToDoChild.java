/*
 * Shows the detail page for one What to do tip on the pressure-to-eat page, using the same layout
 * as the food refusal detail page. The zero-based list position becomes a displayed number and
 * selects the summary and longer advice text. Text exists only for positions 0, 2 and 3, the ones
 * the parent page opens. Any other value leaves the description and content as the layout defines
 * them.
 */
package com.ems.childfeeding.view.start.fivecommon.pressure;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

public class PressureToEatWhatToDoChild extends StackView {

	public PressureToEatWhatToDoChild(Context context, PageView parent, int number) {
		super(context, parent);
		setContentView(R.layout.view_food_refusal_what_to_do_item_1);
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		TextView txtNumber = (TextView) findViewById(R.id.txtNumber);
		TextView txtDesc = (TextView) findViewById(R.id.txtDesc);
		TextView txtContent = (TextView) findViewById(R.id.txtContent);

		FontUtil.getInstance(context).changeFont(txtTitle, txtNumber, txtDesc,
				txtContent);

		// One-based for display, so position 2 shows "3 - ".
		txtNumber.setText((number + 1) + " - ");
		// Set after changeFont so the bold style applies to the font it chose.
		txtNumber.setTypeface(null, Typeface.BOLD);
		// The branches test number + 1 against 1, 3 and 4. There is no branch for 2 because the
		// parent never opens position 1.
		if (number + 1 == 1) {
			txtDesc.setText("Check portion sizes – Children’s tummies are smaller than adults’ and you may be serving too much food and therefore setting unrealistic expectations. As a guide, a single portion of each of the food groups is roughly what would fit in the palm of the child’s hand.");
			txtContent
					.setText("For example, if serving lasagne, give a palm-sized portion of the lasagne and 2 – 3 palm-sized portions of vegetables. For dessert, try a palm-sized portion of fruit, with a palm-sized serving of natural yogurt. Remember that all children’s appetites differ, but sticking to the ‘Palm Rule’ for each food group will help you avoid giving over-sized portions of single foods.");
		} else if (number + 1 == 3) {
			txtDesc.setText("Put yourself in their shoes – Each time your child refuses food, remember to see things from their point of view.");
			txtContent
					.setText("Try to imagine what it would be like if you were not hungry and you were being coaxed to eat, or even force-fed, or if you were unsure of what it was you were being asked to eat. How would you feel? Empathising with your child and seeing your behaviour through their eyes will help you to recognise that this behaviour is likely to have the opposite effect to what you intended.");
		}else if (number + 1 == 4) {
			txtDesc.setText("Step back and be objective – Eating should be a pleasurable experience for your child that satisfies their biological need. It is not about satisfying you and your expectations.");
			txtContent
					.setText("Try to get satisfaction from knowing that your child has eaten as much as they desire and that they feel satisfied, rather than from having them eat an amount of food that you have defined.");
		}

	}

	@Override
	public String getScreenName() {
		return null;
	}
}
