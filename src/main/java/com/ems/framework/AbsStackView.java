package com.ems.framework;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Abstract View for StackViewController
 * 
 */
public abstract class AbsStackView extends LinearLayout {

	/**
	 * Common base type for page containers and the screens stacked inside them.
	 */
	public AbsStackView(Context context) {
		super(context);
	}

	/**
	 * Show next view
	 */
	public abstract View showNext(AbsStackView absStackView);

	/**
	 * Show back view
	 */
	public abstract boolean showBack();

	/**
	 * Select view on ViewPager
	 */
	public abstract void onPageSelected();
}
