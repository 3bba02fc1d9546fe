/*
 * Links a `fun2` model to a new `fun2View`: it sets both references on each side, fixes 20 frames
 * per second and one step per display, and resets without autoplay. `drawingFrame` is named as the
 * only and main window. Localizable view properties are re-read through `translateString`.
 */
package users.ntnu.fkh.fun2_pkg;

@SuppressWarnings("all")
class fun2Simulation extends org.colos.ejs.library.Simulation {

	public fun2Simulation(fun2 _model, String _name, java.awt.Frame _frame, java.net.URL _codebase, boolean _fullVersion) {
		super();
		videoUtil = new org.colos.ejs.library.utils.VideoUtilClass();
		try {
			// Under-EJS mode is set only when the property is exactly "true"; an exception while
			// reading it sets false.
			setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		} catch(Exception exc) { setUnderEjs(false); }
		setCodebase(_codebase);
		setModel(_model);
		_model._simulation = this; // Backwards view-model reference
		setView( _model._view = new fun2View (this,_name,_frame) );
		if (_model._isApplet()) _model._getApplet().captureWindow(_model,"drawingFrame"); 
		setFPS(20);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// Both branches disable autoplay and reset; they differ only in order, with the full
		// version turning autoplay off before the reset.
		if (_fullVersion) { 
			setAutoplay(false);
			reset();
		}
		else {
			reset();
			setAutoplay(false);
		}
		// Reapplies the current locale without forcing a change, which in turn refreshes the
		// translated view properties.
		setLocaleItem(getLocaleItem(),false);
	}

	public java.util.List<String> getWindowsList() {
		java.util.List<String> _windows = new java.util.ArrayList<String>(); 
		_windows.add("drawingFrame");
		return _windows;
	}

	public String getMainWindow() { return "drawingFrame"; }

	protected void setViewLocale() {
		// Each `translateString` call falls back to its quoted default when no translation exists,
		// for example the title "Frame" and the size "359,407".
		getView().getElement("drawingFrame").setProperty("title",translateString("View.drawingFrame.title","\"Frame\"")).setProperty("size",translateString("View.drawingFrame.size","\"359,407\""));  //$NON-NLS-1$//$NON-NLS-2$
		getView().getElement("drawingPanel");  //$NON-NLS-1$
		getView().getElement("image");  //$NON-NLS-1$
		getView().getElement("panel");  //$NON-NLS-1$
		getView().getElement("panel2");  //$NON-NLS-1$
		getView().getElement("reset").setProperty("text",translateString("View.reset.text","\"reset\""));  //$NON-NLS-1$//$NON-NLS-2$
		getView().getElement("twoStateButton").setProperty("imageOn",translateString("View.twoStateButton.imageOn","\"/org/opensourcephysics/resources/controls/images/play.gif\"")).setProperty("imageOff",translateString("View.twoStateButton.imageOff","\"/org/opensourcephysics/resources/controls/images/pause.gif\""));  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$
		getView().getElement("panel3");  //$NON-NLS-1$
		getView().getElement("sliderT").setProperty("format",translateString("View.sliderT.format","\"T=0.00s\""));  //$NON-NLS-1$//$NON-NLS-2$
		getView().getElement("panel4");  //$NON-NLS-1$
		getView().getElement("radioButton").setProperty("text",translateString("View.radioButton.text","\"A\""));  //$NON-NLS-1$//$NON-NLS-2$
		getView().getElement("radioButton2").setProperty("text",translateString("View.radioButton2.text","\"B\""));  //$NON-NLS-1$//$NON-NLS-2$
		// The parent's locale handling runs only after this view's own properties are set.
		super.setViewLocale();
	}

}
