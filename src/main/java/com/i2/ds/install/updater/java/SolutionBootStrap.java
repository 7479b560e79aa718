package com.i2.ds.install.updater.java;

import java.net.URL;
import java.net.URLClassLoader;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.util.Properties;

import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JWindow;

import org.python.util.PythonInterpreter;

/**
 * Starts a Jython interpreter, puts the configured JARs on sys.path and hands control to the
 * __bootstrap__ module's run function.
 */
public class SolutionBootStrap {

	// Locale strings
	private static final String sStartSolution = "SBS_StartSolution";
	private static final String sInstantiateSolution = "SBS_InstantiateSolution";
	private static final String sImportSolution = "SBS_ImportSolution"; 
	private static final String sExecuteSolution = "SBS_ExecuteSolution"; 

	// Constants corresponding to the property keys from the configuration file
	boolean bDebug = false; // controls whether to print out debug info
	private static final String sAppletMode = "APPLET_MODE";
	private static final String sDebugFlag = "DEBUG_FLAG";
	private static String sJPythonJARs = "JPYTHON_JARS";
	private static String sPNPHomeProp = "pnp.home";
	private static String sPyClassProp = "i2.files";
	private static String sConfigProp = "CONFIG";
	/**
	 * runCmdEnd passes keyword names that must match the variables set on the interpreter before
	 * runCommand executes.
	 */
	private static String runCmdStart = "__bootstrap__.run('";
	private static String runCmdEnd = "', applet=applet, pyInstance=pyInstance, splashScreen=splashScreen, splashLabel=splashLabel)   \n";
	
	JWindow i2SplashScreen=null;
	JLabel i2SplashLabel=null;

	
	
	// The python interpreter
	protected PythonInterpreter pyinterp;

	// The script to stand up the python interpreter
	protected String importSys = "import sys   \n";
	protected String printSys = "print 'sys.path --->', sys.path    \n";
	protected String printFile = "from java.lang import System    \nprint 'JPython view of i2.files:', System.getProperty('i2.files')   \n";
	protected String script = "import __bootstrap__   \n";

	/*******
	 *
	 * Method to start the solution bootstrap process
	 * @param loader - the class loader to be used by the JPython interpreter
	 * @param props - the properties from the configuration file
	 *
	 *******/
	public void startSolution(URLClassLoader loader, Properties props, JApplet applet, JWindow splashScreen, JLabel progressLabel) throws Exception
	{

		// If debugging is enabled as a VM property, set out internal debuggin flag to show certain messages
		if (System.getProperty(sDebugFlag, "").equals("TRUE"))
			bDebug = true;
                
                String msg = AppLauncherLocale.getLocaleString(sStartSolution);
                
                
                i2SplashScreen = splashScreen;
                i2SplashLabel = progressLabel;

		printMsg("\n\n***************** i2 SOLUTION BOOTSTRAP ****************\n\n");
                
                // CONFIG is placed inside a single-quoted Python literal, so it must not contain a
                // quote or newline; if it is missing, run('') is called.
                String runCommand = runCmdStart + props.getProperty(sConfigProp, "") + runCmdEnd; 
		
		printMsg("Configuration starter: " + runCommand);
		
		// Print out the java property set within the domain thread.
		printMsg("i2.files: " + System.getProperty(sPyClassProp));

		// All classloaders have one of these objects
		ProtectionDomain pd = getClass().getProtectionDomain();
		CodeSource cs = pd.getCodeSource();
		URL url = cs.getLocation();
		printMsg("The URL object for SolutionBootStrap class is: " + url);
		// Now create the python interpreter
		printMsg("\n\nAbout to create the python interpreter instance");
                
                msg = AppLauncherLocale.getLocaleString(sInstantiateSolution);
                
                 // The splash label may be null; progress text is then skipped.
                 if(i2SplashLabel != null)
                i2SplashLabel.setText(msg);
                
		pyinterp = new PythonInterpreter();

		// Each class instance of the PythonInterpreter has a classloader
		pd = pyinterp.getClass().getProtectionDomain();
		cs = pd.getCodeSource();
		url = cs.getLocation();
		printMsg("The URL object for the JPython instance is: " + url);
		printMsg("Successfully created the python interpreter instance");

		// Set the python sys.path variable to include our URL
		printMsg("About to append the python path to include our JAR modules");
		pyinterp.exec(importSys);

                // JPYTHON_JARS and pnp.home are required: a missing pnp.home makes
                // System.setProperty throw, and a missing JPYTHON_JARS fails at lastIndexOf.
                String jars = props.getProperty(sJPythonJARs);
                String pnpHome = props.getProperty(sPNPHomeProp);
                System.setProperty(sPNPHomeProp,pnpHome);
                String currentJar = "";

                printMsg(sJPythonJARs + " ----> " + jars);
                String base = pnpHome + "/";
                int indexOfLast = 0;              
                while ((indexOfLast = jars.lastIndexOf(',')) != -1)
                {
                        currentJar = jars.substring(indexOfLast+1);
                        jars = jars.substring(0, indexOfLast);
                        if (currentJar.length() == 0)
                                continue;
                        
			String thejPytCmd = "sys.path.append('" + base + currentJar + "')";
			pyinterp.exec(thejPytCmd);
                }
                // The first entry is appended unchecked, so an empty list or a leading comma
                // appends the bare base "/h/".
                pyinterp.exec("sys.path.append('" + base + jars + "')");

		pyinterp.exec(printSys);
		pyinterp.exec(printFile);

		// Now load this classes python file
		printMsg("About to set the applet and pyInstance variables");
		// These names must be set before runCommand executes because it passes them as keyword
		// arguments.
		pyinterp.set("applet",applet);
		pyinterp.set("pyInstance",pyinterp);
		pyinterp.set("splashScreen",i2SplashScreen);
		pyinterp.set("splashLabel",i2SplashLabel);
		
		printMsg("About to start the python script...");
                msg = AppLauncherLocale.getLocaleString(sImportSolution);
                 if(i2SplashLabel != null)
                   i2SplashLabel.setText(msg);
		// The import must come before runCommand, which refers to __bootstrap__.
		pyinterp.exec(script);
		
		msg = AppLauncherLocale.getLocaleString(sExecuteSolution);
		 if(i2SplashLabel != null)
                   i2SplashLabel.setText(msg);
		printMsg("Executing the Solution script: " + runCommand);
		pyinterp.exec(runCommand);

		printMsg("Finished the python script...");

	}

	/**
	 * Output goes to stdout only when bDebug is set.
	 */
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

	public void test()
	{
		System.out.println("Yahoo!");
	}

}
