package com.ems.framework;

/**
 * A PageView calls onNext and onBack after its stack changes. lastView is the screen left and
 * currentView is the one now shown.
 */
public interface IOnChangeViewListener {
	/**
	 * Page View selected
	 * @param pageView
	 */
	void onPageSelected(PageView pageView);
	
	/**
	 * Change next view
	 * @param lastView
	 * @param currentView
	 */
	void onNext(AbsStackView lastView, AbsStackView currentView);
	
	/**
	 * Show back view
	 * @param lastView
	 * @param currentView
	 */
	void onBack(AbsStackView lastView, AbsStackView currentView);
}
