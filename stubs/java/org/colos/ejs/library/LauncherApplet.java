// Replacement for the library class org.colos.ejs.library.LauncherApplet, written from how
// fun2Applet and fun2's simulation call it.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.SwingUtilities;

@SuppressWarnings("removal")
public abstract class LauncherApplet extends javax.swing.JApplet {
	public Model _model;
	public Simulation _simulation;
	public View _view;

	/** The frame that holds this applet, or null when there is none. */
	public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

	/** Puts the content of the model's window of that name inside this applet. */
	public void captureWindow(Model model, String name) {
		getContentPane().add(model._getView().getComponent(name), BorderLayout.CENTER);
		validate();
	}
}
