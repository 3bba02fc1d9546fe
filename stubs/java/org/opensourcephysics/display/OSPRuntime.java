// Replacement for the library class org.opensourcephysics.display.OSPRuntime, written from how fun2
// and fun2Applet use it.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
	/** Whether the library's tools are to be loaded; this replacement has none of them. */
	public static boolean loadTranslatorTool = true, loadDataTool = true, loadFourierTool = true, loadExportTool = true;

	/** Programs here run on their own, never inside the library's launcher. */
	public static boolean isLauncherMode() { return false; }

	/**
	 * Installs a look and feel by its name, such as Metal or Nimbus, or by its class name, and
	 * whether frames and dialogs get its decorations. A name that matches nothing leaves the
	 * default look after a warning.
	 */
	public static void setLookAndFeel(boolean decorations, String name) {
		String className = name;
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
			if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
		try {
			UIManager.setLookAndFeel(className);
			JFrame.setDefaultLookAndFeelDecorated(decorations);
			JDialog.setDefaultLookAndFeelDecorated(decorations);
		}
		catch (Exception exc) {
			System.err.println("Look and feel not found: " + name + ". The default look is used.");
		}
	}
}
