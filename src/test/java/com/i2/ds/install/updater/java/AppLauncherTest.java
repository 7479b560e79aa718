/*
 * Starts AppLauncher in a separate JVM on the test's classpath with the stub properties file,
 * writing its output to a temporary file. It then checks that the launcher exits with code 0
 * within two minutes and that the updater message comes before the solution message.
 */
package com.i2.ds.install.updater.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class AppLauncherTest {

	// Needs a display for the splash window (xvfb-run where there is none)
	@Test
	public void mainRunsTheUpdaterThenTheSolutionWithDebugLinesAndExits() throws Exception
	{
		File out = File.createTempFile("launcher", ".out");
		out.deleteOnExit();
		String java = System.getProperty("java.home") + "/bin/java";
		// Merging stderr into stdout keeps messages from both streams in one ordered file, which
		// the order check needs.
		Process launcher = new ProcessBuilder(java, "-DDEBUG_FLAG=TRUE", "-cp", System.getProperty("java.class.path"),
			AppLauncher.class.getName(), "stubs/launcher.properties").redirectErrorStream(true).redirectOutput(out).start();

		assertTrue("the launcher did not exit by itself", launcher.waitFor(2, TimeUnit.MINUTES));
		String printed = new String(Files.readAllBytes(out.toPath()));
		assertEquals(printed, 0, launcher.exitValue());
		assertTrue(printed, printed.contains("Nothing to update in target/pnp"));
		assertTrue(printed, printed.indexOf("Nothing to update in target/pnp") < printed.indexOf("Started the solution for configuration Demo"));
		assertTrue(printed, printed.contains("***************** i2 SOLUTION BOOTSTRAP ****************"));
	}
}
