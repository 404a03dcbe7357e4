// Stand-in for the simulation runtime's Model, the base of a generated model: it hands the run controls to the model's simulation.
package org.colos.ejs.library;

public abstract class Model {
	protected String[] __theArguments;
	protected LauncherApplet __theApplet;

	public abstract Simulation _getSimulation();

	public abstract View _getView();

	public abstract void _resetModel();

	public abstract void _initializeModel();

	public abstract void _resetSolvers();

	public abstract void _stepModel();

	public abstract void _updateModel();

	/** Method _play. */
	public void _play() { _getSimulation().play(); }

	/** Method _pause. */
	public void _pause() { _getSimulation().pause(); }

	/** Method _step. */
	public void _step() { _getSimulation().step(); }

	/** Method _isPaused. */
	public boolean _isPaused() { return _getSimulation().isPaused(); }

	/** Method _reset. */
	public void _reset() { _getSimulation().reset(); }

	/** Method _initialize. */
	public void _initialize() { _getSimulation().initialize(); }

	/** Method _isApplet. */
	public boolean _isApplet() { return __theApplet != null; }

	/** Method _getApplet. */
	public LauncherApplet _getApplet() { return __theApplet; }

	/** Method _onExit: stops the run and closes the simulation's windows. */
	public void _onExit() {
		_getSimulation().pause();
		_getView().dispose();
	}
}
