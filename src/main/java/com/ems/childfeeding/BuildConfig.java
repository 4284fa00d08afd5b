package com.ems.childfeeding;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
