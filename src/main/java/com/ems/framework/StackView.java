/*
 * Provides the base for screens that live inside a PageView. Each screen holds its parent page and
 * fills itself with a single content child that takes up all of its space. Forward and back moves
 * start slide animations on the views involved, then hand off to the parent page, which swaps
 * views through its StackViewController. The back key maps to showBack, and subclasses supply a
 * screen name.
 */
package com.ems.framework;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.ems.childfeeding.R;
import com.ems.childfeeding.view.dashboard.DashboardView;

public abstract class StackView extends AbsStackView {

	private PageView parent;
	private Context context;

	public StackView(Context context, PageView parent) {
		super(context);
		this.context = context;
		this.parent = parent;
	}

	public void setContentView(int layoutId) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with no root, so the layout params on its root element are
		// dropped. The overload below replaces them with MATCH_PARENT.
		View view = inflater.inflate(layoutId, null);
		setContentView(view);
	}

	public void setContentView(View contentView) {
		// Clearing first keeps a single content child even when this is called more than once.
		removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(contentView, params);
	}

	@Override
	public View showNext(AbsStackView sub) {
		// The current view slides out to the left and the new one slides in from the right. Both
		// animations start before the parent swaps the views.
		Animation anim_current = AnimationUtils.loadAnimation(context,
				R.anim.anim_current_to_left);
		Animation anim_left_current = AnimationUtils.loadAnimation(context,
				R.anim.anim_right_to_current);

		startAnimation(anim_current);
		sub.startAnimation(anim_left_current);
		// This returns the view that was showing before the move, as reported by the controller.
		return parent.showNext(sub);
	}

	@Override
	public boolean showBack() {
		Animation anim_current_to_right = AnimationUtils.loadAnimation(context,
				R.anim.anim_current_to_right);
		// The dashboard is not animated when leaving it
		if (!(this instanceof DashboardView)) {
			startAnimation(anim_current_to_right);
		}
		// The result is true when a view was popped or the pager jumped to page 0. It is false
		// when the stack was empty and the pager was already on page 0.
		return parent.showBack();
	}

	public PageView getPageView() {
		return parent;
	}

	public void showMain() {
		parent.showMain();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Behave like press back button
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// This is the path BaseViewActivity.onKeyDown reaches. Its result decides whether the
			// activity's default back handling still runs.
			return showBack();
		}
		return false;
	}

	@Override
	public void onPageSelected() {
	}
	
	public abstract String getScreenName();

}
