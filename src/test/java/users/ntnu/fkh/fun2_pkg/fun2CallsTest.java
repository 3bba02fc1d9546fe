/*
 * Checks the model's start options, the end of the program when its window closes, and its public
 * calls for pages, solvers, failed steps and HTML page lookup. Each test builds its own model,
 * whose windows closeWindows disposes afterwards. View actions run on the Swing event thread
 * through fun2Test.onEdt, which waits for them to finish. Timed waits let the simulation's own
 * timer make steps in between.
 */
package users.ntnu.fkh.fun2_pkg;

import static org.junit.Assert.*;
import static users.ntnu.fkh.fun2_pkg.fun2Test.onEdt;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.Euler;

/** The start options, closing the window, and the model's public calls. */
public class fun2CallsTest {

	@After
	public void closeWindows() throws Exception {
		// Every fun2 built here opens windows, so all frames go after each test; otherwise a later
		// test that counts visible frames would see them.
		onEdt(() -> Arrays.stream(Frame.getFrames()).forEach(Frame::dispose));
	}

	/** Started by closingTheWindowEndsTheProgram in a program of its own. */
	public static void main(String[] args) throws Exception {
		// Runs in a child process: it builds the model and sends its drawing frame a closing
		// event, as a user's click on the close box would.
		Window window = (Window) new fun2(args)._view.drawingFrame;
		onEdt(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
		// If closing ended the program, this is never passed; otherwise exit code 3 after ten
		// seconds marks the failure.
		Thread.sleep(10000);
		System.exit(3);
	}

	@Test
	public void closingTheWindowEndsTheProgram() throws Exception {
		// Starts the same Java with the same class path on this class's main, sharing the test's
		// output.
		Process program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
			fun2CallsTest.class.getName()).inheritIO().start();
		// waitFor gives false if the child is still running after a minute.
		assertTrue(program.waitFor(60, TimeUnit.SECONDS));
		// 0, not the 3 of the fallback exit, shows that closing the window ended the program.
		assertEquals(0, program.exitValue());
	}

	@Test
	public void lookAndFeelOptionAndABadName() throws Exception {
		try {
			// An unknown look-and-feel name leaves the look Metal, as expected here.
			fun2._common_initialization(new String[] { "-_lookAndFeel", "NoSuchLook" });
			assertEquals("Metal", UIManager.getLookAndFeel().getName());
			// Options are read in order, so the last of the two decoration options wins: here
			// windows end up undecorated.
			fun2._common_initialization(new String[] { "-_decorateWindows", "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" });
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
			assertFalse(JFrame.isDefaultLookAndFeelDecorated());
			// The reverse order turns decoration on.
			fun2._common_initialization(new String[] { "-_doNotDecorateWindows", "-_lookAndFeel", "Metal", "-_decorateWindows" });
			assertTrue(JFrame.isDefaultLookAndFeelDecorated());
		}
		finally {
			// The look and feel and the decoration flag are shared by the whole JVM, so they go
			// back to the cross-platform default for later tests.
			UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
			JFrame.setDefaultLookAndFeelDecorated(false);
		}
	}

	@Test
	public void pagesSwitchOffAndOnWhilePlaying() throws Exception {
		fun2 model = new fun2(new String[0]);
		// With Evol Page off, playing for 300 ms makes no steps: t and cta both stay 0.
		model._setPageEnabled("Evol Page", false);
		onEdt(model._view.twoStateButton::doClick);
		Thread.sleep(300);
		assertEquals(0, model.t + model.cta, 0);
		// Switched on again while still playing, steps resume; the second click pauses.
		model._setPageEnabled("Evol Page", true);
		Thread.sleep(300);
		onEdt(model._view.twoStateButton::doClick);
		assertTrue(model.t > 0);
		// The angle follows the time: for example t = 0.3 with T = 3 gives cta = 0.2 pi.
		assertEquals(2 * Math.PI * model.t / model.T, model.cta, 1e-9);
		// With FixRel Page off, choosing B clears modeA but the picture stays fun2.gif, unlike
		// radioButtonsChooseThePicture where it becomes fun3.gif.
		model._setPageEnabled("FixRel Page", false);
		onEdt(model._view.radioButton2::doClick);
		assertEquals("false ../_data/fun2.gif", model.modeA + " " + model.image);
		// a picture that is not found leaves the image element empty
		model.image = "../_data/none.gif";
		onEdt(model._view::update);
		assertNull(model._view.image.image);
		// System.out is swapped for a buffer to catch the message, and put back in finally even if
		// the call throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			model._setPageEnabled("No Page", false);
		}
		finally {
			System.setOut(out);
		}
		// An unknown page name is reported on standard output rather than thrown.
		assertTrue(printed.toString().contains("Page not found: No Page"));
	}

	@Test
	public void solverClassSetByNameGoesOnFromTheCurrentState() throws Exception {
		fun2 model = new fun2(new String[0]);
		// One step first, so the new solver must carry on from t = dt.
		model._stepModel();
		ODEInterpolatorEventSolver before = model._getEventSolver("Evol Page");
		// Swapping the solver class makes a new event solver, and the page's ODE holds that same
		// one.
		model._setSolverClass("Evol Page", Euler.class);
		assertNotSame(before, model._getEventSolver("Evol Page"));
		assertSame(model._getODE("Evol Page").getEventSolver(), model._getEventSolver("Evol Page"));
		model._stepModel();
		// Two steps in all give t = 2 dt, so the swap kept the state instead of restarting it.
		assertEquals(2 * model.dt, model.t, 1e-12);
		// An unknown page is ignored and both lookups give null.
		model._setSolverClass("No Page", Euler.class);
		assertNull(model._getODE("No Page"));
		assertNull(model._getEventSolver("No Page"));
	}

	@Test
	public void failedStepAsksWhatToDo() throws Exception {
		fun2 model = new fun2(new String[0]);
		// A period of 0 makes the step fail, which asks the user whether to continue.
		model.T = 0;
		Object[] question = new Object[1];
		// This Swing timer repeats every 200 ms on the event thread; Swing keeps dispatching
		// events while a modal dialog is open, so it can find the visible dialog, record its
		// message and answer Cancel.
		javax.swing.Timer answer = new javax.swing.Timer(200, event -> {
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isVisible()) {
					JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
					question[0] = pane.getMessage();
					pane.setValue(JOptionPane.CANCEL_OPTION);
				}
		});
		answer.start();
		onEdt(model._view.twoStateButton::doClick);
		// The wait lets the simulation's timer make the failing step and the answer arrive.
		Thread.sleep(1000);
		answer.stop();
		// The question is the library's text under ODEError.Continue; the error stays on the
		// solver, and Cancel leaves the simulation paused.
		assertEquals(Simulation.getEjsString("ODEError.Continue"), question[0]);
		assertNotNull(model._getEventSolver("Evol Page").getErrorMessage());
		assertTrue(model._simulation.isPaused());
	}

	@Test
	public void htmlPagesByExactLocaleThenDefault() {
		fun2._addHtmlPageInfo("Intro", "es", "intro_es.html", "Introducción");
		fun2._addHtmlPageInfo("Intro", "default", "intro.html", "Introduction");
		fun2._addHtmlPageInfo("Intro", "xx", "intro_xx.html", "?");
		LocaleItem spanish = LocaleItem.getLocaleItem("es");
		// An exact locale match returns its own entry; zh_TW, which has none, falls back to the
		// default entry.
		assertSame(spanish, fun2._getHtmlPageClassInfo("Intro", spanish).getLocaleItem());
		assertTrue(fun2._getHtmlPageClassInfo("Intro", LocaleItem.getLocaleItem("zh_TW")).getLocaleItem().isDefaultItem());
		// xx gives no locale item at all, so its entry cannot be reached through a locale.
		assertNull(LocaleItem.getLocaleItem("xx"));
		// A page with no entries gives null.
		assertNull(fun2._getHtmlPageClassInfo("Other", spanish));
		// A model built without arguments starts in the default locale.
		assertTrue(new fun2()._simulation.getLocaleItem().isDefaultItem());
	}
}
