// Stand-in for the simulation runtime's Simulation: it runs a model's frames on the Swing thread and refreshes its view.
package org.colos.ejs.library;

import java.net.URL;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * The library path, the code base and the EJS flag are accepted and not used: nothing here loads
 * from them.
 */
public class Simulation {
	protected TranslatorUtil translatorUtil;
	protected VideoUtil videoUtil;
	private Model model;
	private View view;
	private boolean autoplay;
	private int stepsPerDisplay = 1;
	private final Timer timer = new Timer(50, _e -> step());

	public static void setPathToLibrary(String _path) {}

	public void setUnderEjs(boolean _underEjs) {}

	public void setCodebase(URL _codebase) {}

	public void setModel(Model _model) { model = _model; }

	public Model getModel() { return model; }

	/** Keeps the view and lets the locale settings reach it. */
	public void setView(View _view) {
		view = _view;
		setViewLocale();
	}

	public View getView() { return view; }

	protected void setViewLocale() {}

	public void processArguments(String[] _args) {}

	public void initEmersion() {}

	public void setFPS(int _fps) { timer.setDelay(1000 / _fps); }

	public void setStepsPerDisplay(int _steps) { stepsPerDisplay = _steps; }

	public void setAutoplay(boolean _autoplay) { autoplay = _autoplay; }

	public void play() { timer.start(); }

	public void pause() { timer.stop(); }

	public boolean isPaused() { return !timer.isRunning(); }

	/** Runs one frame: the model's steps, then the refresh. */
	public void step() {
		for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
		update();
	}

	/** Recomputes what depends on the model's variables and redraws the view. */
	public void update() {
		model._updateModel();
		view.update();
	}

	public void reset() {
		pause();
		model._resetModel();
		model._initializeModel();
		model._resetSolvers();
		update();
		if (autoplay) play();
	}

	public void initialize() {
		model._initializeModel();
		update();
	}
}
