/*
 * Checks that startUpdater, with a null loader and window and only pnp.home set, adds a label
 * reporting nothing to update as the panel's first child.
 */
package com.i2.ds.install.updater.java;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

public class UpdaterBootStrapTest {

	@Test
	public void startUpdaterRunsTheUpdaterOfPnpHome() throws Exception
	{
		Properties props = new Properties();
		props.setProperty("pnp.home", "target/pnp");
		JPanel panel = new JPanel();
		JLabel label = new JLabel();

		new UpdaterBootStrap().startUpdater(null, props, null, null, panel, label);

		assertEquals("Nothing to update in target/pnp", ((JLabel) panel.getComponent(0)).getText());
		// The expected text comes from AppLauncherLocale, so the check holds under any locale.
		assertEquals(AppLauncherLocale.getLocaleString("UBS_ExecuteUpdater"), label.getText());
	}
}
