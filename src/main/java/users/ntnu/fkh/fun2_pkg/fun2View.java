/*
 * Builds and keeps in step an EJS Swing view for the fun2 simulation. It shows a frame whose
 * drawing panel holds one image placed by the model's cta, with a reset button, a play/pause
 * toggle, a slider bound to T, and two radio buttons bound to modeA and modeB. The constructor
 * links the view and model to each other, resets the model, builds the controls on the Swing event
 * thread, and then registers one listener per model variable. read(String) copies one named
 * interface value into the model, and propagateValues pushes model values back out. A per-variable
 * flag, cleared by blockVariable and set again by read or reset, stops propagateValues from
 * overwriting a variable while an interface event holds it.
 */
package users.ntnu.fkh.fun2_pkg;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;

/**
 * This class represents the view
 */
class fun2View extends EjsControl implements View {
//_____________

	private fun2Simulation _simulation = null;
	/**
	 * Model taken from simulation.getModel() and cast; read and propagateValues access its fields
	 * directly, so every variable name used here must match a public model field of the right
	 * type.
	 */
	private fun2 _model = null;

	/**
	 * Handles to the built Swing and drawing objects, assigned only inside createControl; they
	 * stay null if control creation fails.
	 */
	public java.awt.Component drawingFrame;
	public org.opensourcephysics.drawing2d.DrawingPanel2D drawingPanel;
	public org.opensourcephysics.drawing2d.ElementImage image;
	public javax.swing.JPanel panel;
	public javax.swing.JPanel panel2;
	public javax.swing.JButton reset;
	public javax.swing.JButton twoStateButton;
	public javax.swing.JPanel panel3;
	public JSliderDouble sliderT;
	public javax.swing.JPanel panel4;
	public javax.swing.JRadioButton radioButton;
	public javax.swing.JRadioButton radioButton2;

	/**
	 * One flag per synchronised variable. When true, propagateValues may write the model value
	 * into the interface. blockVariable sets a flag to false, and read(String) for that variable
	 * or reset sets it back to true.
	 */
	private boolean __range_canBeChanged__ = true;
	private boolean __xmin_canBeChanged__ = true;
	private boolean __xmax_canBeChanged__ = true;
	private boolean __ymin_canBeChanged__ = true;
	private boolean __ymax_canBeChanged__ = true;
	private boolean __t_canBeChanged__ = true;
	private boolean __dt_canBeChanged__ = true;
	private boolean __size_canBeChanged__ = true;
	private boolean __size2_canBeChanged__ = true;
	private boolean __pi_canBeChanged__ = true;
	private boolean __npt_canBeChanged__ = true;
	private boolean __cta_canBeChanged__ = true;
	private boolean __T_canBeChanged__ = true;
	private boolean __omega_canBeChanged__ = true;
	private boolean __modeA_canBeChanged__ = true;
	private boolean __modeB_canBeChanged__ = true;
	private boolean __image_canBeChanged__ = true;
//_____________

	/** Constructor */
	public fun2View(fun2Simulation simulation, String _simulationName, java.awt.Frame _mainFrame) {
		super(simulation, _simulationName, _mainFrame);
		_simulation = simulation;
		_model = (fun2) simulation.getModel();
		// Gives the model a reference back to this view before the model is reset and before any
		// control exists.
		_model._view = this;
		// Registers the simulation and model under these names so that action strings set in
		// createControl, such as "_model._onExit()", have targets to resolve against.
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		// The model is reset before the controls are created, so the first updates fill the
		// interface with initial values.
		_model._resetModel();
		initialize();
		// Simulation updates stay off while the controls are built and first filled. They are
		// switched back on only after the second update.
		setUpdateSimulation(false);
		try {
			// If the jnlp.codebase property is absent, getProperty returns null and the URL
			// constructor throws; the exception is swallowed and the codebase is simply left
			// unset.
			setUserCodebase(new java.net.URL (System.getProperty("jnlp.codebase")));
		} catch (Exception exc) {/* ignore and continue */}
		update();
		// Swing components must be created on the event dispatch thread. If the constructor
		// already runs there, createControl is called directly, because invokeAndWait throws an
		// Error when called from that thread.
		if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
		else {
			try {
				javax.swing.SwingUtilities.invokeAndWait(new Runnable () {

					public void run () {
						createControl();
					}

				});
			} catch (java.lang.reflect.InvocationTargetException exc) {
				// Failures are only printed and construction carries on, so the public component
				// fields can remain null afterwards.
				exc.printStackTrace();
			} catch (InterruptedException exc) {
				exc.printStackTrace();
			}
		}
		addElementsMenuEntries();
		// This second update runs after the controls exist, so it is the one that actually fills
		// them with model values.
		update();
		setUpdateSimulation(true);

		// Each variable name is tied to an apply call using the same name. The name must also
		// match the string keys in read, propagateValues and blockVariable, or that variable
		// silently stops syncing.
		addListener("range", "apply(\"range\")");
		addListener("xmin", "apply(\"xmin\")");
		addListener("xmax", "apply(\"xmax\")");
		addListener("ymin", "apply(\"ymin\")");
		addListener("ymax", "apply(\"ymax\")");
		addListener("t", "apply(\"t\")");
		addListener("dt", "apply(\"dt\")");
		addListener("size", "apply(\"size\")");
		addListener("size2", "apply(\"size2\")");
		addListener("pi", "apply(\"pi\")");
		addListener("npt", "apply(\"npt\")");
		addListener("cta", "apply(\"cta\")");
		addListener("T", "apply(\"T\")");
		addListener("omega", "apply(\"omega\")");
		addListener("modeA", "apply(\"modeA\")");
		addListener("modeB", "apply(\"modeB\")");
		addListener("image", "apply(\"image\")");
	}

	/** Reads values from the interface */
	public void read () {
		// Empty method
	}

	/** Reads variable values from the interface */
	public void read (String _variable) {
		// The view needs to read the values
		if ("range".equals(_variable)) {
			// Each branch copies one interface value into its model field and re-enables
			// propagation for it. Names are compared exactly, so "t" and "T" are different
			// variables, and a name matching no branch changes nothing.
			_model.range = getDouble("range");
			__range_canBeChanged__ = true;
		}
		if ("xmin".equals(_variable)) {
			_model.xmin = getDouble("xmin");
			__xmin_canBeChanged__ = true;
		}
		if ("xmax".equals(_variable)) {
			_model.xmax = getDouble("xmax");
			__xmax_canBeChanged__ = true;
		}
		if ("ymin".equals(_variable)) {
			_model.ymin = getDouble("ymin");
			__ymin_canBeChanged__ = true;
		}
		if ("ymax".equals(_variable)) {
			_model.ymax = getDouble("ymax");
			__ymax_canBeChanged__ = true;
		}
		if ("t".equals(_variable)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if ("dt".equals(_variable)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if ("size".equals(_variable)) {
			_model.size = getDouble("size");
			__size_canBeChanged__ = true;
		}
		if ("size2".equals(_variable)) {
			_model.size2 = getDouble("size2");
			__size2_canBeChanged__ = true;
		}
		if ("pi".equals(_variable)) {
			_model.pi = getDouble("pi");
			__pi_canBeChanged__ = true;
		}
		if ("npt".equals(_variable)) {
			// npt is the only variable read as an int; getInt is used here to match the model
			// field's type.
			_model.npt = getInt("npt");
			__npt_canBeChanged__ = true;
		}
		if ("cta".equals(_variable)) {
			_model.cta = getDouble("cta");
			__cta_canBeChanged__ = true;
		}
		if ("T".equals(_variable)) {
			_model.T = getDouble("T");
			__T_canBeChanged__ = true;
		}
		if ("omega".equals(_variable)) {
			_model.omega = getDouble("omega");
			__omega_canBeChanged__ = true;
		}
		if ("modeA".equals(_variable)) {
			// modeA and modeB are booleans driven by the two radio buttons bound to them.
			_model.modeA = getBoolean("modeA");
			__modeA_canBeChanged__ = true;
		}
		if ("modeB".equals(_variable)) {
			_model.modeB = getBoolean("modeB");
			__modeB_canBeChanged__ = true;
		}
		if ("image".equals(_variable)) {
			// image is a string; the image element's imageFile property refers to it as %image%,
			// so changing it here changes the file shown.
			_model.image = getString("image");
			__image_canBeChanged__ = true;
		}
	}

	/** Updates values in the interface */
	@Override
	public void propagateValues() {
		// These two playback states are pushed on every call and have no blocking flag. The
		// two-state button reads _isPaused.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		// Each gated write is skipped while its flag is false. For example, after
		// blockVariable("T") the slider is not moved from the model until read("T") or reset runs.
		if (__range_canBeChanged__) {
			setValue("range", _model.range);
		}
		if (__xmin_canBeChanged__) {
			setValue("xmin", _model.xmin);
		}
		if (__xmax_canBeChanged__) {
			setValue("xmax", _model.xmax);
		}
		if (__ymin_canBeChanged__) {
			setValue("ymin", _model.ymin);
		}
		if (__ymax_canBeChanged__) {
			setValue("ymax", _model.ymax);
		}
		if (__t_canBeChanged__) {
			setValue("t", _model.t);
		}
		if (__dt_canBeChanged__) {
			setValue("dt", _model.dt);
		}
		if (__size_canBeChanged__) {
			setValue("size", _model.size);
		}
		if (__size2_canBeChanged__) {
			setValue("size2", _model.size2);
		}
		if (__pi_canBeChanged__) {
			setValue("pi", _model.pi);
		}
		if (__npt_canBeChanged__) {
			setValue("npt", _model.npt);
		}
		if (__cta_canBeChanged__) {
			setValue("cta", _model.cta);
		}
		if (__T_canBeChanged__) {
			setValue("T", _model.T);
		}
		if (__omega_canBeChanged__) {
			setValue("omega", _model.omega);
		}
		if (__modeA_canBeChanged__) {
			setValue("modeA", _model.modeA);
		}
		if (__modeB_canBeChanged__) {
			setValue("modeB", _model.modeB);
		}
		if (__image_canBeChanged__) {
			setValue("image", _model.image);
		}
	}

	/** Blocks variables for an event */
	public void blockVariable (String _name) {
		// Clears only the flag whose name matches exactly; an unknown name has no effect. The flag
		// stays cleared until read or reset sets it again.
		if ("range".equals(_name)) {
			__range_canBeChanged__ = false;
		}
		if ("xmin".equals(_name)) {
			__xmin_canBeChanged__ = false;
		}
		if ("xmax".equals(_name)) {
			__xmax_canBeChanged__ = false;
		}
		if ("ymin".equals(_name)) {
			__ymin_canBeChanged__ = false;
		}
		if ("ymax".equals(_name)) {
			__ymax_canBeChanged__ = false;
		}
		if ("t".equals(_name)) {
			__t_canBeChanged__ = false;
		}
		if ("dt".equals(_name)) {
			__dt_canBeChanged__ = false;
		}
		if ("size".equals(_name)) {
			__size_canBeChanged__ = false;
		}
		if ("size2".equals(_name)) {
			__size2_canBeChanged__ = false;
		}
		if ("pi".equals(_name)) {
			__pi_canBeChanged__ = false;
		}
		if ("npt".equals(_name)) {
			__npt_canBeChanged__ = false;
		}
		if ("cta".equals(_name)) {
			__cta_canBeChanged__ = false;
		}
		if ("T".equals(_name)) {
			__T_canBeChanged__ = false;
		}
		if ("omega".equals(_name)) {
			__omega_canBeChanged__ = false;
		}
		if ("modeA".equals(_name)) {
			__modeA_canBeChanged__ = false;
		}
		if ("modeB".equals(_name)) {
			__modeB_canBeChanged__ = false;
		}
		if ("image".equals(_name)) {
			__image_canBeChanged__ = false;
		}
	}
//_____________

	/** Creates the visual elements for this view in the appropriate thread */
	private void createControl () {
		/** Creates GUI elements */
		addElement(new ControlFrame(), "_TOP_SECRET_")
			.setProperty("waitForReset", "true")
			.setProperty("visible", "false")
			.setProperty("background", "green")
			.setProperty("size", "100,100");
		// This is the visible main frame. Closing it exits and calls the model's _onExit(), and
		// its title and size go through translateString with the quoted defaults.
		drawingFrame = (java.awt.Component)addElement(new ControlFrame(), "drawingFrame")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("exit", "true")
			.setProperty("onExit", "_model._onExit()")
			.setProperty("waitForReset", "true")
			.setProperty("title", _simulation.translateString("View.drawingFrame.title", "\"Frame\""))
			.setProperty("layout", "border")
			.setProperty("visible", "true")
			.setProperty("size", _simulation.translateString("View.drawingFrame.size", "\"359,407\""))
			.getObject();
		// Autoscaling is off, so the visible region is fixed by the model's xmin, xmax, ymin and
		// ymax; square keeps the x and y scales equal.
		drawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D)addElement(new ControlDrawingPanel(), "drawingPanel")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "drawingFrame")
			.setProperty("autoscaleX", "false")
			.setProperty("autoscaleY", "false")
			.setProperty("minimumX", "xmin")
			.setProperty("maximumX", "xmax")
			.setProperty("minimumY", "ymin")
			.setProperty("maximumY", "ymax")
			.setProperty("square", "true")
			.getObject();
		// The image is drawn at its true size and positioned by the transformation held in the
		// model's cta. Its file comes from the model's image variable.
		image = (org.opensourcephysics.drawing2d.ElementImage)addElement(new ControlImage2D(), "image")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "drawingPanel")
			.setProperty("trueSize", "true")
			.setProperty("transformation", "cta")
			.setProperty("imageFile", _simulation.translateString("View.image.imageFile", "%image%"))
			.getObject();
		panel = (javax.swing.JPanel)addElement(new ControlPanel(), "panel")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "south")
			.setProperty("parent", "drawingFrame")
			.setProperty("layout", "border")
			.getObject();
		panel2 = (javax.swing.JPanel)addElement(new ControlPanel(), "panel2")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "east")
			.setProperty("parent", "panel")
			.setProperty("layout", "GRID:1,0,0,0")
			.getObject();
		// Pressing reset runs the model's reset-action method, followed by the
		// updateAfterModelAction second action.
		reset = (javax.swing.JButton)addElement(new ControlButton(), "reset")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "panel2")
			.setProperty("text", _simulation.translateString("View.reset.text", "\"reset\""))
			.setProperty("action", "_model._method_for_reset_action()")
			.getObject();
		// The toggle is bound to _isPaused; each of its two states has its own icon and its own
		// model method.
		twoStateButton = (javax.swing.JButton)addElement(new ControlTwoStateButton(), "twoStateButton")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "panel2")
			.setProperty("variable", "_isPaused")
			.setProperty("imageOn", _simulation.translateString("View.twoStateButton.imageOn", "\"/org/opensourcephysics/resources/controls/images/play.gif\""))
			.setProperty("actionOn", "_model._method_for_twoStateButton_actionOn()")
			.setProperty("imageOff", _simulation.translateString("View.twoStateButton.imageOff", "\"/org/opensourcephysics/resources/controls/images/pause.gif\""))
			.setProperty("actionOff", "_model._method_for_twoStateButton_actionOff()")
			.getObject();
		panel3 = (javax.swing.JPanel)addElement(new ControlPanel(), "panel3")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "panel")
			.setProperty("layout", "HBOX")
			.getObject();
		// The slider writes T within 0.05 to 5.0, and its label shows the value with two decimals
		// after "T=".
		sliderT = (JSliderDouble)addElement(new ControlSlider(), "sliderT")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "panel3")
			.setProperty("variable", "T")
			.setProperty("minimum", "0.05")
			.setProperty("maximum", "5.0")
			.setProperty("format", _simulation.translateString("View.sliderT.format", "\"T=0.00s\""))
			.getObject();
		panel4 = (javax.swing.JPanel)addElement(new ControlPanel(), "panel4")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "panel3")
			.setProperty("layout", "HBOX")
			.getObject();
		// The radio buttons write modeA and modeB, and each also calls its own model method when
		// pressed.
		radioButton = (javax.swing.JRadioButton)addElement(new ControlRadioButton(), "radioButton")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "panel4")
			.setProperty("variable", "modeA")
			.setProperty("text", _simulation.translateString("View.radioButton.text", "\"A\""))
			.setProperty("action", "_model._method_for_radioButton_action()")
			.getObject();
		radioButton2 = (javax.swing.JRadioButton)addElement(new ControlRadioButton(), "radioButton2")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "panel4")
			.setProperty("variable", "modeB")
			.setProperty("text", _simulation.translateString("View.radioButton2.text", "\"B\""))
			.setProperty("action", "_model._method_for_radioButton2_action()")
			.getObject();
	}

	/** Resets the visual elements in this view */
	@Override
	public void reset () {
		/** Sets properties of GUI elements on reset */
		getElement("drawingFrame")
			.setProperty("title", _simulation.translateString("View.drawingFrame.title", "\"Frame\""))
			.setProperty("visible", "true");
		// Only constant properties are re-applied here. Properties bound to variables, such as the
		// axis limits, cta and the control variables, are refreshed from the model by the next
		// propagation.
		getElement("drawingPanel")
			.setProperty("autoscaleX", "false")
			.setProperty("autoscaleY", "false")
			.setProperty("square", "true");
		getElement("image")
			.setProperty("trueSize", "true");
		getElement("panel");
		getElement("panel2");
		getElement("reset")
			.setProperty("text", _simulation.translateString("View.reset.text", "\"reset\""));
		getElement("twoStateButton")
			.setProperty("imageOn", _simulation.translateString("View.twoStateButton.imageOn", "\"/org/opensourcephysics/resources/controls/images/play.gif\""))
			.setProperty("imageOff", _simulation.translateString("View.twoStateButton.imageOff", "\"/org/opensourcephysics/resources/controls/images/pause.gif\""));
		getElement("panel3");
		getElement("sliderT")
			.setProperty("minimum", "0.05")
			.setProperty("maximum", "5.0")
			.setProperty("format", _simulation.translateString("View.sliderT.format", "\"T=0.00s\""));
		getElement("panel4");
		getElement("radioButton")
			.setProperty("text", _simulation.translateString("View.radioButton.text", "\"A\""));
		getElement("radioButton2")
			.setProperty("text", _simulation.translateString("View.radioButton2.text", "\"B\""));
		// Every flag is restored, so the next propagateValues writes all variables, including any
		// still blocked by an unfinished event.
		__range_canBeChanged__ = true;
		__xmin_canBeChanged__ = true;
		__xmax_canBeChanged__ = true;
		__ymin_canBeChanged__ = true;
		__ymax_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__size_canBeChanged__ = true;
		__size2_canBeChanged__ = true;
		__pi_canBeChanged__ = true;
		__npt_canBeChanged__ = true;
		__cta_canBeChanged__ = true;
		__T_canBeChanged__ = true;
		__omega_canBeChanged__ = true;
		__modeA_canBeChanged__ = true;
		__modeB_canBeChanged__ = true;
		__image_canBeChanged__ = true;
		// The superclass reset runs last, after this view's properties and flags have been
		// restored.
		super.reset();
	}
//_____________

}
