// Stand-in for the Open Source Physics runtime settings that the simulation reads and sets.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
	public static boolean loadTranslatorTool = true;
	public static boolean loadVideoTool = true;
	public static boolean loadDataTool = true;
	public static boolean loadFourierTool = true;
	public static boolean loadExportTool = true;

	/** No launcher runs the programs here. */
	public static boolean isLauncherMode() { return false; }

	/** Sets the installed look and feel of that name or class name, and whether it decorates the windows. */
	public static void setLookAndFeel(boolean _decorate, String _name) {
		JFrame.setDefaultLookAndFeelDecorated(_decorate);
		JDialog.setDefaultLookAndFeelDecorated(_decorate);
		String lookAndFeel = _name;
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
			if (info.getName().equalsIgnoreCase(_name)) lookAndFeel = info.getClassName();
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception _exc) {
			System.err.println("Look and feel not found: " + _name);
		}
	}
}
