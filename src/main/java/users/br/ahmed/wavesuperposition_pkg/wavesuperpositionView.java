/*
 * Builds the simulation's window by registering elements with the inherited addElement(type, name,
 * parent) and chaining setProperty calls on each. A parent must be added before its children, so
 * the calls run top-down: Frame first, then its panels, then the drawing panel's curves and
 * markers. Each property value is a string that is a constant, a model variable name, or a %...%
 * call to one of the model's _method_for_ methods. An action or dragaction value names such a
 * method to run on a click or drag. Through these bindings the controls and drags write the
 * model's variables, and each refresh reads them back into the sliders, curves and markers.
 */
package users.br.ahmed.wavesuperposition_pkg;

import java.awt.Frame;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;

/**
 * The window of the model: the sliders on top, the three waves in the middle, the run controls
 * below and the amplitude marker's controls at the sides.
 */
class wavesuperpositionView extends EjsControl implements View {

	/** Method wavesuperpositionView.
	* @param _sim wavesuperpositionSimulation
	* @param _replaceName String
	* @param _replaceOwnerFrame Frame
	*/
	public wavesuperpositionView(wavesuperpositionSimulation _sim, String _replaceName, Frame _replaceOwnerFrame)
	{
		// The simulation and the two replace arguments go to EjsControl unchanged; the tests for
		// getModelPane and the applet show the window's content inside another frame, with no
		// window of the model's own title.
		super(_sim, _replaceName, _replaceOwnerFrame);
		// The root element has no parent; every panel below attaches to it by a BorderLayout side:
		// North, South, Center, West or East.
		addElement("window", "Frame", null);
		// Element names are case-sensitive, so this "Panel" (the top row) is a different element
		// from the "panel" added to the West later. The "1,0" layout puts the five sliders in one
		// row.
		addElement("panel", "Panel", "Frame").setProperty("position", "North").setProperty("layout", "1,0");
		// The minimum of 1 keeps wavelength above zero, and the tests check that k equals
		// 2*pi/wavelength. The label format comes from the model variable l_wavelength rather than
		// a fixed pattern.
		addElement("slider", "Sliderwavelength", "Panel").setProperty("variable", "wavelength").setProperty("minimum", "1").setProperty("maximum", "%_method_for_Sliderwavelength_maximum()%").setProperty("format", "l_wavelength").setProperty("dragaction", "_method_for_Sliderwavelength_dragaction");
		// As with wavelength, the 0.1 minimum keeps the period T above zero, and the tests check
		// that w equals 2*pi/T.
		addElement("slider", "SliderT", "Panel").setProperty("variable", "T").setProperty("minimum", "0.1").setProperty("maximum", "20").setProperty("dragaction", "_method_for_SliderT_dragaction");
		addElement("slider", "Sliderphi", "Panel").setProperty("variable", "phi").setProperty("minimum", "%_method_for_Sliderphi_minimum()%").setProperty("maximum", "pi");
		addElement("slider", "SliderA", "Panel").setProperty("variable", "A").setProperty("minimum", "0").setProperty("maximum", "%_method_for_SliderA_maximum()%");
		addElement("slider", "SliderA2", "Panel").setProperty("variable", "A2").setProperty("minimum", "0").setProperty("maximum", "%_method_for_SliderA2_maximum()%");
		addElement("panel", "Panel2", "Frame").setProperty("position", "South");
		// The tests show reset setting t to 0, A back to 20.001 and sign back to true, and leaving
		// the run playing.
		addElement("button", "reset", "Panel2").setProperty("text", "l_reset").setProperty("action", "_method_for_reset_action");
		addElement("button", "initialize", "Panel2").setProperty("text", "l_init").setProperty("action", "_method_for_initialize_action");
		// The button's text is the model variable label, so it follows the run state: the tests
		// see "Pausa" while playing and "Iniciar" once paused.
		addElement("button", "playpause", "Panel2").setProperty("text", "label").setProperty("action", "_method_for_playpause_action");
		// The enabled state is computed by the model; the tests find Step disabled while the run
		// plays and enabled while it is paused.
		addElement("button", "step", "Panel2").setProperty("text", "l_step").setProperty("enabled", "%_method_for_step_enabled()%").setProperty("action", "_method_for_step_action");
		// sp also sets the visible property of every marker drawn at xb (Particle2, Arrow2,
		// Particle22, Particle32, Arrow22, Arrow32), so unticking this box hides the second point.
		addElement("checkBox", "CheckBoxsp", "Panel2").setProperty("variable", "sp").setProperty("text", "l_sp");
		// Besides flipping sign, the action makes w2 equal -w and rewrites the formula in l_f2,
		// for example to "A2*sin(k*x+w*t+phi)", so the second wave runs the other way.
		addElement("checkBox", "CheckBoxsign", "Panel2").setProperty("variable", "sign").setProperty("text", "l_sign").setProperty("action", "_method_for_CheckBoxsign_action");
		// Drawables below use world coordinates in this xmin..xmax, ymin..ymax range, with y
		// pointing up.
		addElement("drawingPanel", "DrawingPanel", "Frame").setProperty("position", "Center").setProperty("minimumX", "xmin").setProperty("maximumX", "xmax").setProperty("minimumY", "ymin").setProperty("maximumY", "ymax");
		// The function is a model string variable holding a formula in x. Changing that string, as
		// the sign box does for l_f2, changes the curve drawn.
		addElement("analyticCurve", "AnalyticCurve1", "DrawingPanel").setProperty("function", "l_f1").setProperty("minimum", "xmin").setProperty("maximum", "xmax").setProperty("points", "npt").setProperty("stroke", "stroke").setProperty("color", "blue");
		addElement("analyticCurve", "AnalyticCurve2", "DrawingPanel").setProperty("function", "l_f2").setProperty("minimum", "xmin").setProperty("maximum", "xmax").setProperty("points", "npt").setProperty("stroke", "stroke").setProperty("color", "red");
		addElement("analyticCurve", "AnalyticCurve3", "DrawingPanel").setProperty("function", "l_f3").setProperty("minimum", "xmin").setProperty("maximum", "xmax").setProperty("points", "npt").setProperty("stroke", "stroke").setProperty("color", "magenta");
		// The tests read the first wave at (xa, ya1), with ya1 = A*sin(k*xa - w*t) + yo, so this
		// wave is drawn around the height yo.
		addElement("particle", "Particle1", "DrawingPanel").setProperty("x", "xa").setProperty("y", "ya1").setProperty("size", "size").setProperty("dragaction", "_method_for_Particle1_dragaction");
		addElement("particle", "Particle2", "DrawingPanel").setProperty("x", "xb").setProperty("y", "yb1").setProperty("size", "size").setProperty("visible", "sp").setProperty("dragaction", "_method_for_Particle2_dragaction");
		// There is no dragaction here, so this marker on the sum wave moves only when xa changes.
		// The tests check that its y equals ya1 + ya2 - 2*yo.
		addElement("particle", "Particle3", "DrawingPanel").setProperty("x", "xa").setProperty("y", "%_method_for_Particle3_y()%").setProperty("size", "size");
		addElement("text", "Textf3", "DrawingPanel").setProperty("x", "-190").setProperty("y", "-95").setProperty("text", "l_f3txt");
		addElement("text", "Textf1", "DrawingPanel").setProperty("x", "%_method_for_Textf1_x()%").setProperty("y", "85").setProperty("text", "l_f1txt");
		addElement("text", "Textf2", "DrawingPanel").setProperty("x", "%_method_for_Textf2_x()%").setProperty("y", "25").setProperty("text", "l_f2");
		// sizeX 0 makes the arrow vertical. Its length vya1 is the wave's rate of change at xa,
		// -A*w*cos(k*xa - w*t), per the tests.
		addElement("arrow", "Arrow1", "DrawingPanel").setProperty("x", "xa").setProperty("y", "ya1").setProperty("sizeX", "0").setProperty("sizeY", "vya1");
		addElement("arrow", "Arrow2", "DrawingPanel").setProperty("x", "xb").setProperty("y", "yb1").setProperty("sizeX", "0").setProperty("sizeY", "vyb1").setProperty("visible", "sp");
		addElement("arrow", "Arrow3", "DrawingPanel").setProperty("x", "xa").setProperty("y", "%_method_for_Arrow3_y()%").setProperty("sizeX", "0").setProperty("sizeY", "%_method_for_Arrow3_sizey()%");
		// These markers show the second wave at the same xa and xb, with y values ya2 and yb2.
		addElement("particle", "Particle12", "DrawingPanel").setProperty("x", "xa").setProperty("y", "ya2").setProperty("size", "size").setProperty("dragaction", "_method_for_Particle12_dragaction");
		addElement("particle", "Particle22", "DrawingPanel").setProperty("x", "xb").setProperty("y", "yb2").setProperty("size", "size").setProperty("visible", "sp").setProperty("dragaction", "_method_for_Particle22_dragaction");
		addElement("particle", "Particle32", "DrawingPanel").setProperty("x", "xb").setProperty("y", "%_method_for_Particle32_y()%").setProperty("size", "size").setProperty("visible", "sp");
		addElement("arrow", "Arrow12", "DrawingPanel").setProperty("x", "xa").setProperty("y", "ya2").setProperty("sizeX", "0").setProperty("sizeY", "vya2");
		addElement("arrow", "Arrow22", "DrawingPanel").setProperty("x", "xb").setProperty("y", "yb2").setProperty("sizeX", "0").setProperty("sizeY", "vyb2").setProperty("visible", "sp");
		addElement("arrow", "Arrow32", "DrawingPanel").setProperty("x", "xb").setProperty("y", "%_method_for_Arrow32_y()%").setProperty("sizeX", "0").setProperty("sizeY", "%_method_for_Arrow32_sizey()%").setProperty("visible", "sp");
		// This gray line marks the amplitude ym. The tests find it crossing the height ym - yo,
		// and show it hidden once the East checkbox (showhline) is unticked.
		addElement("segment", "segment4", "DrawingPanel").setProperty("x", "xmin").setProperty("y", "%_method_for_segment4_y()%").setProperty("sizeX", "%_method_for_segment4_sizeX()%").setProperty("sizeY", "%_method_for_segment4_sizeY()%").setProperty("visible", "%_method_for_segment4_visible()%").setProperty("color", "gray");
		// A light-gray axis at yo, the height around which the first wave is drawn.
		addElement("segment", "segment", "DrawingPanel").setProperty("x", "xmin").setProperty("y", "yo").setProperty("sizeX", "%_method_for_segment_sizeX()%").setProperty("sizeY", "0").setProperty("color", "lightGray");
		addElement("segment", "segment2", "DrawingPanel").setProperty("x", "xmin").setProperty("y", "%_method_for_segment2_y()%").setProperty("sizeX", "%_method_for_segment2_sizeX()%").setProperty("sizeY", "0").setProperty("color", "lightGray");
		addElement("segment", "segment3", "DrawingPanel").setProperty("x", "xmin").setProperty("y", "%_method_for_segment3_y()%").setProperty("sizeX", "%_method_for_segment3_sizeX()%").setProperty("sizeY", "0").setProperty("color", "lightGray");
		addElement("segment", "segment42", "DrawingPanel").setProperty("x", "xmin").setProperty("y", "%_method_for_segment42_y()%").setProperty("sizeX", "%_method_for_segment42_sizeX()%").setProperty("sizeY", "%_method_for_segment42_sizeY()%").setProperty("visible", "%_method_for_segment42_visible()%").setProperty("color", "gray");
		// The label uses segment4's own y method so it stays level with the marker line; for ym =
		// 25 its text is "A_{m}=25.0".
		addElement("text", "text", "DrawingPanel").setProperty("x", "120").setProperty("y", "%_method_for_segment4_y()%").setProperty("text", "%_method_for_text_text()%");
		addElement("panel", "panel", "Frame").setProperty("position", "West").setProperty("layout", "border");
		// Both vertical sliders, this one and slider2, are bound to the same ym from 0 to 50, so
		// moving one moves the other at the next refresh.
		addElement("slider", "slider", "panel").setProperty("position", "Center").setProperty("variable", "ym").setProperty("minimum", "0").setProperty("maximum", "50").setProperty("orientation", "vertical");
		addElement("panel", "panel2", "Frame").setProperty("position", "East").setProperty("layout", "border");
		// This box has no text; it is bound to showhline.
		addElement("checkBox", "checkBox", "panel2").setProperty("position", "North").setProperty("variable", "showhline");
		addElement("slider", "slider2", "panel2").setProperty("position", "Center").setProperty("variable", "ym").setProperty("minimum", "0").setProperty("maximum", "50").setProperty("orientation", "vertical");
	}

}
