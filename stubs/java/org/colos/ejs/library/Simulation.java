// Replacement for the library class org.colos.ejs.library.Simulation, written from how fun2, its
// simulation and its view call it.
package org.colos.ejs.library;

import java.util.ResourceBundle;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs a model with its view. While playing, each frame makes the preferred number of model
 * steps (each _stepModel() then _updateModel()) and then one view update. The next frame is
 * timed only once a frame has ended, so a dialog shown by a step does not start another one.
 */
public abstract class Simulation {
	private static final ResourceBundle ejsStrings = ResourceBundle.getBundle("org.colos.ejs.library.resources.ejs_res");
	private static String pathToLibrary;
	protected VideoUtilClass videoUtil;
	private Model model;
	private View view;
	private boolean underEjs, autoplay, playing;
	private int stepsPerDisplay = 1;
	private LocaleItem localeItem = LocaleItem.getLocaleItem("default");
	private final javax.swing.Timer timer = new javax.swing.Timer(50, event -> step());

	public Simulation() {
		timer.setRepeats(false);
	}

	private void step() {
		if (!playing) return;
		for (int i = 0; i < stepsPerDisplay; i++) {
			model._stepModel();
			model._updateModel();
		}
		view.update();
		if (playing) timer.restart();
	}

	/** Records whether the program runs under the authoring tool. */
	public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

	/** Resources are also looked up under the code base. */
	public void setCodebase(java.net.URL codebase) {
		if (codebase != null) ResourceLoader.addSearchPath(codebase.toString());
	}

	/** Names in the model, such as ../_data/fun2.gif, are relative to the model's own package folder. */
	public void setModel(Model model) {
		this.model = model;
		ResourceLoader.addSearchPath(model.getClass().getPackage().getName().replace('.', '/'));
	}

	public Model getModel() { return model; }

	public void setView(View view) { this.view = view; }

	public View getView() { return view; }

	public void setFPS(int fps) { timer.setInitialDelay(1000 / fps); }

	public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

	/** With autoplay, the simulation plays after each reset. */
	public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

	public void play() {
		playing = true;
		timer.restart();
	}

	public void pause() {
		playing = false;
		timer.stop();
	}

	public boolean isPlaying() { return playing; }

	public boolean isPaused() { return !playing; }

	public void reset() {
		pause();
		model._resetModel();
		model._initializeModel();
		model._updateModel();
		view.reset();
		if (autoplay) play();
	}

	/** Restarts the model from its current values, without resetting them. */
	public void initialize() {
		model._initializeModel();
		model._updateModel();
		view.initialize();
	}

	/** The options this model takes are all read by the model's own start-up code. */
	public void processArguments(String[] arguments) {}

	public LocaleItem getLocaleItem() { return localeItem; }

	public void setLocaleItem(LocaleItem item, boolean updateView) {
		localeItem = item;
		setViewLocale();
		if (updateView) view.update();
	}

	/** Sets the texts of the view for the current locale; the generated simulation sets its own elements. */
	protected void setViewLocale() {}

	/** The model's translation of the key for the current locale, else the default as given. */
	public String translateString(String key, String defaultValue) {
		String translation = Model.__translatorUtil.getTranslation(key, localeItem);
		return translation == null ? defaultValue : translation;
	}

	/** Finishes the set-up of a simulation that a host shows: the view shows the model's values. */
	public void initEmersion() { view.update(); }

	public static String getEjsString(String key) { return ejsStrings.getString(key); }

	/** Records where the authoring tool's library is. */
	public static void setPathToLibrary(String path) { pathToLibrary = path; }
}
