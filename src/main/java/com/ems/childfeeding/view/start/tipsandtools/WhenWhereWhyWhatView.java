/*
 * Shows a read-only page on the four W's awareness exercise about unhealthy foods and drinks. The
 * constructor inflates the layout, runs the title, four headings and four content views through
 * FontUtil, and fills each content view with fixed copy. There are no click listeners and no
 * fields, so all of the screen's behaviour happens during construction. getScreenName returns an
 * empty string.
 */
package com.ems.childfeeding.view.start.tipsandtools;

import android.content.Context;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

/**
 * Unlike the sibling screens it keeps neither context nor parent, so adding navigation from here
 * would need them stored first.
 */
public class WhenWhereWhyWhatView extends StackView{

	/**
	 * context is used only inside this constructor, for the FontUtil lookup.
	 */
	public WhenWhereWhyWhatView(Context context, PageView parent) {
		super(context, parent);
		setContentView(R.layout.view_when_where_why_what);
		// The title is only styled; it gets no listener on this screen.
		TextView btnTitle = (TextView) findViewById(R.id.btnTitle);
		
		// Each heading view is paired with a content view; only the content views get text from
		// code below.
		TextView txtWhatIsIt = (TextView) findViewById(R.id.txtWhatIsIt);
		TextView txtContentWhatIsIt = (TextView) findViewById(R.id.txtContentWhatIsIt);
		
		TextView txtWhoIsItFor = (TextView) findViewById(R.id.txtWhoIsItFor);
		TextView txtContentWhoIsItFor = (TextView) findViewById(R.id.txtContentWhoIsItFor);
		
		TextView txtHowDoesItWork = (TextView) findViewById(R.id.txtHowDoesItWork);
		TextView txtContentHowDoesItWork = (TextView) findViewById(R.id.txtContentHowDoesItWork);
		
		TextView txtExampleAnalysis = (TextView) findViewById(R.id.txtExampleAnalysis);
		TextView txtContentExampleAnalysis = (TextView) findViewById(R.id.txtContentExampleAnalysis);
		
		// All nine views share one FontUtil call, so a new heading or content pair must be added
		// to this list as well.
		FontUtil.getInstance(context).changeFont(btnTitle, 
												txtWhatIsIt, txtContentWhatIsIt, 
												txtWhoIsItFor, txtContentWhoIsItFor,
												txtHowDoesItWork, txtContentHowDoesItWork, 
												txtExampleAnalysis, txtContentExampleAnalysis);
		
		// The headings and title keep whatever text the layout gives them; only the four content
		// texts are set here.
		txtContentWhatIsIt.setText("This is a simple awareness exercise that will help you to identify the particular reasons and circumstances that lead to your child being given, or asking for, unhealthy foods and drinks.");
		
		txtContentWhoIsItFor.setText("It is for parents who are concerned that their child is consuming too many unhealthy foods or drinks.");
		
		// Double \n breaks separate paragraphs, and the "- " bullets are plain characters inside
		// one string, not a list widget.
		txtContentHowDoesItWork.setText("By becoming more aware of triggers, you will be able to start making changes – covertly- that will limit the amount of unhealthy foods or drinks that your child consumes.\n\n" +
				"The 4 W’s analysis may allow you to see:\n" +
				"- When unhealthy foods/drinks are being consumed – for example, around naptime, late in the day.\n" +
				"- Where unhealthy foods/drinks are being consumed – for example, at home, in the car or pushchair, at a grandparent’s house.\n" +
				"- Why unhealthy foods/drinks are being consumed – for example, are they used as a distraction, reward, to cure upset, as a treat, because children see them in the cupboard?\n" +
				"- What unhealthy foods/drinks are being consumed – for example, fast-food, sweets, fizzy drinks.");
		
		// The example holds four blocks, When, Where, Why and What, each followed by a Trigger and
		// an Action line, with a blank line between blocks.
		txtContentExampleAnalysis.setText("Below is an example of how paying extra attention to the situation that can lead to unhealthy foods being offered, or asked for, can help parents identify what important triggers may be involved. " +
				"Having an awareness to these then helps to identify possible changes that parents can start to make.\n\n" +
				"When: Often at around 3pm.\n" +
				"Trigger: Your child may get hungry around this time and then request unhealthy snack foods.\n" +
				"Action: Try to anticipate this and give them a healthy snack before their hunger gets too strong.\n\n" +
				"Where: In the pushchair.\n" +
				"Trigger: Are you offering food to keep your child from getting bored or to keep them quiet?\n" +
				"Action: Consider other ways of keeping them entertained, rather than using unhealthy snack food or drinks. If your child is truly hungry or thirsty, offer a healthy snack or drink of water.\n\n" +
				"Why: Because there are unhealthy foods in the kitchen cupboards.\n" +
				"Trigger: Does your child request unhealthy snack foods when they see them in the cupboards?\n" +
				"Action: Try limiting what unhealthy foods you have at home so that your child is not exposed to them. What you do not have, you cannot give.\n\n" +
				"What: Fast-food.\n" +
				"Trigger: Do you tend to give your child unhealthy foods when you are short on time?\n" +
				"Action: Try to avoid going into fast-food outlets and explore other alternatives that are quick and easy. " +
				"For example, frozen vegetables only take 2-3 minutes to cook and tinned fruit takes just seconds!");
		
	}

	@Override
	public String getScreenName() {
		// Returns an empty string, whereas NonFoodRewardIdeasView and WaysToIncreaseView return
		// null; callers see no name for this screen either way.
		return "";
	}

}
