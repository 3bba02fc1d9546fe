// Replacement for the library class org.colos.ejs.library.control.swing.ControlRadioButton, written
// from how fun2View uses it.
package org.colos.ejs.library.control.swing;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

/** A radio button bound to a boolean variable. The radio buttons of one panel form one group. */
public class ControlRadioButton extends ControlElement {
	private final JRadioButton button = new JRadioButton();

	public ControlRadioButton() {
		button.addActionListener(event -> changed(button.isSelected(), "action"));
	}

	@Override
	public Object getObject() { return button; }

	@Override
	protected void setValue(String property, Object value) {
		if ("text".equals(property)) button.setText(String.valueOf(value));
		if ("variable".equals(property)) button.setSelected(bool(value));
		if ("parent".equals(property)) {
			JComponent panel = (JComponent) button.getParent();
			ButtonGroup group = (ButtonGroup) panel.getClientProperty(ButtonGroup.class);
			if (group == null) panel.putClientProperty(ButtonGroup.class, group = new ButtonGroup());
			group.add(button);
		}
	}
}
