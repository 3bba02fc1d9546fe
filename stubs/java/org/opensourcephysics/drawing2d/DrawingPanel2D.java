// Replacement for the library class org.opensourcephysics.drawing2d.DrawingPanel2D, written from how
// fun2View and ControlDrawingPanel use it.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/** Draws its pictures in world coordinates xmin..xmax by ymin..ymax; square keeps one unit the same length on both axes. */
public class DrawingPanel2D extends javax.swing.JPanel {
	public double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
	public boolean square;
	private final List<ElementImage> elements = new ArrayList<>();

	public DrawingPanel2D() { setBackground(Color.WHITE); }

	public void addElement(ElementImage element) {
		elements.add(element);
		repaint();
	}

	/** The pixel of a world point. */
	public Point2D toPixel(double x, double y) {
		double scaleX = getWidth() / (xmax - xmin), scaleY = getHeight() / (ymax - ymin);
		if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
		return new Point2D.Double(getWidth() / 2.0 + (x - (xmin + xmax) / 2) * scaleX, getHeight() / 2.0 - (y - (ymin + ymax) / 2) * scaleY);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		for (ElementImage element : elements) element.draw(this, (Graphics2D) g);
	}
}
