/*
 * Keeps a plain list of listeners; each of the three callbacks loops over that list with the same
 * arguments, so no listener can change what the next one receives.
 */
package com.ems.framework;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The one listener CustomizedViewPager installs. It passes every page change on to all the
 * listeners added to it, in the order they were added.
 */
public class ViewPagerObserver implements ViewPager.OnPageChangeListener {
	private List<ViewPager.OnPageChangeListener> listeners = new ArrayList<ViewPager.OnPageChangeListener>();

	/**
	 * A listener added twice is called twice per event; removeListener drops only one occurrence.
	 */
	public void addListener(ViewPager.OnPageChangeListener listener) {
		listeners.add(listener);
	}

	public void removeListener(ViewPager.OnPageChangeListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// The loop walks the list directly, so a listener must not add or remove listeners from
		// inside a callback, or the iteration fails.
		for (ViewPager.OnPageChangeListener listener : listeners) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		for (ViewPager.OnPageChangeListener listener : listeners) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		for (ViewPager.OnPageChangeListener listener : listeners) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
