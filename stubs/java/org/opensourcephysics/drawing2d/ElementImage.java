// Replacement for the library class org.opensourcephysics.drawing2d.ElementImage, written from how
// fun2View and ControlImage2D use it.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Point2D;

/** A picture centred at the origin and turned counter-clockwise by angle radians. */
public class ElementImage {
	public Image image;
	public double angle;
	/** Drawn at its pixel size, else one world unit by one. */
	public boolean trueSize;

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		if (image == null) return;
		Point2D origin = panel.toPixel(0, 0), corner = panel.toPixel(1, 1);
		int width = trueSize ? image.getWidth(null) : (int) (corner.getX() - origin.getX());
		int height = trueSize ? image.getHeight(null) : (int) (origin.getY() - corner.getY());
		Graphics2D turned = (Graphics2D) g.create();
		turned.translate(origin.getX(), origin.getY());
		turned.rotate(-angle);
		turned.drawImage(image, -width / 2, -height / 2, width, height, null);
		turned.dispose();
	}
}
