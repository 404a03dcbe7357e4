/*
 * Builds the simulation that links the model to its view. The constructor checks the osp_ejs
 * system property to decide whether it runs under EJS, then sets the codebase and model and
 * creates the view. It writes both back into the model's fields, captures the window in applet
 * mode, and resets. setViewLocale sets the window title, size and slider formats, clears one
 * checkbox text, and then calls the superclass.
 */
package users.br.ahmed.wavesuperposition_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

class wavesuperpositionSimulation extends Simulation {
	
  public wavesuperpositionSimulation (wavesuperposition _model, String _name, Frame _frame, URL _codebase, boolean _autoplay) 
  {
  	translatorUtil= new TranslatorUtil();
  	videoUtil = new VideoUtil();
  	// System.getProperty can throw a SecurityException in a restricted context; the catch then
  	// treats the run as not under EJS.
  	try {
	  		setUnderEjs("true".equals(System.getProperty("osp_ejs")));
  	}
  	catch (Exception _exc) {
	  		setUnderEjs(false);
  	}
  	setCodebase(_codebase);
  	setModel(_model);
  	// The model's _simulation and _view are set here, so they already hold this simulation and its
  	// view while the rest of the constructor, including reset(), runs.
  	_model._simulation = this;
  	setView(_model._view = new wavesuperpositionView(this, _name, _frame));
  	
  	if (_model._isApplet()) (_model._getApplet()).captureWindow(_model,"Frame");
  	setFPS(20);
  	setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
  	// Both branches call reset() and end with autoplay on; only the order of the two calls
  	// differs.
  	if (_autoplay) {
  		setAutoplay(true);
  		reset();
  	}
  	else {
  		reset();
  		setAutoplay(true);
  	}
  }

  /**
   * "Frame" is the only window, and it matches getMainWindow.
   */
  public List<String> getWindowsList() {
  	ArrayList<String> _list = new ArrayList<String>();
  	_list.add("Frame");
  	return _list;
  }

  public String getMainWindow() {
  	return "Frame";
  }

  protected void setViewLocale() {
{getView().getElement("Frame").setProperty("title","Superposi\u00e7\u00e3o de Duas Ondas").setProperty("size","881,413");
}getView().getElement("Panel");
getView().getElement("Sliderwavelength");
getView().getElement("SliderT").setProperty("format","T=0.0 s");
getView().getElement("Sliderphi").setProperty("format","$\\phi$=0.000");
getView().getElement("SliderA").setProperty("format","A=0.00");
getView().getElement("SliderA2").setProperty("format","A2=0.00");
getView().getElement("Panel2");
getView().getElement("reset");
getView().getElement("initialize");
getView().getElement("playpause");
getView().getElement("step");
getView().getElement("CheckBoxsp");
getView().getElement("CheckBoxsign");
getView().getElement("DrawingPanel");
getView().getElement("AnalyticCurve1");
getView().getElement("AnalyticCurve2");
getView().getElement("AnalyticCurve3");
getView().getElement("Particle1");
getView().getElement("Particle2");
getView().getElement("Particle3");
getView().getElement("Textf3");
getView().getElement("Textf1");
getView().getElement("Textf2");
getView().getElement("Arrow1");
getView().getElement("Arrow2");
getView().getElement("Arrow3");
getView().getElement("Particle12");
getView().getElement("Particle22");
getView().getElement("Particle32");
getView().getElement("Arrow12");
getView().getElement("Arrow22");
getView().getElement("Arrow32");
getView().getElement("segment4");
getView().getElement("segment");
getView().getElement("segment2");
getView().getElement("segment3");
getView().getElement("segment42");
getView().getElement("text");
getView().getElement("panel");
getView().getElement("slider");
getView().getElement("panel2");
{getView().getElement("checkBox").setProperty("text","");
}getView().getElement("slider2");

    // Called last, after this view's own element properties are set.
    super.setViewLocale();
  }
}
