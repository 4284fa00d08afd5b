/*
 * Offers a static helper that shows a toast from any context, with the duration passed straight to
 * Toast.makeText.
 */
package com.ems.childfeeding;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

/**
 * The application object named in the manifest.
 */
public class App extends Application {

	public static void showToast(Context context, String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}
}
