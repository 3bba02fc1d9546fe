// Replacement for the library class org.colos.ejs.library.control.swing.ControlDrawingPanel,
// written from how fun2View uses it.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementImage;

/**
 * A drawing panel showing minimumX..maximumX by minimumY..maximumY. autoscaleX and autoscaleY are
 * only given as false, so the ranges are always the ones set.
 */
public class ControlDrawingPanel extends ControlElement {
	private final DrawingPanel2D panel = new DrawingPanel2D();

	@Override
	public Object getObject() { return panel; }

	@Override
	protected void add(ControlElement child) { panel.addElement((ElementImage) child.getObject()); }

	@Override
	protected void setValue(String property, Object value) {
		if ("minimumX".equals(property)) panel.xmin = number(value);
		if ("maximumX".equals(property)) panel.xmax = number(value);
		if ("minimumY".equals(property)) panel.ymin = number(value);
		if ("maximumY".equals(property)) panel.ymax = number(value);
		if ("square".equals(property)) panel.square = bool(value);
		panel.repaint();
	}
}
