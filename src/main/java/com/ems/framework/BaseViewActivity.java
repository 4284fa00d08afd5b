/*
 * Hosts the app's pages in a ViewPager under a custom title bar. onCreate creates the page list,
 * lets the subclass fill it through onRegisterPages and registerPage, and only then builds the
 * adapter from it. The back key and taps on the title bar both go to the current page's top view,
 * which pops its own stack. If that pop finds nothing, the pager jumps to the first page. If
 * nothing handles the key at all, it falls through to the default activity handling. The menu
 * button opens a dialog whose callbacks open a web page or a share dialog.
 */
package com.ems.framework;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.childfeeding.dialog.MenuDialog;
import com.ems.childfeeding.dialog.ShareDialog;
import com.google.android.maps.MapActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Main activity for this program
 * 
 */
public abstract class BaseViewActivity extends MapActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {
	/**
	 * Position in this list equals position in the pager, and onKeyDown and onPageSelected both
	 * rely on that. The list is null until onCreate runs.
	 */
	List<PageView> pages;

	/**
	 * This is called from onCreate after the list exists and before the adapter is built.
	 * Implementations call registerPage once per page.
	 */
	protected abstract void onRegisterPages();

	private ViewPager viewPager;
	private TextView textActionBar;
	/**
	 * This is public so that PageView can show the arrow after a forward move and hide it on
	 * returning to a DashboardView.
	 */
	public ImageView arrow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		findViewById(R.id.groupArrow).setOnClickListener(this);
		textActionBar = (TextView) findViewById(R.id.txtTitleBar);
		arrow = (ImageView) findViewById(R.id.arrow_tabar);
		ImageView btnMenu = (ImageView) findViewById(R.id.btnMenu);

		textActionBar.setText("Child Feeding Guide");
		FontUtil.getInstance(this).changeFont(textActionBar);

		// The list must be created before onRegisterPages runs, because registerPage adds to it.
		pages = new ArrayList<PageView>();

		// Register all pages
		onRegisterPages();

		// Init Page View
		viewPager = onInitViewPages();

		textActionBar.setOnClickListener(this);
		arrow.setOnClickListener(this);
		btnMenu.setOnClickListener(this);
	}

	/**
	 * Register new Page
	 * 
	 * @param view
	 */
	public void registerPage(PageView view) {
		// The order of calls sets the order of the pages in the pager.
		getPages().add(view);
	}

	public ViewPager onInitViewPages() {
		ViewPager viewPager = (ViewPager) findViewById(R.id.viewPages);
		ViewPagerAdapter adapter = new ViewPagerAdapter(this, getPages());
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		return viewPager;
	}

	public List<PageView> getPages() {
		return pages;
	}

	public ViewPager getViewPager() {
		return viewPager;
	}

	/**
	 * Go to home screen
	 */
	public boolean onGoHome() {
		// Check if it's in child screen
		boolean bOnHome = false;
		// This jumps only when the pager is not on the first page, and it does so without a smooth
		// scroll. If the first page is already showing, it returns false, so the back press is
		// left unhandled.
		if (getViewPager().getCurrentItem() > 0) {
			getViewPager().setCurrentItem(0, false);
			bOnHome = true;
		}
		return bOnHome;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			int position = getViewPager().getCurrentItem();
			// Back goes to the top view of the current page's stack. For a StackView, that means
			// showBack.
			PageView currentPage = getPages().get(position);
			AbsStackView absView = currentPage.getCurrentView();
			boolean bKeyBack = absView.onKeyDown(keyCode, event);
			if (bKeyBack) {
				// This was handled by the current view
				return true;
			}
		}
		// This is reached for other keys, or when the page had nothing to pop and the pager was
		// already on page 0.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// This forwards to the PageView, which passes it on to its current stack view.
		PageView page = getPages().get(position);
		page.onPageSelected();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.arrow_tabar:
		case R.id.groupArrow:
		case R.id.txtTitleBar:
			// A tap on the title bar, arrow or arrow group acts like the back key by calling
			// onKeyDown directly. The boolean that comes back is ignored.
			KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
					KeyEvent.KEYCODE_BACK);
			onKeyDown(KeyEvent.KEYCODE_BACK, keyEvent);
			break;
		case R.id.btnMenu:
			MenuDialog.OnClickMenu onClickMenu = new MenuDialog.OnClickMenu() {

				@Override
				public void OnClickBtnVisitWeb() {
					// The URI opens in whichever app handles ACTION_VIEW for it.
					Intent intent = new Intent(Intent.ACTION_VIEW, 
							  Uri.parse("http://www.mealtime-help.example"));
							startActivity(intent);
				}

				@Override
				public void OnClickBtnShare() {
					// BaseViewActivity.this is needed here because inside the anonymous callback,
					// plain "this" refers to the callback.
					new ShareDialog(BaseViewActivity.this).show();
				}
			};
			MenuDialog dialog = new MenuDialog(this, onClickMenu);
			dialog.show();
			break;
		}
	}

}
