package com.google.android.maps;

import android.app.Activity;

/**
 * Stand-in for the MapActivity of the device's Google Maps add-on, which is not on Maven Central.
 * The app shows no map; this only lets its activities extend the class as they are written.
 */
public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
