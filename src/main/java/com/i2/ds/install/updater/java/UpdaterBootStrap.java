package com.i2.ds.install.updater.java;

import java.net.URL;
import java.net.URLClassLoader;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.util.Properties;

import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

import org.python.util.PythonInterpreter;

/**
 * Starts a Jython interpreter, adds pnp.home/jpython/updater.jar to sys.path and runs
 * updater.startUpdate.
 */
public class UpdaterBootStrap {

	// Locale strings
	private static final String sStartUpdater = "UBS_StartUpdater";
	private static final String sInstantiateUpdater = "UBS_InstantiateUpdater";
	private static final String sImportUpdater = "UBS_ImportUpdater";
	private static final String sExecuteUpdater = "UBS_ExecuteUpdater";

	// Constants corresponding to the property keys from the configuration file
	boolean bDebug = false; // controls whether to print out debug info
	private static final String sPNPHomeProp = "pnp.home";
	private static final String sPyUpdateName = "updater.jar";
	private static final String sPythonDir = "jpython";
	private static final String sPyClassProp = "i2.files";
	private static final String sDebugFlag = "DEBUG_FLAG";
	
	JWindow i2SplashScreen=null; 
	JPanel progressPanel=null;
	JLabel i2SplashLabel=null;

	// The python interpreter
	protected PythonInterpreter pyinterp;

	// The script to stand up the python interpreter
	protected String importSys = "import sys   \n";
	protected String printSys = "print sys.path    \n";
	/**
	 * The script reads i2SplashScreen and progressPanel as interpreter variables, so both must be
	 * set before it executes.
	 */
	protected String script = "from install.updater.jpython import updater   \n" +
				  "updater.startUpdate(i2SplashScreen=i2SplashScreen, progressPanel=progressPanel)   \n";


	/*******
	 *
	 * Method to start the updater bootstrap process. 
	 * @param loader - the class loader to be used by the JPython interpreter
	 * @param props - the properties from the configuration file 
	 *
	 *******/
	public void startUpdater(URLClassLoader loader, Properties props, JApplet applet, JWindow splashScreen, JPanel progressPanel, JLabel progressLabel)	throws Exception
	{

		// If debugging is enabled as a VM property, set out internal debuggin flag to show certain messages
		if (System.getProperty(sDebugFlag, "").equals("TRUE"))
			bDebug = true;

		String msg = AppLauncherLocale.getLocaleString(sStartUpdater);
		i2SplashScreen = splashScreen;
		this.progressPanel = progressPanel;
		i2SplashLabel = progressLabel;

		printMsg("\n\n***************** i2 SOLUTION UPDATER BOOTSTAP ****************\n\n");

		// Print out the java property set within the domain thread.
		printMsg("i2.files: " + System.getProperty(sPyClassProp));

		// All classloaders have one of these objects
		// Let's take a look at our URL for this bootstrap loader class
		ProtectionDomain pd = getClass().getProtectionDomain();
		CodeSource cs = pd.getCodeSource();
		URL url = cs.getLocation();
		printMsg("\nThe URL object for UpdaterBootStrap class is: " + url);

		// Now create the python interpreter
		printMsg("\n\nAbout to create the python interpreter instance...");
		msg = AppLauncherLocale.getLocaleString(sInstantiateUpdater);
		if(i2SplashLabel != null)
           	 i2SplashLabel.setText(msg);
		pyinterp = new PythonInterpreter();

		// Each class instance of the PythonInterpreter has a classloader
		pd = pyinterp.getClass().getProtectionDomain();
		cs = pd.getCodeSource();
		url = cs.getLocation();
		printMsg("\nThe URL object for the JPython instance is: " + url);
		printMsg("Successfully created the python interpreter instance");

		// Set the python sys.path variable to include our URL
		printMsg("\nAbout to append the sys path to include our JAR modules...");
		pyinterp.exec(importSys);

		// pnp.home is required; if it is missing, System.setProperty throws before the interpreter
		// is configured.
		String pnpHome = props.getProperty(sPNPHomeProp);
                System.setProperty(sPNPHomeProp,pnpHome);                
                // For pnp.home "/opt/p" this appends '/opt/p/jpython/updater.jar'. The path sits
                // inside a single-quoted Python literal, so it must not contain a quote.
                String thejPytCmd = "sys.path.append('" + pnpHome + "/" + sPythonDir + "/" + sPyUpdateName + "')";
		pyinterp.exec(thejPytCmd);
		printMsg("Modified the sys.path:");
		pyinterp.exec(printSys);

		// Now load this classes python file
		printMsg("\nAbout to start the python script:");
		msg = AppLauncherLocale.getLocaleString(sImportUpdater);
		if(i2SplashLabel != null)
           	 i2SplashLabel.setText(msg);
		// These must be set before exec(script), which passes both by name to startUpdate.
		pyinterp.set("i2SplashScreen",i2SplashScreen);
		pyinterp.set("progressPanel",progressPanel);
		printMsg(script);
		// The execute message is shown before the single exec that both imports and runs the
		// updater.
		msg = AppLauncherLocale.getLocaleString(sExecuteUpdater);
		if(i2SplashLabel != null)
           	 i2SplashLabel.setText(msg);
		pyinterp.exec(script);
		printMsg("Finished the python script...");

	}

	private void printMsg(String msg)
	{
	
		if (bDebug)
			System.out.println(msg);
	
	}

	/**
	 * Not implemented; always returns a placeholder string
	 */

	public Object getValue(String name) {

		return "Not implemented";

	}

	/**
	 * Not implemented; does nothing
	 *
	 **/

	public void setValue(String name, Object value) {

	}
}
