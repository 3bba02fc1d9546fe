// Replacement for the library class org.colos.ejs.library.control.swing.JSliderDouble, written from
// how fun2View and ControlSlider use it.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

/** A JSlider holding a double between a minimum and a maximum, shown in its border in a given format. */
public class JSliderDouble extends JSlider {
	private static final int STEPS = 1000;
	private double minimum = 0, maximum = 1, value;
	private DecimalFormat format;

	public JSliderDouble() {
		super(0, STEPS, 0);
	}

	public double getDoubleValue() { return value; }

	public void setDoubleValue(double value) {
		this.value = value;
		super.setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
		showValue();
	}

	/** A move of the slider itself. */
	@Override
	public void setValue(int position) {
		if (position == getValue()) return;
		value = minimum + (maximum - minimum) * position / STEPS;
		super.setValue(position);
		showValue();
	}

	public void setDoubleMinimum(double minimum) {
		this.minimum = minimum;
		setDoubleValue(value);
	}

	public void setDoubleMaximum(double maximum) {
		this.maximum = maximum;
		setDoubleValue(value);
	}

	public void setFormat(String pattern) {
		format = new DecimalFormat(pattern);
		showValue();
	}

	private void showValue() {
		if (format != null) setBorder(BorderFactory.createTitledBorder(format.format(value)));
	}
}
