/*
 * Builds the introduction screen for the five feeding pitfalls. The constructor loads its layout,
 * passes all fourteen headings, paragraphs and buttons to FontUtil in one call, fills the three
 * body paragraphs with text set in code, and registers this view as click listener for the five
 * pitfall buttons. onClick turns the clicked button's id into a new topic view, built with the
 * stored context and parent page, which it hands to showNext.
 */
package com.ems.childfeeding.view.start.fivecommon;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.view.start.fivecommon.foodasareward.FoodAsARewardView;
import com.ems.childfeeding.view.start.fivecommon.foodrefusal.FoodRefusalView;
import com.ems.childfeeding.view.start.fivecommon.pressure.PressureToEatView;
import com.ems.childfeeding.view.start.fivecommon.restriction.RestrictionView;
import com.ems.childfeeding.view.start.fivecommon.unhealthy.UnhealthyFoodPrefView;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

public class FiveCommonFeedingPitfallsView extends StackView implements OnClickListener {

	/**
	 * Stored for onClick, which gives both to each topic view it creates.
	 */
	private Context context;
	private PageView parent;

	public FiveCommonFeedingPitfallsView(Context __context, PageView __parent) {
		super(__context, __parent);
		context = __context;
		parent = __parent;
		setContentView(R.layout.view_5_common_feeding_pitfalls);

		// Only the three paragraph views get text in this constructor; the headings and button
		// labels are left as the layout defines them.
		TextView btnTitle = (TextView) findViewById(R.id.btnTitle);
		TextView txtIntro = (TextView) findViewById(R.id.txtIntroduction);
		TextView txtContentIntro = (TextView) findViewById(R.id.txtContentIntroduction);
		TextView txtParentDo = (TextView) findViewById(R.id.txtParentDo);
		TextView txtContentParentDo = (TextView) findViewById(R.id.txtContentParentDo);
		TextView txtFiveCommon = (TextView) findViewById(R.id.txtFiveCommon);
		TextView txtContentFiveCommon = (TextView) findViewById(R.id.txtContentFiveCommon);
		TextView txtChildBehaviours = (TextView) findViewById(R.id.txtChildBehaviours);

		TextView btnFoodRefusal = (TextView) findViewById(R.id.btnFoodRefusal);
		TextView btnUnhealthy = (TextView) findViewById(R.id.btnUnhealthy);
		TextView txtParentBehaviours = (TextView) findViewById(R.id.txtParentBehaviours);
		TextView btnPressure = (TextView) findViewById(R.id.btnPressureToEat);
		TextView btnFoodAsAReward = (TextView) findViewById(R.id.btnFoodAsAReward);
		TextView btnRestriction = (TextView) findViewById(R.id.btnRestriction);

		// Every view found above goes through this one changeFont call, so a view added to the
		// layout has to be added here as well to get the same treatment.
		FontUtil
				.getInstance(context)
				.changeFont(btnTitle, txtIntro, txtContentIntro, txtParentDo, txtContentParentDo, txtFiveCommon,
						txtContentFiveCommon, txtChildBehaviours, btnFoodRefusal, btnUnhealthy, txtParentBehaviours,
						btnPressure, btnFoodAsAReward, btnRestriction);

		// The body paragraphs are hard-coded strings rather than resources, so changing the
		// wording means editing these calls.
		txtContentIntro
				.setText("Feeding difficulties in children are common. In fact, behaviours such as refusing new foods are a normal stage of a child’s development. However, many parents may be unaware of this and feel that is it their child being ‘fussy’.\n\nThe way that parents manage mealtimes and the use of rules around food can also have a large influence on how children behave and what foods they will and will not eat.");
		txtContentParentDo
				.setText("Understanding the basic biological processes that influence feeding, the role of your own behaviour as parents, and the strategies that you can use to encourage healthy eating will empower you to confidently and positively manage your child’s eating behaviour in order for them to enjoy a healthy and varied diet that will help to promote good health for life.");
		txtContentFiveCommon
				.setText("Below are five of the most common feeding difficulties reported by parents and scientists conducting research into parenting around mealtimes. In each section you will find an educational description of the behaviour, an explanation of why the behaviour is problematic, and suggestions to improve the behaviour.");

		// The section headings get no listener; only these five buttons reach onClick.
		btnFoodRefusal.setOnClickListener(this);
		btnUnhealthy.setOnClickListener(this);
		btnPressure.setOnClickListener(this);
		btnFoodAsAReward.setOnClickListener(this);
		btnRestriction.setOnClickListener(this);
	}

	@Override
	public String getScreenName() {
		// Returns null where StartMenuView returns "Menu", so this screen reports no name.
		return null;
	}

	@Override
	public void onClick(View v) {
		// Each case creates a new view on every click, so returning to a topic starts it from its
		// freshly built state. Unknown ids do nothing.
		switch (v.getId()) {
		case R.id.btnFoodRefusal:
			showNext(new FoodRefusalView(context, parent));
			break;
		case R.id.btnUnhealthy:
			// Same as the other cases, only split into a local variable before the showNext call.
			UnhealthyFoodPrefView foodPrefView = new UnhealthyFoodPrefView(context, parent);
			showNext(foodPrefView);
			break;
		case R.id.btnPressureToEat:
			showNext(new PressureToEatView(context, parent));
			break;
		case R.id.btnFoodAsAReward:
			showNext(new FoodAsARewardView(context, parent));
			break;
		case R.id.btnRestriction:
			showNext(new RestrictionView(context, parent));
			break;
		}

	}
}
