/*
 * Reads go straight to the private "config" preferences file. Writes go through one editor made in
 * the constructor and reach the file, and later reads, only when commit runs. Two instances have
 * separate editors, so a commit on one does not save the other's puts.
 */
package com.gzone.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small settings store over SharedPreferences. Values put here are kept once commit is called.
 */
public class ConfigManager {
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	public ConfigManager(Context context) {
		preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		editor.putBoolean(key, value);
	}

	public void putInt(String key, int value) {
		editor.putInt(key, value);
	}

	public void commit() {
		editor.commit();
	}
}
