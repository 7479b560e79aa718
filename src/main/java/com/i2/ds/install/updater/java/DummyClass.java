/*
 * Resolves resource names relative to this class's package via its loader.
 */
package com.i2.ds.install.updater.java;

import java.net.URL;

public class DummyClass {
    public URL getResource(String name) {
	return getClass().getResource(name);
    }
}
