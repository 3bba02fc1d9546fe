package users.ntnu.fkh.fun2_pkg;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * A short applet host: it puts fun2Applet into a frame, with a code base where its classes load
 * from, calls init() and start(), and stop() when the frame closes.
 */
@SuppressWarnings("removal")
public class AppletHost {

	public static JFrame start() {
		JFrame frame = new JFrame("fun2Applet");
		fun2Applet applet = new fun2Applet();
		URL codeBase = fun2Applet.class.getProtectionDomain().getCodeSource().getLocation();
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return codeBase; }
			public URL getCodeBase() { return codeBase; }
			public String getParameter(String name) { return null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) {}
		});
		applet.setPreferredSize(fun2._getEjsAppletDimension());
		frame.add(applet);
		applet.init();
		applet.start();
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) { applet.stop(); }
		});
		frame.pack();
		frame.setVisible(true);
		return frame;
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> start().setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE));
	}
}
