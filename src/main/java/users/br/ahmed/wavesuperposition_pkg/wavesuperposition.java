package users.br.ahmed.wavesuperposition_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

// EJS Modeling Class
public class wavesuperposition extends Model {
	/**
	 * Model of two sine waves and their sum. The public fields are the model variables, and the
	 * action, bound and position methods below compute values from them.
	 */
	public wavesuperpositionSimulation _simulation = null;
	public wavesuperpositionView _view = null;
	public wavesuperposition _model = this;

	/** Method _getEjsModel.
	* @return String
	*/
	public static String _getEjsModel()
	{
		return "/users/br/ahmed/wavesuperposition.xml";
	}

	/** Method _getModelDirectory.
	* @return String
	*/
	public static String _getModelDirectory()
	{
		return "users/br/ahmed/";
	}

	/** Method _getEjsAppletDimension.
	* @return Dimension
	*/
	public static Dimension _getEjsAppletDimension()
	{
		return new Dimension(881, 436);
	}

	/** Method _getEjsResources.
	* @return Set<String>
	*/
	public static Set<String> _getEjsResources()
	{
		return new HashSet<String>();
	}

	/** Method _common_initialization.
	* @param _args String []
	* @return boolean
	*/
	public static boolean _common_initialization(String[] _args)
	{
		String lookAndFeel=null;
		// Find the first arguments referring to look and feel
		boolean decorateWindows=true;
		// The argument after "-_lookAndFeel" is taken as its value and skipped by the loop. The
		// later of the two decoration flags wins.
		if(_args!=null) for(int n=0;n<_args.length; n++) {
			if(_args[n].equals("-_lookAndFeel")) {
				n++;
				lookAndFeel=_args[n];
			} else if(_args[n].equals("-_decorateWindows"))
				decorateWindows=true;
			else if(_args[n].equals("-_doNotDecorateWindows"))
				decorateWindows=false;
		}
		// The look and feel is only changed when an argument names one. Decoration flags on their
		// own have no effect.
		if(lookAndFeel !=null) {
			OSPRuntime.setLookAndFeel(decorateWindows,lookAndFeel);
		}
		// Registers the model directory as a search path, so resources given relative to it can be
		// found.
		ResourceLoader.addSearchPath(_getModelDirectory());
		boolean _ejs_offline=false;
		try {
			// Under a security manager, getProperty can throw. The catch leaves _ejs_offline
			// false, so the library path is still set below.
			if(System.getProperty("osp_ejs")!=null) {
				Simulation.setPathToLibrary("D:/EJS_4.2.7/bin/config/");
				_ejs_offline=true;
			}
		} catch (Exception _E) { // Error trying to find properties 
			_ejs_offline=false;
		}
		try {
			// A missing or non-numeric "screen" property makes parseInt throw. That is ignored,
			// and the default screen stays.
			EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); 
		} catch (Exception _E1) { // Error trying to find properties
		}
		if(!_ejs_offline) Simulation.setPathToLibrary("D:/EJS_4.2.7/bin/config/");
		// Always true, so the failure branches in main and getModelPane are never taken.
		return true;
	}

	/** This method is the one invoked by the Launcher, and it has an array of strings as argument.
	* @param _args String[]
	*/
	public static void main(String[] _args)
	{
		if(!_common_initialization(_args)) {
			// In launcher mode this returns instead of ending the JVM the launcher runs in.
			if(OSPRuntime.isLauncherMode()) return;
			System.exit(-1);
		}
		new wavesuperposition(_args);
	}

	/** This method is Ejs specific.
	* @param _args String[]
	* @param frame JFrame
	* @return JComponent
	*/
	public static JComponent getModelPane(final String[] _args, JFrame frame)
	{
		if(!_common_initialization(_args)) return null;
		// Builds an autoplaying model and returns its "Frame" component so the caller can embed
		// it.
		return  (JComponent) (new wavesuperposition("Frame",frame,null,null,_args,true))._getView().getComponent("Frame");
	}

	/** Void constructor */
	public wavesuperposition()
	{
		this(null,null,null,null,null,false);
	}

	/** Arguments constructor
	* @param _args String[]
	*/
	public wavesuperposition(final String[] _args)
	{
		this(null,null,null,null,_args,true);
	}

	/** Main constructor
	* @param windowName String
	* @param _frame Frame
	* @param _codebase URL
	* @param _applet LauncherApplet
	* @param _args String[]
	* @param _autoplay boolean
	*/
	public wavesuperposition(final String windowName, final Frame _frame, final URL _codebase, final LauncherApplet _applet, final String[] _args, final boolean _autoplay)
	{
		// Stored before the simulation is built, because the simulation constructor asks the model
		// for _isApplet and _getApplet.
		__theArguments=_args;
		__theApplet=_applet;
		NumberFormat _format = NumberFormat.getInstance();
		if(_format instanceof DecimalFormat) ((DecimalFormat)_format).getDecimalFormatSymbols().setDecimalSeparator('.');
		_simulation = new wavesuperpositionSimulation(this, windowName, _frame,_codebase,_autoplay);
		_view = (wavesuperpositionView) _simulation.getView();
		// Arguments are processed only after the simulation and view exist.
		_simulation.processArguments(_args);
	}

	/** Method _getView.
	* @return View
	*/
	public View _getView() {return _view; }

	/** Method _getSimulation.
	* @return Simulation
	*/
	public Simulation _getSimulation() {return _simulation; }

	/** Method _getPreferredStepsPerDisplay.
	* @return int
	*/
	public int _getPreferredStepsPerDisplay() {return 1; }

	/** Method _resetModel.
	*/
	public void _resetModel()
	{
		_isEnabled_evolution1=true;
		_isEnabled_constraints1=true;
		// Repeats the field initialisers. Derived values must follow their inputs, so range comes
		// before the limits, wavelength before k, T before w, and xa before xb. Defaults: x runs
		// -200..200, y runs -100..100, size 4, yo 50, k ≈ 0.1571, w ≈ 1.2567, xa 10, xb 14, dx 4.
		range=200.0;
		xmin=-range;
		xmax=range;
		ymin=-range/2.0;
		ymax=range/2.0;
		t=0.0;
		dt=0.05;
		size=range/50.0;
		size2=size/2.0;
		stroke=2.0;
		pi=Math.PI;
		npt=200;
		yc=0.6;
		sp=true;
		A=20.001;
		wavelength=40.0;
		// k and w are recomputed only here, at field setup and in the wavelength and T slider drag
		// actions.
		k=2.0*pi/wavelength;
		T=4.9996;
		w=2.0*pi/T;
		phi=-0.00012566370614353062;
		// Wave 1 is drawn around +yo (50 by default) and wave 2 around 0.
		yo=ymax/2.0;
		sign=true;
		w2=w;
		A2=21.142;
		xa=wavelength/4.0;
		ya1=A*Math.sin(k*xa-w*t)+yo;
		ya2=A2*Math.sin(k*xa-w2*t+phi);
		vya1=-A*w*Math.cos(k*xa-w*t)+yo;
		vya2=-A2*w*Math.cos(k*xa-w2*t+phi);
		xb=xa+wavelength/10.0;
		yb1=A*Math.sin(k*xb-w*t)+yo;
		yb2=A2*Math.sin(k*xb-w2*t+phi);
		vyb1=-A*w*Math.cos(k*xb-w*t)+yo;
		vyb2=-A*w*Math.cos(k*xb-w2*t+phi);
		dx=xb-xa;
		l_play="Iniciar";
		l_pause="Pausa";
		l_reset="Reset";
		l_init="In\u00edcio";
		// The label names the action the play/pause button will perform next.
		label=l_pause;
		l_step="Etapas";
		l_f1="A*sin(k*x-w*t)+yo";
		l_f2="A2*sin(k*x-w*t+phi)";
		l_f3="A*sin(k*x-w*t)+A2*sin(k*x-w*t+phi)-yo";
		l_wavelength="$\\lambda$ = 0.0";
		l_T="period=0.0 s";
		l_f1txt="A*sin(k*x-w*t)";
		l_f3txt="A*sin(k*x-w*t)+A2*sin(k*x-w*t+phi)";
		l_sign="Mesma Dire\u00e7\u00e3o";
		l_sp="Mostrar 2nd";
		showhline=true;
		ym=0;
	}

	/** Method _initializeSolvers.
	*/
	public void _initializeSolvers()
	{
	}

	/** Method _initializeModel.
	*/
	public void _initializeModel()
	{
		_initializeSolvers();
	}

	/** Method _resetSolvers.
	*/
	public void _resetSolvers()
	{
		_external.resetIC();
	}

	/** Method _stepModel.
	*/
	public void _stepModel()
	{
		// This flag and the one in _updateModel are switched by _setPageEnabled.
		if(_isEnabled_evolution1) _evolution1();
	}

	/** Method _updateModel.
	*/
	public void _updateModel()
	{
		if(_isEnabled_constraints1) _constraints1();
	}

	/** Method _freeMemory.
	*/
	public void _freeMemory()
	{
		System.gc();
	}

	/** Method _externalInitCommand.
	* @param command String
	* @return String
	*/
	public String _externalInitCommand(String command)
	{
		return null;
	}

	/** Method _externalSetValues.
	* @param isInput boolean
	* @param command ExternalApp
	*/
	public void _externalSetValues(boolean isInput, ExternalApp command)
	{
	}

	/** Method _externalGetValues.
	* @param isInput boolean
	* @param command ExternalApp
	*/
	public void _externalGetValues(boolean isInput, ExternalApp command)
	{
	}

	private ExternalAppsHandler  _external = new ExternalAppsHandler(this);
	public double range=200.0;
	public double xmin=-range;
	public double xmax=range;
	public double ymin=-range/2.0;
	public double ymax=range/2.0;
	public double t=0.0;
	public double dt=0.05;
	public double size=range/50.0;
	public double size2=size/2.0;
	public double stroke=2.0;
	public double pi=Math.PI;
	public int npt=200;
	public double yc=0.6;
	public boolean sp=true;
	public double A=20.001;
	public double wavelength=40.0;
	public double k=2.0*pi/wavelength;
	public double T=4.9996;
	public double w=2.0*pi/T;
	public double phi=-0.00012566370614353062;
	public double yo=ymax/2.0;
	public boolean sign=true;
	public double w2=w;
	public double A2=21.142;
	public double xa=wavelength/4.0;
	public double ya1=A*Math.sin(k*xa-w*t)+yo;
	public double ya2=A2*Math.sin(k*xa-w2*t+phi);
	public double vya1=-A*w*Math.cos(k*xa-w*t)+yo;
	public double vya2=-A2*w*Math.cos(k*xa-w2*t+phi);
	public double xb=xa+wavelength/10.0;
	public double yb1=A*Math.sin(k*xb-w*t)+yo;
	public double yb2=A2*Math.sin(k*xb-w2*t+phi);
	public double vyb1=-A*w*Math.cos(k*xb-w*t)+yo;
	public double vyb2=-A*w*Math.cos(k*xb-w2*t+phi);
	public double dx=xb-xa;
	public String l_play="Iniciar";
	public String l_pause="Pausa";
	public String l_reset="Reset";
	public String l_init="In\u00edcio";
	public String label=l_pause;
	public String l_step="Etapas";
	public String l_f1="A*sin(k*x-w*t)+yo";
	public String l_f2="A2*sin(k*x-w*t+phi)";
	public String l_f3="A*sin(k*x-w*t)+A2*sin(k*x-w*t+phi)-yo";
	public String l_wavelength="$\\lambda$ = 0.0";
	public String l_T="period=0.0 s";
	public String l_f1txt="A*sin(k*x-w*t)";
	public String l_f3txt="A*sin(k*x-w*t)+A2*sin(k*x-w*t+phi)";
	public String l_sign="Mesma Dire\u00e7\u00e3o";
	public String l_sp="Mostrar 2nd";
	public boolean showhline=true;
	public double ym=0;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_constraints1 = true;
	double dv;

	/**
	 * Each matching page name sets one flag. An unknown name changes nothing and only prints a
	 * warning.
	 */
	public void _setPageEnabled(String pageName, boolean pageEnabled) {
		int n=0;
		if("\u00bat\u00c5\u00dc\u00a6\u00a1".equals(pageName)) {
			n=n+1;
			_isEnabled_evolution1=pageEnabled;
		}
		if("\u00c3\u00f6\u00abY\u00a6\u00a1".equals(pageName)) {
			n=n+1;
			_isEnabled_constraints1=pageEnabled;
		}
		if(n==0) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
	}

	/** Method _evolution1.
	*/
	public void _evolution1()
	{
		// Only time advances here. Every point and velocity is recomputed from t in _constraints1.
		t=t+dt;
		
	}

	/** Method _constraints1.
	*/
	public void _constraints1()
	{
		// sign sets the direction of wave 2: the same as wave 1 when true, opposite (w2 = -w) when
		// false. The formula labels in the sign checkbox action follow the same flag.
		if(sign) {
			w2=w;
		}else{
			w2=-w;
		} 
		ya1=A*Math.sin(k*xa-w*t)+yo;
		ya2=A2*Math.sin(k*xa-w2*t+phi);
		// Velocity is the time derivative of A*sin(kx-wt), which is -A*w*cos(kx-wt). The constant
		// offset yo drops out.
		vya1=-A*w*Math.cos(k*xa-w*t);
		vya2=-A2*w2*Math.cos(k*xa-w2*t+phi);
		yb1=A*Math.sin(k*xb-w*t)+yo;
		yb2=A2*Math.sin(k*xb-w2*t+phi);
		vyb1=-A*w*Math.cos(k*xb-w*t);
		vyb2=-A2*w2*Math.cos(k*xb-w2*t+phi);
	}

	/** Method zh_tw.
	*/
	public void zh_tw()
	{
		l_play="\u00bc\u00bd\u00a9\u00f1";
		l_init="\u00aa\u00ec\u00a9l\u00a4\u00c6";
		l_reset="\u00ad\u00ab\u00b3]";
		l_pause="\u00bc\u00c8\u00b0\u00b1";
		l_step="\u00abe\u00b6i\u00a4@\u00ae\u00e6";
		label=l_play;
		l_sign="\u00ac\u00db\u00a6P\u00a4\u00e8\u00a6V?";
		l_sp="\u00a8\u00e2\u00b2\u00c9\u00a4l?";
		
	}

	/** Method locale.
	* @param lang String
	*/
	public void locale(String lang)
	{
		// Any other language keeps the current labels. _initialize runs either way, so the view
		// picks up the text. A null lang throws.
		if(lang.equals("zh_tw")) zh_tw();
		_initialize();
	}

	/** Method playpause.
	*/
	public void playpause()
	{
		// Pressing the button performs the action the label names, then switches to the other
		// label.
		if(label==l_play){
		label=l_pause;
		_play();
		}else{
		label=l_play;
		_pause();
		}
	}

	/** Method dvalue.
	* @param d double
	* @return double
	*/
	public double dvalue(double d)
	{
		// Casting to int truncates toward zero, so the offset carries d's sign to round half away
		// from zero. For example, 1.236 gives (int)124.1 = 124, so 1.24. And -1.236 gives
		// (int)-124.1 = -124, so -1.24.
		if(d>0){
		  dv=0.5;
		} else
		if(d<0){
		  dv=-0.5;
		} else {
		  dv=0;
		}
		return (int)(d*100+dv)/100.0;
	}

	/** Method _method_for_Sliderwavelength_maximum.
	* @return double
	*/
	public double _method_for_Sliderwavelength_maximum()
	{
		// Tied to xmax, so the default maximum is 100. The amplitude sliders use the same bound.
		return xmax/2.0;
	}

	/** Method _method_for_Sliderwavelength_dragaction.
	*/
	public void _method_for_Sliderwavelength_dragaction()
	{
		k=2.0*pi/wavelength;
	}

	/** Method _method_for_SliderT_dragaction.
	*/
	public void _method_for_SliderT_dragaction()
	{
		w=2.0*pi/T;
	}

	/** Method _method_for_Sliderphi_minimum.
	* @return double
	*/
	public double _method_for_Sliderphi_minimum()
	{
		// The phase slider starts at -pi.
		return -pi;
	}

	/** Method _method_for_SliderA_maximum.
	* @return double
	*/
	public double _method_for_SliderA_maximum()
	{
		return xmax/2.0;
	}

	/** Method _method_for_SliderA2_maximum.
	* @return double
	*/
	public double _method_for_SliderA2_maximum()
	{
		return xmax/2.0;
	}

	/** Method _method_for_reset_action.
	*/
	public void _method_for_reset_action()
	{
		_reset();
	}

	/** Method _method_for_initialize_action.
	*/
	public void _method_for_initialize_action()
	{
		_initialize();
	}

	/** Method _method_for_playpause_action.
	*/
	public void _method_for_playpause_action()
	{
		playpause();
	}

	/** Method _method_for_step_enabled.
	* @return boolean
	*/
	public boolean _method_for_step_enabled()
	{
		// Single stepping is offered only while paused.
		return _isPaused();
	}

	/** Method _method_for_step_action.
	*/
	public void _method_for_step_action()
	{
		_step();
	}

	/** Method _method_for_CheckBoxsign_action.
	*/
	public void _method_for_CheckBoxsign_action()
	{
		if(sign){
		  l_f2="A2*sin(k*x-w*t+phi)";
		  l_f3="A*sin(k*x-w*t)+A2*sin(k*x-w*t+phi)-yo";
		  l_f3txt="A*sin(k*x-w*t)+A2*sin(k*x-w*t+phi)";
		}else{
		  l_f2="A2*sin(k*x+w*t+phi)";
		  l_f3="A*sin(k*x-w*t)+A2*sin(k*x+w*t+phi)-yo";
		  l_f3txt="A*sin(k*x-w*t)+A2*sin(k*x+w*t+phi)";
		}
	}

	/** Method _method_for_Particle1_dragaction.
	*/
	public void _method_for_Particle1_dragaction()
	{
		// Dragging point a moves b by the stored dx, so the pair keeps its spacing.
		xb=xa+dx;
	}

	/** Method _method_for_Particle2_dragaction.
	*/
	public void _method_for_Particle2_dragaction()
	{
		// Dragging point b changes the spacing that dragging a preserves.
		dx=xb-xa;
	}

	/** Method _method_for_Particle3_y.
	* @return double
	*/
	public double _method_for_Particle3_y()
	{
		// ya1 carries +yo, so subtracting 2*yo centres the sum on -yo (-50 by default). That is
		// the line segment2 draws.
		return ya1+ya2-2.0*yo;
	}

	/** Method _method_for_Textf1_x.
	* @return double
	*/
	public double _method_for_Textf1_x()
	{
		return xmin/2.0;
	}

	/** Method _method_for_Textf2_x.
	* @return double
	*/
	public double _method_for_Textf2_x()
	{
		return xmax/2.0;
	}

	/** Method _method_for_Arrow3_y.
	* @return double
	*/
	public double _method_for_Arrow3_y()
	{
		return ya1+ya2-2.0*yo;
	}

	/** Method _method_for_Arrow3_sizey.
	* @return double
	*/
	public double _method_for_Arrow3_sizey()
	{
		// The arrow's length is the summed vertical velocity at xa.
		return vya1+vya2;
	}

	/** Method _method_for_Particle12_dragaction.
	*/
	public void _method_for_Particle12_dragaction()
	{
		xb=xa+dx;
	}

	/** Method _method_for_Particle22_dragaction.
	*/
	public void _method_for_Particle22_dragaction()
	{
		dx=xb-xa;
	}

	/** Method _method_for_Particle32_y.
	* @return double
	*/
	public double _method_for_Particle32_y()
	{
		return yb1+yb2-2.0*yo;
	}

	/** Method _method_for_Arrow32_y.
	* @return double
	*/
	public double _method_for_Arrow32_y()
	{
		return yb1+yb2-2.0*yo;
	}

	/** Method _method_for_Arrow32_sizey.
	* @return double
	*/
	public double _method_for_Arrow32_sizey()
	{
		return vyb1+vyb2;
	}

	/** Method _method_for_segment4_y.
	* @return double
	*/
	public double _method_for_segment4_y()
	{
		// segment4 and segment42 mark ±ym around the sum's baseline -yo. Both are hidden when ym
		// is 0 or showhline is off.
		return -yo+ym;
	}

	/** Method _method_for_segment4_sizeX.
	* @return double
	*/
	public double _method_for_segment4_sizeX()
	{
		return xmax-xmin;
	}

	/** Method _method_for_segment4_sizeY.
	* @return double
	*/
	public double _method_for_segment4_sizeY()
	{
		return 0;
	}

	/** Method _method_for_segment4_visible.
	* @return boolean
	*/
	public boolean _method_for_segment4_visible()
	{
		return showhline && (ym!=0);
	}

	/** Method _method_for_segment_sizeX.
	* @return double
	*/
	public double _method_for_segment_sizeX()
	{
		return xmax-xmin;
	}

	/** Method _method_for_segment2_y.
	* @return double
	*/
	public double _method_for_segment2_y()
	{
		return -yo;
	}

	/** Method _method_for_segment2_sizeX.
	* @return double
	*/
	public double _method_for_segment2_sizeX()
	{
		return xmax-xmin;
	}

	/** Method _method_for_segment3_y.
	* @return double
	*/
	public double _method_for_segment3_y()
	{
		return 0;
	}

	/** Method _method_for_segment3_sizeX.
	* @return double
	*/
	public double _method_for_segment3_sizeX()
	{
		return xmax-xmin;
	}

	/** Method _method_for_segment42_y.
	* @return double
	*/
	public double _method_for_segment42_y()
	{
		return -yo-ym;
	}

	/** Method _method_for_segment42_sizeX.
	* @return double
	*/
	public double _method_for_segment42_sizeX()
	{
		return xmax-xmin;
	}

	/** Method _method_for_segment42_sizeY.
	* @return double
	*/
	public double _method_for_segment42_sizeY()
	{
		return 0;
	}

	/** Method _method_for_segment42_visible.
	* @return boolean
	*/
	public boolean _method_for_segment42_visible()
	{
		return showhline && (ym!=0);
	}

	/** Method _method_for_text_text.
	* @return String
	*/
	public String _method_for_text_text()
	{
		// Shows ym rounded to two decimals by dvalue.
		return "A_{m}="+dvalue(ym);
	}

}

// End of class
