package com.ems.framework;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewDebug;

/**
 * ViewPager that can be enabled or disabled, and gives more control over touch
 * events.
 */
public class CustomizedViewPager extends ViewPager {

	/**
	 * When this is false, touches are neither intercepted nor consumed. Swiping between pages
	 * stops, but child views still receive touches.
	 */
	private boolean enabled = true;
	ViewPagerObserver listener = new ViewPagerObserver();

	public CustomizedViewPager(Context context) {
		super(context);
		super.setOnPageChangeListener(listener);
	}

	public CustomizedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The observer is installed once as the real listener, by either constructor. The override
		// below sends every later registration to it, so several listeners can coexist.
		super.setOnPageChangeListener(listener);
	}

	/**
	 * This adds a listener rather than replacing one, so earlier listeners keep being called.
	 */
	@Override
	public void setOnPageChangeListener(OnPageChangeListener listener) {
		addOnPageChangeListener(listener);
	}

	public void addOnPageChangeListener(OnPageChangeListener listener) {
		this.listener.addListener(listener);
	}

	public void removeOnPageChangeListener(OnPageChangeListener listener) {
		this.listener.removeListener(listener);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		return super.onTouchEvent(event);
	}

	@Override
	@ViewDebug.ExportedProperty
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * This stores the flag without calling the View implementation, so only touch paging is
	 * affected.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
