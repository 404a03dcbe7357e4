/*
 * Runs the model as an applet. The static block turns off several optional OSP tools before any
 * instance exists. init registers three search paths for the model directory, builds the model,
 * and takes its simulation and view. The reset, initialize and stop hooks forward to that model.
 */
package users.br.ahmed.wavesuperposition_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

// EJS Wrapper class
public class wavesuperpositionApplet extends LauncherApplet {
  static {
    OSPRuntime.loadTranslatorTool=false;
  	OSPRuntime.loadVideoTool=false;
    OSPRuntime.loadDataTool=false; // switches off the Data Tool ...
    OSPRuntime.loadFourierTool=false;
    OSPRuntime.loadExportTool=false;
  }

	/** Method init.
	*/
	public void init()
	{
		super.init();
		ResourceLoader.addAppletSearchPath("/"+wavesuperposition._getModelDirectory());
		ResourceLoader.addSearchPath(getCodeBase()+wavesuperposition._getModelDirectory());
		ResourceLoader.addSearchPath(wavesuperposition._getModelDirectory());
		// With a parent Frame the model is built under the window name "Frame" inside it;
		// otherwise the name and frame are null.
		if(getParentFrame()!=null && getParentFrame() instanceof Frame)
		{
		  _model=new wavesuperposition("Frame",getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		else
		{
		  _model=new wavesuperposition(null,null,getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		// Runs after the model, simulation and view fields are all set.
		_simulation.initEmersion();
	}

	/** Method _reset.
	*/
	public void _reset()
	{
		_model._reset();
	}

	/** Method _initialize.
	*/
	public void _initialize()
	{
		_model._initialize();
	}

	/** Method stop.
	*/
	public void stop()
	{
		_model._onExit();
	}

}

// End of class
