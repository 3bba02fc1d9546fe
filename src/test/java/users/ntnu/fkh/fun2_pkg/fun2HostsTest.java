/*
 * Starts the model through the applet host and the launcher host, and checks that its drawing
 * panel ends up in the host's frame while the model's own window, titled Frame, stays hidden. The
 * applet test then drives initialize, a step, reset and stop through the applet.
 */
package users.ntnu.fkh.fun2_pkg;

import static org.junit.Assert.*;
import static users.ntnu.fkh.fun2_pkg.fun2Test.onEdt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.Arrays;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The two starts that another program hosts, run through the examples' hosts. */
public class fun2HostsTest {
	/**
	 * An array, so the lambdas run by onEdt can hand the host's frame back.
	 */
	private final JFrame[] host = new JFrame[1];

	@After
	public void closeWindows() throws Exception {
		onEdt(() -> Arrays.stream(Frame.getFrames()).forEach(Frame::dispose));
	}

	/**
	 * Searches the component tree depth first for a DrawingPanel2D.
	 */
	private static boolean holdsDrawingPanel(Container container) {
		for (Component child : container.getComponents())
			if (child instanceof DrawingPanel2D || child instanceof Container && holdsDrawingPanel((Container) child)) return true;
		return false;
	}

	private static void assertNoFrameWindowShows() {
		// Frame is the title of the model's own window, as fun2Test checks.
		assertFalse(Arrays.stream(Frame.getFrames()).anyMatch(frame -> frame.isVisible() && "Frame".equals(frame.getTitle())));
	}

	@Test
	public void appletShowsTheSimulationInsideItsFrame() throws Exception {
		onEdt(() -> host[0] = AppletHost.start());
		// The applet is the first component of the host frame's content pane.
		fun2Applet applet = (fun2Applet) host[0].getContentPane().getComponent(0);
		fun2 model = (fun2) applet._model;
		assertTrue(holdsDrawingPanel(applet));
		assertNoFrameWindowShows();
		model.cta = 1;
		// initialize keeps the current values, so the step adds 2 pi dt / T to the 1 set here.
		onEdt(applet::_initialize);
		model._stepModel();
		assertEquals(1 + 2 * Math.PI * model.dt / model.T, model.cta, 1e-12);
		onEdt(applet::_reset);
		// Reset puts both the angle and the time back to 0.
		assertEquals(0, model.cta + model.t, 0);
		// Play first, so the applet's stop has a running simulation to pause.
		onEdt(model._view.twoStateButton::doClick);
		onEdt(applet::stop);
		assertTrue(model._simulation.isPaused());
	}

	@Test
	public void modelPaneHoldsTheDrawingPanel() throws Exception {
		onEdt(() -> host[0] = LauncherHost.start(new String[0]));
		assertTrue(holdsDrawingPanel(host[0].getContentPane()));
		assertNoFrameWindowShows();
	}
}
