// Replacement for the library class org.colos.ejs.library.Model, written from how fun2 and its
// simulation call it.
package org.colos.ejs.library;

import org.colos.ejs.library.utils.TranslatorResourceUtil;

/**
 * The model of a simulation. Its play, pause, reset and initialize calls go to its simulation.
 */
public abstract class Model {
	protected static TranslatorResourceUtil __translatorUtil;
	protected String[] __theArguments;
	protected LauncherApplet __theApplet;

	public abstract View _getView();

	public abstract Simulation _getSimulation();

	public abstract void _resetModel();

	public abstract void _initializeModel();

	public abstract void _stepModel();

	public abstract void _updateModel();

	public abstract void _freeMemory();

	public boolean _isApplet() { return __theApplet != null; }

	public LauncherApplet _getApplet() { return __theApplet; }

	public void _reset() { _getSimulation().reset(); }

	public void _initialize() { _getSimulation().initialize(); }

	public void _play() { _getSimulation().play(); }

	public void _pause() { _getSimulation().pause(); }

	/** Stops the simulation and lets the model free its memory. */
	public void _onExit() {
		_pause();
		_freeMemory();
	}
}
