package com.i2.ds.install.updater.java;

import java.util.ResourceBundle;

public class AppLauncherLocale {
	
	public static ResourceBundle rb = ResourceBundle.getBundle( "com.i2.ds.install.updater.java.AppLauncher");
	
	public static String getLocaleString(String key) {
		String str = "";
		str = rb.getString(key);
		
		return str;
	}
	
}
