# Stand-in for the install's Python updater, which an install keeps in <pnp.home>/jpython/updater.jar:
# it updates nothing, and says so.
from java.lang import System
from javax.swing import JLabel

def startUpdate(i2SplashScreen=None, progressPanel=None):
    msg = 'Nothing to update in ' + System.getProperty('pnp.home')
    print msg
    if progressPanel is not None:
        progressPanel.add(JLabel(msg))
