// Replacement for the library class org.colos.ejs.library.control.swing.ControlTwoStateButton,
// written from how fun2View uses it.
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/** A button that, while its variable is true, shows imageOn and runs actionOn, else imageOff and actionOff. */
public class ControlTwoStateButton extends ControlElement {
	private final JButton button = new JButton();
	private Icon iconOn, iconOff;

	public ControlTwoStateButton() {
		button.addActionListener(event -> changed(null, bool(properties.get("variable")) ? "actionOn" : "actionOff"));
	}

	@Override
	public Object getObject() { return button; }

	@Override
	protected void setValue(String property, Object value) {
		if ("imageOn".equals(property)) iconOn = ResourceLoader.getIcon(String.valueOf(value));
		if ("imageOff".equals(property)) iconOff = ResourceLoader.getIcon(String.valueOf(value));
		button.setIcon(bool(properties.get("variable")) ? iconOn : iconOff);
	}
}
