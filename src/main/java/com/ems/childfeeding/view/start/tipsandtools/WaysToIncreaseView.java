/*
 * Shows a page on increasing a child's exposure to fruit and vegetables, followed by eight topic
 * buttons. The constructor inflates the layout, applies the app font to the title, the body text
 * and all eight buttons, sets the body copy and registers this view as each button's listener.
 * onClick maps each button id to a newly built topic screen from the waystoincrease package,
 * created with the saved context and parent and passed to showNext.
 */
package com.ems.childfeeding.view.start.tipsandtools;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.view.start.tipsandtools.waystoincrease.BeProactive;
import com.ems.childfeeding.view.start.tipsandtools.waystoincrease.CookView;
import com.ems.childfeeding.view.start.tipsandtools.waystoincrease.EatView;
import com.ems.childfeeding.view.start.tipsandtools.waystoincrease.EducateView;
import com.ems.childfeeding.view.start.tipsandtools.waystoincrease.GrowView;
import com.ems.childfeeding.view.start.tipsandtools.waystoincrease.PlayView;
import com.ems.childfeeding.view.start.tipsandtools.waystoincrease.ReadView;
import com.ems.childfeeding.view.start.tipsandtools.waystoincrease.ShopView;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

public class WaysToIncreaseView extends StackView implements View.OnClickListener{
	/**
	 * Kept as fields because onClick, which runs after construction, needs them to build each
	 * topic screen.
	 */
	private Context context;
	private PageView parent;
	public WaysToIncreaseView(Context context, PageView parent) {
		super(context, parent);
		this.context = context;
		this.parent = parent;
		setContentView(R.layout.view_ways_to_increase);
		
		TextView btnTitle = (TextView) findViewById(R.id.btnTitle);
		
		TextView txtContent = (TextView) findViewById(R.id.txtContentWaysToIncrease);
		
		TextView btnPlay = (TextView) findViewById(R.id.btnPlay);
		TextView btnGrow = (TextView) findViewById(R.id.btnGrow);
		TextView btnRead = (TextView) findViewById(R.id.btnRead);
		TextView btnShop = (TextView) findViewById(R.id.btnShop);
		TextView btnEducate = (TextView) findViewById(R.id.btnEducate);
		TextView btnCook = (TextView) findViewById(R.id.btnCook);
		TextView btnEat = (TextView) findViewById(R.id.btnEat);
		TextView btnBeProactive = (TextView) findViewById(R.id.btnBeProactive);
		
		// Ten views pass through FontUtil in one call; a button added to the layout must be added
		// here too for it to get the same font.
		FontUtil.getInstance(context).changeFont(btnTitle, txtContent, btnPlay, btnGrow, btnRead, btnShop, btnEducate, btnCook, btnEat, btnBeProactive);
		
		// Single \n breaks start a new line without a blank line between the sentences, unlike the
		// double breaks on sibling screens.
		txtContent.setText("The Government recommends that all children eat 5 portions of fruit and vegetables a day. " +
				"However, only 1 in 5 children achieves this, and many pre-schoolers often have days where they eat no fruit or vegetables at all.\n" +
				"Exposure is key to developing acceptance and liking.\n" +
				"Ways to increase exposure:");
		
		// Each of the eight buttons needs both a listener here and a case in onClick; leaving out
		// either makes a tap do nothing.
		btnPlay.setOnClickListener(this);
		btnGrow.setOnClickListener(this);
		btnRead.setOnClickListener(this);
		btnShop.setOnClickListener(this);
		btnEducate.setOnClickListener(this);
		btnCook.setOnClickListener(this);
		btnEat.setOnClickListener(this);
		btnBeProactive.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		// The switch compares view ids, so a button missing a case falls to default silently.
		switch (v.getId()) {
			case R.id.btnPlay:
				showNext(new PlayView(context, parent));
				break;
			case R.id.btnGrow:
				showNext(new GrowView(context, parent));
				break;
			case R.id.btnRead:
				showNext(new ReadView(context, parent));
				break;
			case R.id.btnShop:
				showNext(new ShopView(context, parent));
				break;
			case R.id.btnEducate:
				showNext(new EducateView(context, parent));
				break;
			case R.id.btnCook:
				showNext(new CookView(context, parent));
				break;
			case R.id.btnEat:
				showNext(new EatView(context, parent));
				break;
			case R.id.btnBeProactive:
				// Built with the same context and parent arguments as the other topic screens.
				showNext(new BeProactive(context, parent));
				break;
			default:
				break;
		}
	}
	
	@Override
	public String getScreenName() {
		// Returns null like NonFoodRewardIdeasView, while the menu screens return a text name.
		return null;
	}

}
