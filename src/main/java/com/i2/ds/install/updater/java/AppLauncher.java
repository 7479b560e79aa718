/*
 * Loads the properties file named by the first argument, shows a centred splash window, then runs
 * the updater and after it the solution. Both runs share one class loader, built from the location
 * AppLauncher itself was loaded from, and get the same splash window and progress label; the
 * updater also gets the panel.
 */
package com.i2.ds.install.updater.java;

import java.awt.BorderLayout;
import java.io.FileInputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

public class AppLauncher {

	/*******
	 *
	 * Starts the updater and then the solution
	 * @param args - args[0] is the configuration file
	 *
	 *******/
	public static void main(String[] args) throws Exception
	{
		Properties props = new Properties();
		// With no argument, args[0] throws ArrayIndexOutOfBoundsException before any window is
		// shown.
		FileInputStream in = new FileInputStream(args[0]);
		props.load(in);
		in.close();

		// The splash window with its progress label and panel
		JLabel progressLabel = new JLabel();
		JPanel progressPanel = new JPanel();
		JWindow splashScreen = new JWindow();
		splashScreen.getContentPane().add(progressLabel, BorderLayout.NORTH);
		splashScreen.getContentPane().add(progressPanel, BorderLayout.CENTER);
		splashScreen.setSize(400, 120);
		// A null reference component centres the window on the screen.
		splashScreen.setLocationRelativeTo(null);
		splashScreen.setVisible(true);

		URLClassLoader loader = new URLClassLoader(new URL[] { AppLauncher.class.getProtectionDomain().getCodeSource().getLocation() });
		new UpdaterBootStrap().startUpdater(loader, props, null, splashScreen, progressPanel, progressLabel);
		// Runs only after startUpdater has returned, so the solution starts from whatever the
		// updater left in place.
		new SolutionBootStrap().startSolution(loader, props, null, splashScreen, progressLabel);
	}
}
