/*
 * Main screen that hosts the dashboard as its page and counts its own creations in ConfigManager
 * to decide when to show a rating dialog.
 */
package com.ems.childfeeding;

import android.os.Bundle;

import com.ems.childfeeding.dialog.RateDialog;
import com.ems.childfeeding.view.dashboard.DashboardParent;
import com.ems.framework.BaseViewActivity;
import com.gzone.common.ConfigManager;

public class MainActivity extends BaseViewActivity {

	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onRegisterPages() {
		registerPage(new DashboardParent(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// show rate
		ConfigManager configManager = new ConfigManager(this);
		boolean noRate = configManager.getBoolean("no_rate", false);
		int rateCount = configManager.getInt("rate_count", 0);
		rateCount++;
		configManager.putInt("rate_count", rateCount);
		configManager.commit();
		// The count is saved before this check. Starting from 0, the fourth onCreate reaches 4 (>
		// 3), shows the dialog and resets the count to 0, unless "no_rate" is true. In that case
		// the count keeps rising and no dialog appears.
		if(!noRate && rateCount > 3) {
			configManager.putInt("rate_count", 0);
			configManager.commit();
			RateDialog rateDialog = new RateDialog(this);
			rateDialog.show();
		}
	}
}
