// Stand-in for an applet viewer: it runs one applet in a frame of its own, the part a browser plays.
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;

@SuppressWarnings("removal")
public class AppletHost {

	/** Runs the applet of the class named first, at the applet tag's size (881x436). */
	public static void main(String[] _args) throws Exception { open(_args[0]); }

	public static Applet open(String _className) throws Exception {
		Class<?> appletClass = Class.forName(_className);
		Applet applet = (Applet) appletClass.getDeclaredConstructor().newInstance();
		URL codeBase = appletClass.getProtectionDomain().getCodeSource().getLocation();
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }

			public URL getDocumentBase() { return codeBase; }

			public URL getCodeBase() { return codeBase; }

			public String getParameter(String _name) { return null; }

			public AppletContext getAppletContext() { return null; }

			public void appletResize(int _width, int _height) {}
		});
		JFrame frame = new JFrame(_className);
		applet.setPreferredSize(new Dimension(881, 436));
		frame.add(applet);
		frame.pack();
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent _e) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		applet.init();
		applet.start();
		frame.setVisible(true);
		return applet;
	}
}
