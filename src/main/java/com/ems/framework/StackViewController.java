/*
 * Keeps exactly one child in a PageView, plus a stack of the views shown before it. The
 * constructor shows the main view. showNext pushes the current view and shows the new one, and
 * showBack pops the previous one back into place. Each swap clears the parent and adds one child
 * with MATCH_PARENT. An empty stack means the main view is showing.
 */
package com.ems.framework;

import android.widget.LinearLayout;

import java.util.Stack;

/**
 * A helper class to manage next, and back for a view
 * 
 */
public class StackViewController {
	public Stack<AbsStackView> stack = new Stack<AbsStackView>();
	public AbsStackView currentView;
	public PageView parent;
	private LinearLayout.LayoutParams params;

	public StackViewController(AbsStackView main, PageView parent) {
		this.currentView = main;
		this.parent = parent;
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		parent.removeAllViews();
		parent.addView(currentView, params);
	}

	public AbsStackView showNext(AbsStackView absStackView) {

		AbsStackView currentView_old = currentView;
		// The view is pushed before it is replaced, so that showBack can restore it later.
		stack.push(currentView);
		currentView = absStackView;
		parent.removeAllViews();
		parent.addView(currentView, params);

		return currentView_old;
	}

	/**
	 * Show back
	 */
	public AbsStackView showBack() {
		AbsStackView currentView_old;
		// With an empty stack, currentView stays as it is and null is returned. PageView takes
		// that null as its cue to call goHome.
		if (stack.size() == 0) {
			currentView_old = null;
		} else {
			currentView = stack.pop();

			parent.removeAllViews();
			parent.addView(currentView, params);

			// The value returned is the view just popped, which is now the one showing.
			currentView_old = currentView;
		}
		return currentView_old;
	}

	public AbsStackView getCurrentView() {
		return currentView;
	}

	/**
	 * Show main view
	 */
	public void showMain() {
		boolean bMainView = false;

		if (stack.size() == 0)
			bMainView = true;

		// This pops until the stack is empty. For example, with three views pushed it makes three
		// showBack calls, with no animations and no listener callbacks.
		while (!bMainView) {
			showBack();
			bMainView = stack.size() == 0;
		}
	}


	/**
	 * Call show back
	 */
	public boolean onKeyBack() {
		// This returns false on an empty stack, so the caller can handle back itself.
		if (stack.size() == 0)
			return false;
		else {
			showBack();
			return true;
		}
	}
}
