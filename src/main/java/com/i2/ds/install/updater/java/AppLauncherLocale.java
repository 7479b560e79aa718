/*
 * Returns localized strings by key from one bundle loaded at class initialization.
 */
package com.i2.ds.install.updater.java;

import java.util.ResourceBundle;

public class AppLauncherLocale {
	
	public static ResourceBundle rb = ResourceBundle.getBundle( "com.i2.ds.install.updater.java.AppLauncher");
	
	public static String getLocaleString(String key) {
		// Unknown keys throw MissingResourceException.
		return rb.getString(key);
	}
	
}
