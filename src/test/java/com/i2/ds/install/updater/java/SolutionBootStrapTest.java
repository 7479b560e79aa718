/*
 * Checks that startSolution, given pnp.home, a jar list holding an empty entry and a CONFIG name,
 * with a null loader and no window, reports the started configuration on the label.
 */
package com.i2.ds.install.updater.java;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import javax.swing.JLabel;

import org.junit.Test;

public class SolutionBootStrapTest {

	@Test
	public void startSolutionRunsTheConfigurationFromTheJarsOfPnpHome() throws Exception
	{
		Properties props = new Properties();
		props.setProperty("pnp.home", "target/pnp");
		props.setProperty("JPYTHON_JARS", "solution.jar,,other.jar");
		props.setProperty("CONFIG", "Sales");
		JLabel label = new JLabel();

		new SolutionBootStrap().startSolution(null, props, null, null, label);

		assertEquals("Started the solution for configuration Sales", label.getText());
	}
}
