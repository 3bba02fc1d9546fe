// Replacement for the library class org.colos.ejs.library.control.swing.ControlPanel, written from
// how fun2View uses it.
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/** A panel; its layout, parent and position are set as for every element. */
public class ControlPanel extends ControlElement {
	private final JPanel panel = new JPanel();

	@Override
	public Object getObject() { return panel; }

	@Override
	protected void setValue(String property, Object value) {}
}
