// Replacement for the library class org.colos.ejs.library.control.swing.ControlFrame, written from
// how fun2View uses it.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * A window. With waitForReset it shows only once the view has been reset. The window named like
 * the simulation, and one whose content a host has taken, never shows. Closing it runs onExit and,
 * with exit, ends the program.
 */
public class ControlFrame extends ControlElement {
	private final JFrame frame = new JFrame(EjsControl.getDefaultScreen());
	private boolean hasBeenReset;

	public ControlFrame() {
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				invoke("onExit");
				if (bool(properties.get("exit"))) System.exit(0);
			}
		});
	}

	@Override
	public Object getObject() { return frame; }

	/** The window's content. */
	@Override
	public Component getComponent() { return frame.getContentPane(); }

	@Override
	protected void setValue(String property, Object value) {
		if ("title".equals(property)) frame.setTitle(String.valueOf(value));
		if ("size".equals(property)) {
			String[] size = String.valueOf(value).split(",");
			frame.setSize(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
		}
		if ("visible".equals(property)) show();
	}

	@Override
	protected void reset() {
		hasBeenReset = true;
		show();
	}

	private void show() {
		frame.setVisible(bool(properties.get("visible")) && (hasBeenReset || !bool(properties.get("waitForReset")))
			&& !isHostedWindow() && SwingUtilities.getWindowAncestor(getComponent()) == frame);
	}
}
