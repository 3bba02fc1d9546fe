/*
 * Drives the model's own window as a user would, through the play/pause button, the reset button,
 * the period slider and the two radio buttons, then reads the model's variables and the view's
 * elements. JUnit makes a new instance per test, so each test gets a fresh model and window, and
 * closeWindows disposes them afterwards. The static helpers onEdt and icon are shared with the
 * other test classes.
 */
package users.ntnu.fkh.fun2_pkg;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Test;

/** The jobs of the program's own window, each reached as a user reaches it. */
public class fun2Test {
	/**
	 * A field initializer, so every test gets its own model.
	 */
	private final fun2 model = new fun2(new String[0]);
	private final fun2View view = model._view;

	/**
	 * invokeAndWait returns only after the action ran on the event thread, so the next assertion
	 * sees its result; it must not be called from that thread.
	 */
	static void onEdt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

	/**
	 * The icon's description is its file path, checked by its ending.
	 */
	static String icon(AbstractButton button) { return ((ImageIcon) button.getIcon()).getDescription(); }

	/**
	 * The slider shows the period in its titled border, as in T=3.00s.
	 */
	private String slider() { return ((TitledBorder) view.sliderT.getBorder()).getTitle(); }

	@After
	public void closeWindows() throws Exception {
		onEdt(() -> Arrays.stream(Frame.getFrames()).forEach(Frame::dispose));
	}

	@Test
	public void startShowsTheWindowAndItsParts() {
		// Only the model's drawing frame is visible at start, which relies on earlier windows
		// being disposed.
		Frame[] shown = Arrays.stream(Frame.getFrames()).filter(Frame::isVisible).toArray(Frame[]::new);
		assertArrayEquals(new Frame[] { (Frame) view.drawingFrame }, shown);
		assertEquals("Frame", shown[0].getTitle());
		assertEquals(new Dimension(359, 407), shown[0].getSize());
		// Compared as text, so all four bounds show in one failure message.
		assertEquals(Arrays.toString(new double[] { -10, 10, -10, 10 }),
			Arrays.toString(new double[] { view.drawingPanel.xmin, view.drawingPanel.xmax, view.drawingPanel.ymin, view.drawingPanel.ymax }));
		assertEquals(100, view.image.image.getWidth(null));
		assertEquals("T=3.00s", slider());
		assertTrue(view.radioButton.isSelected() && !view.radioButton2.isSelected());
		assertEquals("A B reset", view.radioButton.getText() + " " + view.radioButton2.getText() + " " + view.reset.getText());
		assertTrue(icon(view.twoStateButton).endsWith("/play.gif"));
	}

	@Test
	public void playThenPauseTurnsThePicture() throws Exception {
		onEdt(view.twoStateButton::doClick);
		assertTrue(model._simulation.isPlaying());
		// About 400 ms of play lets the timer make some steps.
		Thread.sleep(400);
		onEdt(view.twoStateButton::doClick);
		assertTrue(model._simulation.isPaused());
		assertTrue(icon(view.twoStateButton).endsWith("/play.gif"));
		double t = model.t, steps = t / model.dt;
		assertTrue(steps >= 1);
		// t is a whole number of steps of dt.
		assertEquals(Math.round(steps), steps, 1e-9);
		assertEquals(2 * Math.PI * t / model.T, model.cta, 1e-9);
		// The picture's angle is the model's cta, unchanged.
		assertEquals(model.cta, view.image.angle, 0);
		// No step comes after a pause, so t holds.
		Thread.sleep(200);
		assertEquals(t, model.t, 0);
	}

	@Test
	public void resetBringsBackTheStartValues() throws Exception {
		// All on the event thread in one go: play, picture B, slider to 100, one step, then reset.
		onEdt(() -> {
			view.twoStateButton.doClick();
			view.radioButton2.doClick();
			view.sliderT.setValue(100);
			model._stepModel();
			view.reset.doClick();
		});
		assertTrue(model._simulation.isPaused());
		// Reset pauses and restores every start value: angle and time 0, period 3, mode A and
		// fun2.gif.
		assertEquals("0.0 0.0 3.0 true ../_data/fun2.gif", model.cta + " " + model.t + " " + model.T + " " + model.modeA + " " + model.image);
		assertEquals("T=3.00s", slider());
		assertTrue(view.radioButton.isSelected() && !view.radioButton2.isSelected());
		assertTrue(icon(view.twoStateButton).endsWith("/play.gif"));
	}

	@Test
	public void sliderSetsThePeriodThatTheNextStepsUse() throws Exception {
		onEdt(() -> view.sliderT.setValue(200));
		// Slider value 200 gives 0.05 + 4.95 * 0.2 = 1.04, shown with two decimals as T=1.04s.
		assertEquals(0.05 + 4.95 * 0.2, model.T, 1e-12);
		assertEquals("T=1.04s", slider());
		model._stepModel();
		// The very next step from t = 0 already uses the new period.
		assertEquals(2 * Math.PI * model.dt / model.T, model.cta, 1e-12);
	}

	@Test
	public void radioButtonsChooseThePicture() throws Exception {
		Image first = view.image.image;
		onEdt(view.radioButton2::doClick);
		assertEquals("false true ../_data/fun3.gif", model.modeA + " " + model.modeB + " " + model.image);
		assertFalse(view.radioButton.isSelected());
		assertNotNull(view.image.image);
		// Choosing B loads another picture object; going back to A restores the very same one.
		assertNotSame(first, view.image.image);
		onEdt(view.radioButton::doClick);
		assertEquals("true false ../_data/fun2.gif", model.modeA + " " + model.modeB + " " + model.image);
		assertFalse(view.radioButton2.isSelected());
		assertSame(first, view.image.image);
	}

	@Test
	public void pictureTurnsCounterClockwiseAboutTheOrigin() throws Exception {
		model.cta = Math.PI / 2;
		// An image of the panel's size to paint into.
		BufferedImage shot = new BufferedImage(view.drawingPanel.getWidth(), view.drawingPanel.getHeight(), BufferedImage.TYPE_INT_RGB);
		onEdt(() -> {
			// update applies cta to the picture before the panel paints.
			view.update();
			view.drawingPanel.paint(shot.getGraphics());
		});
		// fun2.gif points to the right: turned by a quarter, it points up
		assertEquals(Color.RED.getRGB(), shot.getRGB(shot.getWidth() / 2, shot.getHeight() / 2 - 25));
		// 25 pixels below the centre is white, so the red part lies above the centre and not below
		// it.
		assertEquals(Color.WHITE.getRGB(), shot.getRGB(shot.getWidth() / 2, shot.getHeight() / 2 + 25));
	}
}
