/*
 * Animates an angle `cta` that grows at rate 2π/T while a time `t` grows at rate 1, integrating
 * both with a fixed-step Euler solver. A constraint then picks one of two GIF paths according to
 * `modeA`. Static helpers hold the resource list and localized HTML page info, and `main` and
 * `getModelPane` run `_common_initialization` before building a model. The constructor creates
 * `fun2Simulation`, which creates `fun2View` and writes both back into `_simulation` and `_view`.
 * The inner ODE class and the lifecycle hooks `_resetModel`, `_stepModel` and `_updateModel` all
 * share the public fields declared near the end.
 */
package users.ntnu.fkh.fun2_pkg;

@SuppressWarnings("all")
public class fun2 extends org.colos.ejs.library.Model {
    public fun2Simulation _simulation = null;
    public fun2View _view = null;
    public fun2 _model = this;
    
    /**
     * Maps a group name to its set of localized pages; it is created in the static block, so it
     * exists before any static method here can run.
     */
    private static java.util.Map<String,java.util.Set<org.colos.ejs.library.utils.HtmlPageInfo>> __htmlPagesMap;
    public static void _addHtmlPageInfo(String groupname, String langStr, String url, String title) {
      	java.util.Set<org.colos.ejs.library.utils.HtmlPageInfo> pageSet = __htmlPagesMap.get(groupname);
      	if (pageSet == null) {
      	  pageSet = new java.util.HashSet<org.colos.ejs.library.utils.HtmlPageInfo>();
      	  __htmlPagesMap.put(groupname, pageSet);
      	} 
      	// A language string that resolves to no LocaleItem adds no page, although the group's
      	// empty set has already been created and stored.
      	org.colos.ejs.library.utils.LocaleItem item = org.colos.ejs.library.utils.LocaleItem.getLocaleItem(langStr);
      	if (item!=null) pageSet.add(new org.colos.ejs.library.utils.HtmlPageInfo(item, url, title)); 
	}

    /**
     * Returns at once on an exact locale match; otherwise returns a page whose locale is the
     * default item, or null if the group is unknown or has no default. If several defaults exist,
     * which one is returned depends on HashSet iteration order.
     */
    public static org.colos.ejs.library.utils.HtmlPageInfo _getHtmlPageClassInfo(String groupname, org.colos.ejs.library.utils.LocaleItem item) {
    	java.util.Set<org.colos.ejs.library.utils.HtmlPageInfo> pageSet = __htmlPagesMap.get(groupname);
    	if (pageSet == null) return null;
      	org.colos.ejs.library.utils.HtmlPageInfo defaultPage = null;
		for (org.colos.ejs.library.utils.HtmlPageInfo pageinfo : pageSet) {
		  	if (pageinfo.getLocaleItem().isDefaultItem()) { defaultPage = pageinfo;  }
			if (pageinfo.getLocaleItem().equals(item)) return pageinfo;
		}
    	return defaultPage;	
    }
	public org.colos.ejs.library.utils.HtmlPageInfo _getHtmlPageInfo(String groupname, org.colos.ejs.library.utils.LocaleItem item)
	{
		return _getHtmlPageClassInfo(groupname, item);
	}

	public static String _getEjsModel() {
		return "/users/ntnu/fkh/fun2.xml";
	} 
	public static String _getModelDirectory() {
		return "users/ntnu/fkh/";
	}
	public static java.awt.Dimension _getEjsAppletDimension() {
		return  new java.awt.Dimension(359,432);
	}
	public static java.util.Set<String> _getEjsResources() {
		java.util.Set<String> _resourcesSet = new java.util.HashSet<String>();
		_resourcesSet.add("/users/ntnu/fkh/_data/fun3.gif");
		_resourcesSet.add("/users/ntnu/fkh/_data/fun2.gif");
		return _resourcesSet;
	}

	/**
	 * Arguments are scanned in order, so of the two decoration flags the later one wins.
	 * Decorations only take effect when a look and feel is also given. The method always returns
	 * true.
	 */
	public static boolean _common_initialization(String[] _argumentArray) {
		String _arg;
		String _lookAndFeel = null;
		boolean _decorations = true;
		if (_argumentArray!=null) {
			for (int i=0, n=_argumentArray.length; i<n; i++) {
				_arg = _argumentArray[i];
				// The flag consumes the following argument as the look-and-feel name, and `++i`
				// skips it so it is not scanned again as a flag.
				if (_arg.equals("-_lookAndFeel")) { _lookAndFeel = _argumentArray[++i]; }
				else if (_arg.equals("-_decorateWindows")) { _decorations = true; }
				else if (_arg.equals("-_doNotDecorateWindows")) { _decorations = false; }
			}
		}
		if (_lookAndFeel!=null) { org.opensourcephysics.display.OSPRuntime.setLookAndFeel(_decorations, _lookAndFeel); }
		// Adds the model directory to the resource search path so relative paths such as the
		// `_data` GIFs can be found.
		org.opensourcephysics.tools.ResourceLoader.addSearchPath(_getModelDirectory());
		boolean _hasPathBeenSet = false;
		try {
			// The library path ends up set either way: this block only records whether it was set,
			// and a failure reading the property falls through to the unconditional call below.
			if (System.getProperty("osp_ejs")!=null) {
				org.colos.ejs.library.Simulation.setPathToLibrary("D:/EJS_4.3.2/bin/config/");
				_hasPathBeenSet = true;
			}
		} catch(Exception exc) { _hasPathBeenSet = false; }
		try {
			// An absent or non-numeric `screen` property makes `parseInt` throw, which is
			// swallowed and leaves the default screen unchanged.
			org.colos.ejs.library.control.EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
		} catch(Exception exc) { }
		if (!_hasPathBeenSet) {
			org.colos.ejs.library.Simulation.setPathToLibrary("D:/EJS_4.3.2/bin/config/");
		}
		return true;
	}

	public static void main(String[] _argumentArray) {
		if (!_common_initialization(_argumentArray)) {
			if (org.opensourcephysics.display.OSPRuntime.isLauncherMode()) return;
			System.exit(-1);
		}
		new fun2(_argumentArray);
	}

	public static javax.swing.JComponent getModelPane(String[] _argumentArray, javax.swing.JFrame _frame) {
		if (!_common_initialization(_argumentArray)) return null;
		// Builds a full-version model whose main window is named `drawingFrame` and hosted in the
		// caller's frame, then returns that view element so it can be embedded.
		fun2 _model = new fun2("drawingFrame", _frame, null, null, _argumentArray, true);
		return (javax.swing.JComponent)_model._getView().getComponent("drawingFrame");
	}

	public fun2() {
		this(null, null, null, null, null, false);
	}

	public fun2(String[] _argumentArray) {
		this(null, null, null, null, _argumentArray, true);
	}

	public fun2(String _name, java.awt.Frame parentFrame, java.net.URL _codebase, org.colos.ejs.library.LauncherApplet _applet, String[] _arguments, boolean _fullVersion) {
		__theArguments = _arguments;
		__theApplet = _applet;
		java.text.NumberFormat _format = java.text.NumberFormat.getInstance();
		if (_format instanceof java.text.DecimalFormat) {
			java.text.DecimalFormat _decimalFormat = (java.text.DecimalFormat)_format;
			java.text.DecimalFormatSymbols _symb = _decimalFormat.getDecimalFormatSymbols();
			_symb.setDecimalSeparator('.');
		}
		// The simulation must be built first because it creates the view and stores it in `_view`;
		// arguments are processed only once both model and view exist.
		this._simulation = new fun2Simulation(this, _name, parentFrame, _codebase, _fullVersion);
		this._view = (fun2View)this._simulation.getView();
		this._simulation.processArguments(_arguments);
	}

	public java.util.Set<String> _getClassEjsResources() {
		return _getEjsResources();
	}

	public String _getClassEjsModel() {
		return _getEjsModel();
	}

	public String _getClassModelDirectory() {
		return _getModelDirectory();
	}

	public org.colos.ejs.library.View _getView() {
		return _view;
	}

	public org.colos.ejs.library.Simulation _getSimulation() {
		return _simulation;
	}

	public int _getPreferredStepsPerDisplay() { return 1; }

	/**
	 * Restores every field to its declared starting value in dependency order, so range 20 gives
	 * xmin −10, xmax 10, size 20/30 ≈ 0.667 and size2 ≈ 0.333. Creating a fresh ODE object
	 * re-registers it under "Evol Page", replacing the previous entry in `_privateOdesList`.
	 */
	public void _resetModel() {
		
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;
		range = 20;
		xmin = -range/2;
		xmax = range/2;
		ymin = -range/2;
		ymax = range/2;
		t = 0;
		dt = 0.05;
		size = range/30;
		size2 = size/2;
		pi = Math.PI;
		npt = 600;
		cta = 0;
		T = 3;
		omega = 2*pi/2 ;
		modeA = true;
		modeB = false;
		image = "../_data/fun2.gif";
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	public void _initializeSolvers() {
		for (org.opensourcephysics.numerics.EJSODE ode : _privateOdesList.values())
			ode.initializeSolver();
	}

	public void _initializeModel() {
		_initializeSolvers();
	}

	/**
	 * Forces the next step to reinitialize the solver from the current `cta` and `t`, and resets
	 * the initial conditions held by external apps.
	 */
	public void _resetSolvers() {
		_ODEi_evolution1.resetSolver();
		_external.resetIC();
	}

	public void _stepModel() {
		if (_isEnabled_evolution1) _ODEi_evolution1.step();
	}

	public void _updateModel() {
		if (_isEnabled_constraints1) _constraints1();
	}

	public void _freeMemory() {
		_ODEi_evolution1 = null;
		System.gc();
	}

	/**
	 * Holds each ODE by page name; entries are added by the ODE constructor and looked up by the
	 * name-based accessors below.
	 */
	protected java.util.Hashtable<String,org.opensourcephysics.numerics.EJSODE> _privateOdesList = new java.util.Hashtable<String,org.opensourcephysics.numerics.EJSODE>();
	
	public org.opensourcephysics.numerics.EJSODE _getODE(String _name) {
		try {
			// A null name makes `Hashtable.get` throw NullPointerException, and that is caught
			// here to return null.
			return _privateOdesList.get(_name);
		} catch (Exception exc) {
			return null;
		}
	}

	public org.opensourcephysics.numerics.ODEInterpolatorEventSolver _getEventSolver(String _name) {
		try {
			// An unknown name yields null from the map, and the resulting NullPointerException is
			// turned into a null return.
			return _privateOdesList.get(_name).getEventSolver();
		} catch (Exception exc) {
			return null;
		}
	}

	public void _setSolverClass(String _name, Class<?> _solverType) {
		try {
			_privateOdesList.get(_name).setSolverClass(_solverType);
		} catch (Exception exc) {
			System.err.println("There is no ODE with this name "+_name);
		}
	}

	public String _externalInitCommand(String _id) {
		return null;
	}

	@SuppressWarnings("all")
	public void _externalSetValues(boolean _fullUpdate, org.colos.ejs.library.external.ExternalApp _external) {}

	@SuppressWarnings("all")
	public void _externalGetValues(boolean _fullUpdate, org.colos.ejs.library.external.ExternalApp _external) {}

	private org.colos.ejs.library.external.ExternalAppsHandler _external = new org.colos.ejs.library.external.ExternalAppsHandler(this);

	/**
	 * Integrates a two-element state `[cta, t]`, copying the outer fields into the state before
	 * each step and back out after it.
	 */
	private class _ODE_evolution1 implements org.opensourcephysics.numerics.EJSODE { // evolution1
		private org.opensourcephysics.numerics.ODESolverInterpolator __solver = null;
		private org.opensourcephysics.numerics.ODEInterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		private boolean __ignoreErrors = false;
		private boolean __mustInitialize = true;
		private boolean __isEnabled = true;
		private boolean __mustReinitialize = true;

		public _ODE_evolution1() {
			__solverClass = org.opensourcephysics.numerics.rk.Euler.class;
			__instantiateSolver();
			// Registers under "Evol Page", the same name `_setPageEnabled` uses to switch this
			// evolution on and off.
			_privateOdesList.put("Evol Page",this);
		}

		public org.opensourcephysics.numerics.ODEInterpolatorEventSolver getEventSolver() { return __eventSolver; }

		public void setSolverClass(Class<?> _solverType) {
			__solverClass = _solverType;
			__instantiateSolver();
		}

		/**
		 * The new array starts at zeros, so `__pushState` flags a reinitialize whenever `cta` or
		 * `t` is nonzero. The solver is built reflectively through its `(ODE)` constructor; if
		 * that fails, the stack trace is printed and `__solver` keeps its previous value.
		 */
		private void __instantiateSolver() {
			__state = new double[2];
			__pushState();
			try {
				__solver = (org.opensourcephysics.numerics.ODESolverInterpolator)__solverClass.getDeclaredConstructor(org.opensourcephysics.numerics.ODE.class).newInstance(this);
			} catch(Exception exc) {
				exc.printStackTrace();
			}
			__eventSolver = new org.opensourcephysics.numerics.ODEInterpolatorEventSolver(__solver);
			__mustInitialize = true;
		}

		public void setEnabled(boolean _enable) { __isEnabled = _enable; }

		public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }

		public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize(); }

		/**
		 * Sets the initial step to dt, tolerances of 1e-5 and a cap of 10000 internal steps, and
		 * leaves a reinitialize pending for the next step.
		 */
		public void initializeSolver() {
			__pushState();
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(0.00001,0.00001);
			__mustReinitialize = true;
			__mustInitialize = false;
		}

		/**
		 * Copies `cta` then `t` into the state and flags a reinitialize if either differs from
		 * what the solver holds, for example after a reset sets `t` back to 0.
		 */
		private void __pushState() {
			int _stateIndex = 0;
			if (__state[_stateIndex]!=cta) __mustReinitialize = true;
			__state[_stateIndex++] = cta;
			if (__state[_stateIndex]!=t) __mustReinitialize = true;
			__state[_stateIndex++] = t;
		}

		public void resetSolver() { __mustReinitialize = true; }

		/**
		 * Answering Yes suppresses all later error dialogs, Cancel pauses the simulation, and No
		 * continues just this once.
		 */
		private void __errorAction() {
			if (__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			int _opt = javax.swing.JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()),
				org.colos.ejs.library.Simulation.getEjsString("ODEError.Continue"),
				org.colos.ejs.library.Simulation.getEjsString("Error"), javax.swing.JOptionPane.YES_NO_CANCEL_OPTION);
			if (_opt==javax.swing.JOptionPane.YES_OPTION) __ignoreErrors = true;
			else if (_opt == javax.swing.JOptionPane.CANCEL_OPTION) _pause();
		}

		public double step() { return __privateStep(false); }

		public double solverStep() { return __privateStep(true); }

		/**
		 * Step sizes and tolerances are re-applied on every call so that a changed dt takes effect
		 * on the next step. A disabled ODE returns 0.0 and leaves `cta` and `t` unchanged.
		 */
		private double __privateStep(boolean _maximumStep) {
			if (!__isEnabled) return 0.0;
			if (__mustInitialize) initializeSolver();
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(0.00001,0.00001);
			__pushState();
			if (__mustReinitialize) {
				__eventSolver.reinitialize();
				__mustReinitialize = false;
			}
			double _time = _maximumStep? __eventSolver.maxStep(): __eventSolver.step();
			int _stateIndex = 0;
			cta = __state[_stateIndex++];
			t = __state[_stateIndex++];
			// A NaN step time is the solver's error signal.
			if (Double.isNaN(_time)) __errorAction();		
			return _time;
		}

		public double[] getState() { return __state; }

		@SuppressWarnings("unused")
		public void getRate(double[] _state, double[] _rate) {
			_rate[_rate.length-1] = 0.0;
			int _stateIndex = -1;
			double cta = _state[++_stateIndex];
			double t = _state[++_stateIndex];
			int _rateIndex = 0;
			_rate[_rateIndex++] = 2 * pi / T;
			_rate[_rateIndex++] = 1;
		}
	}

	/**
	 * Declaration order matters: xmin, xmax, ymin, ymax and size read `range`, and size2 reads
	 * `size`, all of which must already be set.
	 */
	public double range = 20;
	public double xmin = -range/2;
	public double xmax = range/2;
	public double ymin = -range/2;
	public double ymax = range/2;
	public double t = 0;
	public double dt = 0.05;
	public double size = range/30;
	public double size2 = size/2;
	public double pi = Math.PI;
	public int npt = 600;
	public double cta = 0;
	public double T = 3;
	public double omega = 2*pi/2 ;
	public boolean modeA = true;
	public boolean modeB = false;
	public String image = "../_data/fun2.gif";

	/**
	 * These flags are toggled by `_setPageEnabled` and checked in `_stepModel` and `_updateModel`.
	 */
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_constraints1 = true;
	private _ODE_evolution1 _ODEi_evolution1;

	static {
		__translatorUtil = new org.colos.ejs.library.utils.TranslatorResourceUtil("users.ntnu.fkh.fun2_pkg.fun2"); //$NON-NLS-1$ //$NON-NLS-2$
		__htmlPagesMap = new java.util.HashMap<String,java.util.Set<org.colos.ejs.library.utils.HtmlPageInfo> >();
	}

	public void _setPageEnabled(String name, boolean check) {
		boolean nameok = false;
		// Toggling the evolution also marks the solvers for reinitialization, so stepping resumes
		// from the current field values.
		if ("Evol Page".equals(name)) { nameok = true; _isEnabled_evolution1 = check; _resetSolvers(); }  //$NON-NLS-1$
		if ("FixRel Page".equals(name)) { nameok = true; _isEnabled_constraints1 = check; }  //$NON-NLS-1$
		if (!nameok) System.out.println("_setPageEnabled() warning. Page not found: "+name);  //$NON-NLS-1$
	} 

	public void _constraints1() {
		// The image path follows `modeA`: true selects fun2.gif and false selects fun3.gif.
		if (modeA) image = "../_data/fun2.gif";
		if (!modeA) image = "../_data/fun3.gif";
	}

	public void _method_for_reset_action() {
		_reset();
	}

	public void _method_for_twoStateButton_actionOn() {
		_play();
	}

	public void _method_for_twoStateButton_actionOff() {
		_pause();
	}

	public void _method_for_radioButton_action() {
		// Derives `modeB` from `modeA` so the two flags stay complementary.
		modeB = !modeA; 
	}

	public void _method_for_radioButton2_action() {
		// The mirror of the other radio handler: `modeA` is set from `modeB`.
		modeA = !modeB;
	}


}
