// Stand-in for the simulation runtime's LauncherApplet: an applet that shows a model's window inside itself.
package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
	public Model _model;
	public Simulation _simulation;
	public View _view;

	/** The Frame that holds the applet, or null. */
	public Frame getParentFrame() {
		return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
	}

	/** Shows the content of the model's window inside the applet; that window stays closed. */
	public void captureWindow(Model _theModel, String _name) {
		getContentPane().add(_theModel._getView().getComponent(_name));
		_theModel._getView().getElement(_name).setProperty("visible", "false");
		validate();
	}
}
