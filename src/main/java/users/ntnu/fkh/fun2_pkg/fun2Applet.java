/*
 * Applet entry point that switches off several optional OSP tools when the class loads, adds
 * search paths for the model's resources, and builds a full-version `fun2` model. The model is
 * attached to the launcher's parent frame when one exists; otherwise it is built with no name or
 * frame. Reset and initialize are forwarded to that model, and stop calls the model's exit hook.
 */
package users.ntnu.fkh.fun2_pkg;

@SuppressWarnings("all")
public class fun2Applet extends org.colos.ejs.library.LauncherApplet {
	static {
		org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = false;
		org.opensourcephysics.display.OSPRuntime.loadDataTool = false;
		org.opensourcephysics.display.OSPRuntime.loadFourierTool = false;
		org.opensourcephysics.display.OSPRuntime.loadExportTool = false;
	}

	public void init() {
		super.init();
		org.opensourcephysics.tools.ResourceLoader.addAppletSearchPath("/users/ntnu/fkh/");
		org.opensourcephysics.tools.ResourceLoader.addSearchPath(this.getCodeBase()+fun2._getModelDirectory());
		org.opensourcephysics.tools.ResourceLoader.addSearchPath(fun2._getModelDirectory());
		// With a parent frame, the main window is named `drawingFrame` and placed in that frame.
		if (this.getParentFrame()!=null) {
			this._model = new fun2("drawingFrame",this.getParentFrame(),this.getCodeBase(),this,null, true);
			this._simulation = this._model._getSimulation();
			this._view = this._model._getView();
		}
		else {
			this._model = new fun2(null,null,this.getCodeBase(),this,null, true);  
			this._simulation = this._model._getSimulation();
			this._view = this._model._getView();
		}
		_simulation.initEmersion();
	}

	public void _reset() { this._model._reset(); }

	public void _initialize() { this._model._initialize(); }

	public void stop() {
		this._model._onExit();
	}

}
