// Replacement for the library class org.colos.ejs.library.control.swing.ControlButton, written from
// how fun2View uses it.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button that runs its action. */
public class ControlButton extends ControlElement {
	private final JButton button = new JButton();

	public ControlButton() {
		button.addActionListener(event -> changed(null, "action"));
	}

	@Override
	public Object getObject() { return button; }

	@Override
	protected void setValue(String property, Object value) {
		if ("text".equals(property)) button.setText(String.valueOf(value));
	}
}
