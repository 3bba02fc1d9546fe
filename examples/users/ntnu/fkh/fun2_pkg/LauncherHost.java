package users.ntnu.fkh.fun2_pkg;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/** A short launcher host: it shows the pane of fun2.getModelPane inside its own frame. */
public class LauncherHost {

	public static JFrame start(String[] args) {
		JFrame frame = new JFrame("fun2 in a launcher");
		frame.add(fun2.getModelPane(args, frame));
		frame.setSize(fun2._getEjsAppletDimension());
		frame.setVisible(true);
		return frame;
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> start(args).setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE));
	}
}
