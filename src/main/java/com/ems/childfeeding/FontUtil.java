/*
 * Loads three font files from the assets once into a process-wide instance, then sets them on text
 * views by the file name each view carries as its content description. getInstance must be called
 * first; changeFont only looks fonts up in the map.
 */
package com.ems.childfeeding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives text views the app's fonts. A view names its font file in its content description; the
 * three fonts are loaded once from the assets.
 */
public class FontUtil {
	private static FontUtil instance;
	private Map<String, Typeface> typefaces = new HashMap<String, Typeface>();

	/**
	 * createFromAsset fails when a file is absent, so all three names must exist in the assets.
	 */
	private FontUtil(Context context) {
		for (String name : new String[] { "Roboto-Light.ttf", "Roboto-Medium.ttf", "Museo-700.ttf" }) {
			typefaces.put(name, Typeface.createFromAsset(context.getAssets(), name));
		}
	}

	public static synchronized FontUtil getInstance(Context context) {
		if (instance == null) {
			// The application context is passed on rather than the caller's, so the instance holds
			// no activity; synchronized keeps two threads from loading the fonts twice.
			instance = new FontUtil(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * Views that are not text views, or name no known font, are left as they are.
	 */
	public void changeFont(View... views) {
		for (View view : views) {
			// Null entries are skipped, since instanceof is false for null; a description such as
			// "Roboto-Medium.ttf" selects that typeface.
			if (view instanceof TextView && view.getContentDescription() != null) {
				Typeface typeface = typefaces.get(view.getContentDescription().toString());
				if (typeface != null) {
					((TextView) view).setTypeface(typeface);
				}
			}
		}
	}
}
