// Replacement for the library class org.colos.ejs.library.control.swing.ControlSlider, written from
// how fun2View uses it.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

/** A slider of a double variable between minimum and maximum, showing its value in the format given. */
public class ControlSlider extends ControlElement {
	private final JSliderDouble slider = new JSliderDouble();

	public ControlSlider() {
		slider.addChangeListener(event -> changed(slider.getDoubleValue(), "action"));
	}

	@Override
	public Object getObject() { return slider; }

	@Override
	protected void setValue(String property, Object value) {
		if ("variable".equals(property)) slider.setDoubleValue(number(value));
		if ("minimum".equals(property)) slider.setDoubleMinimum(number(value));
		if ("maximum".equals(property)) slider.setDoubleMaximum(number(value));
		if ("format".equals(property)) slider.setFormat(String.valueOf(value));
	}
}
