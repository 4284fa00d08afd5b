package com.ems.framework;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ems.childfeeding.R;
import com.ems.childfeeding.view.dashboard.DashboardView;

/**
 * Page view , this is a container for a set of view, contains one view at a
 * time. The view can be manage by two method: show next view and back
 * 
 */
public abstract class PageView extends AbsStackView {
	/**
	 * Holds this page's screen stack. It is created in the constructor from onCreateMainView.
	 */
	private StackViewController stackManager;
	private IOnChangeViewListener onChangeViewListener;
	private BaseViewActivity activity;

	public abstract AbsStackView onCreateMainView();

	public PageView(BaseViewActivity activity) {
		super(activity);
		this.activity = activity;

		// onCreateMainView runs from this superclass constructor, before subclass fields are
		// initialised, so it must not depend on them.
		stackManager = new StackViewController(onCreateMainView(),
				PageView.this);
	}

	public BaseViewActivity getActivity() {
		return activity;
	}

	@Override
	public View showNext(AbsStackView sub) {
		// The screen that was visible before is returned and also passed to the listener along
		// with the new screen.
		AbsStackView pre_View = stackManager.showNext(sub);
		if (getOnChangeViewListener() != null) {
			getOnChangeViewListener().onNext(pre_View, sub);
		}
		// Show Arrow
		// Every forward move shows the back arrow. showBack hides it again only when it returns to
		// a DashboardView.
		activity.arrow.setVisibility(View.VISIBLE);

		return pre_View;
	}

	public void showMain() {
		stackManager.showMain();
	}

	public AbsStackView getCurrentView() {
		return stackManager.getCurrentView();
	}

	@Override
	public boolean showBack() {
		boolean bBackHome = false;

		AbsStackView currentView = stackManager.getCurrentView();
		AbsStackView willView = stackManager.showBack();

		// A null result means the stack was already empty. Back then leaves this page and asks the
		// activity to return to position 0.
		if (willView == null) {
			bBackHome = goHome();
		} else {
			Animation anim = AnimationUtils.loadAnimation(activity,
					R.anim.anim_left_to_current);
			willView.startAnimation(anim);

			if (willView instanceof DashboardView) {
				activity.arrow.setVisibility(View.GONE);
			}

			// True tells the key handler that the back press was consumed.
			bBackHome = true;
			if (getOnChangeViewListener() != null) {
				getOnChangeViewListener().onBack(currentView, willView);
			}
		}
		return bBackHome;
	}

	/**
	 * Go to home view
	 */
	public boolean goHome() {
		return activity.onGoHome();
	}

	public IOnChangeViewListener getOnChangeViewListener() {
		return onChangeViewListener;
	}

	public void setOnChangeViewListener(
			IOnChangeViewListener onChangeViewListener) {
		this.onChangeViewListener = onChangeViewListener;
	}

	@Override
	public void onPageSelected() {

		// Only the visible screen is notified. Screens lower in the stack are not.
		stackManager.getCurrentView().onPageSelected();
	}
}
