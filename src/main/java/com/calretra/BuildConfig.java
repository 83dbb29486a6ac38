package com.calretra;

public final class BuildConfig {
	
	
	public final static boolean DEBUG = true;
}
