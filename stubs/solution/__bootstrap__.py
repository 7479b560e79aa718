# Stand-in for the solution's __bootstrap__ module, which an install keeps in a jar of JPYTHON_JARS
# under pnp.home: it starts no solution, only names the configuration and closes the splash.

def run(config, applet=None, pyInstance=None, splashScreen=None, splashLabel=None):
    msg = 'Started the solution for configuration ' + config
    print msg
    if splashLabel is not None:
        splashLabel.setText(msg)
    if splashScreen is not None:
        splashScreen.dispose()
