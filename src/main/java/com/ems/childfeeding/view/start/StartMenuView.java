/*
 * Shows the start menu: it loads the menu layout, restyles its four text buttons through FontUtil
 * and registers itself as their click listener. A click on any button builds a fresh destination
 * view with the same context and parent page and hands it to showNext, so each visit creates a new
 * screen rather than reusing an earlier one.
 */
package com.ems.childfeeding.view.start;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.view.start.fivecommon.FiveCommonFeedingPitfallsView;
import com.ems.childfeeding.view.start.myprofile.MyProfileView;
import com.ems.childfeeding.view.start.tipsandtools.TipsAndToolsView;
import com.ems.childfeeding.view.start.whathelpdoineed.WhatHelpDoINeedView;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

public class StartMenuView extends StackView implements OnClickListener {

	/**
	 * Kept so onClick can pass the same context and parent page on to every view it opens.
	 */
	private Context context;
	private PageView parent;

	public StartMenuView(Context __context, PageView __parent) {
		super(__context, __parent);
		this.context = __context;
		this.parent = __parent;
		// The layout must be set before the findViewById calls below, or they find nothing.
		setContentView(R.layout.view_start_menu);

		TextView btnMyProfile = (TextView) findViewById(R.id.btnMyProfile);
		TextView btnWhatHelpDoINeed = (TextView) findViewById(R.id.btnWhatHelpDoINeed);
		TextView btn5CommonFeedingPitfalls = (TextView) findViewById(R.id.btn5CommonFeedingPitfalls);
		TextView btnTipsAndTools = (TextView) findViewById(R.id.btnTipsAndTools);

		FontUtil.getInstance(context).changeFont(btnMyProfile, btnWhatHelpDoINeed, btn5CommonFeedingPitfalls,
				btnTipsAndTools);

		btnMyProfile.setOnClickListener(this);
		btnWhatHelpDoINeed.setOnClickListener(this);
		btn5CommonFeedingPitfalls.setOnClickListener(this);
		btnTipsAndTools.setOnClickListener(this);

	}

	@Override
	public String getScreenName() {
		return "Menu";
	}

	@Override
	public void onClick(View v) {
		// Matches the clicked view's id; ids not listed here fall through with no action.
		switch (v.getId()) {
		case R.id.btnMyProfile:
			showNext(new MyProfileView(context, parent));
			break;
		case R.id.btnWhatHelpDoINeed:
			showNext(new WhatHelpDoINeedView(context, parent));
			break;
		case R.id.btn5CommonFeedingPitfalls:
			showNext(new FiveCommonFeedingPitfallsView(context, parent));
			break;
		case R.id.btnTipsAndTools:
			showNext(new TipsAndToolsView(context, parent));
			break;

		}
	}

}
