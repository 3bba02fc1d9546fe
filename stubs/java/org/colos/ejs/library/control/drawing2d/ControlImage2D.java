// Replacement for the library class org.colos.ejs.library.control.drawing2d.ControlImage2D, written
// from how fun2View uses it.
package org.colos.ejs.library.control.drawing2d;

import javax.swing.ImageIcon;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.tools.ResourceLoader;

/** A picture read from imageFile, turned about the origin by the angle that transformation gives. */
public class ControlImage2D extends ControlElement {
	private final ElementImage image = new ElementImage();

	@Override
	public Object getObject() { return image; }

	@Override
	protected void setValue(String property, Object value) {
		if ("trueSize".equals(property)) image.trueSize = bool(value);
		if ("transformation".equals(property)) image.angle = number(value);
		if ("imageFile".equals(property)) {
			ImageIcon icon = ResourceLoader.getIcon(String.valueOf(value));
			image.image = icon == null ? null : icon.getImage();
		}
		if (parent != null) parent.getComponent().repaint();
	}
}
