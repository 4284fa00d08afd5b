/*
 * Fixed guidance screen that fills its layout's content TextView with advice text in the
 * constructor and has no interaction of its own. ExposureResultsView pushes it through
 * showNextFurtherGuidanceView.
 */
package com.ems.childfeeding.view.start.tipsandtools.exposure.monitor;

import android.content.Context;
import android.widget.TextView;

import com.ems.childfeeding.R;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

public class FurtherGuidanceStackView extends StackView{

	private TextView tvContent;
	public FurtherGuidanceStackView(Context context, PageView parent) {
		super(context, parent);
		setContentView(R.layout.view_further_guidance);
		tvContent = (TextView) findViewById(R.id.content);
		// The text is one literal joined with "\n\n" separators, which show as a blank line
		// between paragraphs in the TextView. Changing the advice means editing this string.
		// Unlike the other screens here, no FontUtil call is made, so the text keeps the layout's
		// font.
		tvContent.setText("After 20 exposures, your child will hopefully be tasting and enjoying the food that you are monitoring."
							+ "\n\n"
							+ "If not, take a look at how, when, and where you are offering the food. You might be able to see clear patterns in terms of what strategies or cooking styles work best. If not, you may want to consider changing the way you have been exposing the food."
							+ "\n\n"
							+ "We recommend removing the food from the menu for a few weeks and then reintroducing it, using the Exposure Monitor tool again to ensure you offer the food in varied ways to promote acceptance and liking."
							+ "\n\n"
							+ "Remember: All children are different and everyone has different tastes and preferences. For some, a particular food may never become liked. This can sometimes happen if a food has become associated with a negative event, such as choking. Therefore, it is important to never pressurise a child to eat a food."
							+ "\n\n"
							+ "If no improvements have been seen, it maybe worthwhile to consider those factors that can affect liking."
							+ "\n\n"
							+ "Texture can play a role in food refusal. Have you tried offering the food in different forms to see what your child likes best? For example, you can offer carrot as a soup, as raw sticks or even grated."
							+ "\n\n"
							+ "Cooking style can also influence taste; as well as boiling vegetables, try roasting or steaming them. Fruits can also be offered raw, cooked or as smoothies."
							+ "\n\n"
							+ "Non-mealtime exposures can increase familiarity with a food away from the dinner table. For example, using the food during play (e.g. role play) or in craft activities (e.g. potato shapes for painting, colouring in pictures of vegetables etc.) or playing nutrition-related computer games."
							+ "\n\n"
							+ "Simple praise can be a very powerful tool to gently encourage tasting. Reward charts and stickers have been shown to be very effective too. But using food as a reward is not recommended.");
	}

	@Override
	public String getScreenName() {
		// Returns null like the other screens in this package, so the screen supplies no name.
		return null;
	}

}
