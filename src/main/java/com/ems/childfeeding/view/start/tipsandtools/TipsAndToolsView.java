/*
 * Menu screen for four tips-and-tools sections. The constructor inflates the layout, applies the
 * app font to four buttons and registers this view as their listener. onClick maps each button id
 * to a new screen built from the saved context and parent and passes it to showNext.
 */
package com.ems.childfeeding.view.start.tipsandtools;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

public class TipsAndToolsView extends StackView implements View.OnClickListener{
	private Context context;
	/**
	 * Saved so that onClick can hand the same parent to each child screen.
	 */
	private PageView parent;
	public TipsAndToolsView(Context context, PageView parent) {
		super(context, parent);
		this.context = context;
		this.parent = parent;
		setContentView(R.layout.view_tips_and_tools);
		
		TextView btnExposureMonitor = (TextView) findViewById(R.id.btnExposureMonitor);
		TextView btnWhenWhereWhyWhat = (TextView) findViewById(R.id.btnWhenWhereWhyWhat);
		TextView btnWaysToIncrease = (TextView) findViewById(R.id.btnWaysToIncrease);
		TextView btnNonFood = (TextView) findViewById(R.id.btnNonFood);
		
		FontUtil.getInstance(context).changeFont(btnExposureMonitor, btnWhenWhereWhyWhat, btnWaysToIncrease, btnNonFood);
		
		btnExposureMonitor.setOnClickListener(this);
		btnWhenWhereWhyWhat.setOnClickListener(this);
		btnWaysToIncrease.setOnClickListener(this);
		btnNonFood.setOnClickListener(this);
	}

	@Override
	public String getScreenName() {
		return "Tips and tools";
	}

	@Override
	public void onClick(View v) {
		// Every tap builds a fresh screen object; ids other than the four buttons fall to default
		// and are ignored.
		switch (v.getId()) {
			case R.id.btnExposureMonitor:
				showNext(new ExposureMonitorView(context, parent));
				break;
			case R.id.btnWhenWhereWhyWhat:
				showNext(new WhenWhereWhyWhatView(context, parent));
				break;
			case R.id.btnWaysToIncrease:
				showNext(new WaysToIncreaseView(context, parent));
				break;
			case R.id.btnNonFood:
				showNext(new NonFoodRewardIdeasView(context, parent));
				break;

			default:
				break;
		}
	}

}
