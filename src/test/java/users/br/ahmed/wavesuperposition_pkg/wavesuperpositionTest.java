/*
 * Drives the model through its real Swing view. Each test starts a model, presses buttons, moves
 * sliders or fires mouse events on the event thread, then checks model fields or pixels painted
 * into an off-screen image. Models made by start, or added to models by hand, are closed after
 * each test by exit. Most tests pause the model first so t stays fixed between an action and its
 * check; where the run plays, the checks either sit in one invokeAndWait block or compare values
 * across short sleeps.
 */
package users.br.ahmed.wavesuperposition_pkg;

import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.synth.SynthSliderUI;

import applethost.AppletHost;

import org.junit.After;
import org.junit.Test;

public class wavesuperpositionTest {
	/**
	 * The model window's title. Tests find the model's own frame by this title among
	 * Frame.getFrames(), or check that no such frame is showing.
	 */
	private static final String TITLE = "Superposi\u00e7\u00e3o de Duas Ondas";
	/**
	 * Every model a test creates goes here so that exit can close it, even after a failed
	 * assertion.
	 */
	private final List<wavesuperposition> models = new ArrayList<wavesuperposition>();

	private wavesuperposition start() throws Exception {
		wavesuperposition model = new wavesuperposition(new String[0]);
		models.add(model);
		// Gives the new model time to show its window and run some frames before the test acts on
		// it.
		Thread.sleep(300);
		return model;
	}

	@After
	public void exit() {
		// _onExit pauses the model and disposes its view, so no window or timer carries over into
		// the next test.
		for (wavesuperposition model : models) model._onExit();
	}

	private static void edt(Runnable _run) throws Exception { SwingUtilities.invokeAndWait(_run); }

	/**
	 * Depth-first search through nested containers that returns the first button whose text equals
	 * _text, or null when none matches.
	 */
	private static AbstractButton button(Container _container, String _text) {
		for (Component child : _container.getComponents()) {
			if (child instanceof AbstractButton && _text.equals(((AbstractButton) child).getText())) return (AbstractButton) child;
			AbstractButton button = child instanceof Container ? button((Container) child, _text) : null;
			if (button != null) return button;
		}
		return null;
	}

	private static void click(wavesuperposition _model, String _name) throws Exception {
		// The component is looked up on the calling thread, while doClick runs on the event thread
		// and finishes before click returns.
		edt(((AbstractButton) _model._view.getComponent(_name))::doClick);
	}

	private static void slide(wavesuperposition _model, String _name, int _tick) throws Exception {
		// Sets the slider's raw tick, not the model value. For SliderA, tick 100 gives A = 10 in
		// slidersAndBoxesChangeTheWavesWhilePaused.
		edt(() -> ((JSlider) _model._view.getComponent(_name)).setValue(_tick));
	}

	private static int[] pixels(Component _component) throws Exception {
		// BufferedImage rejects a zero width or height, so the component must already be laid out
		// and showing.
		BufferedImage image = new BufferedImage(_component.getWidth(), _component.getHeight(), BufferedImage.TYPE_INT_RGB);
		edt(() -> _component.paint(image.getGraphics()));
		// The result is row-major: the pixel at column x of row r is at index r * width + x, which
		// grayPixels relies on.
		return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
	}

	@Test
	public void startOpensThePlayingWindow() throws Exception {
		wavesuperposition.main(new String[0]);
		Thread.sleep(500);
		// get() throws if no showing frame has the title, which fails the test.
		JFrame frame = (JFrame) Arrays.stream(Frame.getFrames()).filter(f -> f.isShowing() && TITLE.equals(f.getTitle())).findFirst().get();
		assertEquals(881, frame.getWidth());
		assertEquals(413, frame.getHeight());
		assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
		assertPlaying((JComponent) frame.getContentPane());
		frame.dispose();
	}

	/** The drawing moves, and the play/pause button then pauses it. */
	private static void assertPlaying(JComponent _content) throws Exception {
		// The content pane must use a BorderLayout; its CENTER child is the drawing panel.
		Component drawing = ((BorderLayout) _content.getLayout()).getLayoutComponent(BorderLayout.CENTER);
		int[] before = pixels(drawing);
		Thread.sleep(300);
		// Two snapshots 300 ms apart differ only if the waves moved, which shows the run is
		// playing.
		assertFalse(Arrays.equals(before, pixels(drawing)));
		// "Pausa" is the play/pause text while running; clicking it leaves the model paused.
		edt(button(_content, "Pausa")::doClick);
	}

	@Test
	public void runControlsPauseStepResetAndInitialize() throws Exception {
		wavesuperposition model = start();
		// A freshly started model is playing, so Step must be disabled.
		assertFalse(model._view.getComponent("step").isEnabled());
		click(model, "playpause");
		assertEquals("Iniciar", ((AbstractButton) model._view.getComponent("playpause")).getText());
		assertTrue(model._isPaused() && model._view.getComponent("step").isEnabled());
		double t = model.t;
		click(model, "step");
		// One click of Step advances time by exactly one dt while paused.
		assertEquals(t + model.dt, model.t, 1e-12);
		model.A = 30;
		// A was set directly on the model; after initialize the slider title shows the new value,
		// so initialize carries model fields to the view.
		click(model, "initialize");
		assertEquals("A=30.00", ((javax.swing.border.TitledBorder) ((JComponent) model._view.getComponent("SliderA")).getBorder()).getTitle());
		model.sign = false;
		// The click and its checks run in one event-thread task. Timer ticks also run on that
		// thread, so no frame can advance t between the reset and the checks.
		edt(() -> {
			((AbstractButton) model._view.getComponent("reset")).doClick();
			assertEquals(0, model.t, 0);
			assertEquals(20.001, model.A, 0);
			assertTrue(model.sign && !model._simulation.isPaused());
			assertEquals("Pausa", ((AbstractButton) model._view.getComponent("playpause")).getText());
		});
	}

	@Test
	public void slidersAndBoxesChangeTheWavesWhilePaused() throws Exception {
		wavesuperposition model = start();
		// Paused, t stays fixed, so the wave formulas below can be checked exactly.
		model._pause();
		slide(model, "Sliderwavelength", 500);
		assertEquals(2 * model.pi / model.wavelength, model.k, 1e-12);
		slide(model, "SliderT", 200);
		assertEquals(2 * model.pi / model.T, model.w, 1e-12);
		slide(model, "SliderA", 100);
		assertEquals(10, model.A, 1e-9);
		assertEquals(10 * Math.sin(model.k * model.xa - model.w * model.t) + model.yo, model.ya1, 1e-9);
		// sign starts true, so one click makes it false: w2 becomes -w and the second formula
		// changes to +w*t.
		click(model, "CheckBoxsign");
		assertEquals(-model.w, model.w2, 0);
		assertEquals("A2*sin(k*x+w*t+phi)", model.l_f2);
		Component drawing = model._view.getComponent("DrawingPanel");
		int[] shown = pixels(drawing);
		click(model, "CheckBoxsp");
		assertFalse(model.sp);
		// Hiding the second point changes the drawing; ticking the box again must restore the same
		// pixels, since nothing moves while paused.
		assertFalse(Arrays.equals(shown, pixels(drawing)));
		click(model, "CheckBoxsp");
		assertArrayEquals(shown, pixels(drawing));
	}

	@Test
	public void draggingPointsKeepsOrSetsTheirSpacing() throws Exception {
		wavesuperposition model = start();
		model._pause();
		JComponent drawing = (JComponent) model._view.getComponent("DrawingPanel");
		// Presses on the pixel of Particle12 at (xa, ya2) and drags it to world x = 30. The 0.5
		// tolerances allow for rounding to whole pixels.
		drag(model, drawing, model.xa, model.ya2, 30);
		assertEquals(30, model.xa, 0.5);
		// Dragging a point at xa moves xb with it, so the spacing stays 4.
		assertEquals(model.xa + 4, model.xb, 1e-9);
		assertEquals(model.A * Math.sin(model.k * model.xb - model.w * model.t) + model.yo, model.yb1, 1e-9);
		// Dragging the point at xb instead leaves xa in place and sets the spacing dx to the new
		// gap, about 30.
		drag(model, drawing, model.xb, model.yb1, 60);
		assertEquals(model.xb - model.xa, model.dx, 1e-9);
		assertEquals(30, model.dx, 0.5);
		assertEquals(model.ya1 + model.ya2 - 2 * model.yo, model._method_for_Particle3_y(), 1e-9);
		assertEquals(-model.A * model.w * Math.cos(model.k * model.xa - model.w * model.t), model.vya1, 1e-9);
	}

	private static void drag(wavesuperposition _model, JComponent _drawing, double _x, double _y, double _toX) throws Exception {
		int width = _drawing.getWidth();
		// World to pixel: x maps to (x - xmin) / (xmax - xmin) * width, and y is flipped so ymax
		// is row 0. For example, x midway between xmin and xmax lands on column width/2.
		int x = (int) Math.round((_x - _model.xmin) / (_model.xmax - _model.xmin) * width);
		int y = (int) Math.round((_model.ymax - _y) / (_model.ymax - _model.ymin) * _drawing.getHeight());
		int toX = (int) Math.round((_toX - _model.xmin) / (_model.xmax - _model.xmin) * width);
		edt(() -> {
			_drawing.dispatchEvent(new MouseEvent(_drawing, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
			// Only x changes during the drag, because the drag action writes the point's x alone.
			_drawing.dispatchEvent(new MouseEvent(_drawing, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, toX, y, 1, false, MouseEvent.BUTTON1));
		});
	}

	@Test
	public void amplitudeMarkerFollowsTheSlidersAndItsBox() throws Exception {
		wavesuperposition model = start();
		model._pause();
		Component drawing = model._view.getComponent("DrawingPanel");
		// The pixel row of world height 25 - yo, where the marker line should sit once ym is 25.
		int row = (int) Math.round((model.ymax + model.yo - 25) / (model.ymax - model.ymin) * drawing.getHeight());
		assertTrue(grayPixels(drawing, row) < drawing.getWidth() / 2);
		// Tick 500 of the 0..50 slider gives ym = 25.
		slide(model, "slider2", 500);
		assertEquals(25, model.ym, 0);
		// More than half of the row's pixels being gray means the marker now spans the panel.
		assertTrue(grayPixels(drawing, row) > drawing.getWidth() / 2);
		assertEquals("A_{m}=25.0", model._method_for_text_text());
		// Unticking showhline hides the marker, so the row loses its gray again.
		click(model, "checkBox");
		assertTrue(grayPixels(drawing, row) < drawing.getWidth() / 2);
	}

	private static int grayPixels(Component _drawing, int _row) throws Exception {
		int[] pixels = pixels(_drawing);
		int width = _drawing.getWidth(), count = 0;
		// Counts only exact Color.gray pixels; other colors, including the light-gray axes, are
		// not counted.
		for (int x = 0; x < width; x++) if (pixels[_row * width + x] == java.awt.Color.gray.getRGB()) count++;
		return count;
	}

	@Test
	public void roundingAndWaveDirectionRules() {
		// This model is created with the no-argument constructor, unlike start's models, and only
		// its methods are called.
		wavesuperposition model = new wavesuperposition();
		models.add(model);
		// dvalue rounds to two decimals and handles negatives alike: 1.236 gives 1.24 and -1.236
		// gives -1.24.
		assertEquals(1.24, model.dvalue(1.236), 0);
		assertEquals(-1.24, model.dvalue(-1.236), 0);
		assertEquals(0, model.dvalue(0), 0);
		model.t = 1;
		// With t = 1 and sign false, w2 = -w, so the second wave's phase k*x - w2*t + phi becomes
		// k*x + w + phi.
		model.sign = false;
		model._constraints1();
		assertEquals(-model.w, model.w2, 0);
		assertEquals(model.A2 * Math.sin(model.k * model.xa + model.w + model.phi), model.ya2, 1e-12);
		assertEquals(-model.A2 * model.w2 * Math.cos(model.k * model.xb + model.w + model.phi), model.vyb2, 1e-12);
		model.sign = true;
		model._constraints1();
		assertEquals(model.w, model.w2, 0);
	}

	@Test
	public void appletRunsInsideItsHostFrameUntilStopped() throws Exception {
		// open creates the applet, runs init and start, and shows it in a host frame of its own.
		wavesuperpositionApplet applet = (wavesuperpositionApplet) AppletHost.open(wavesuperpositionApplet.class.getName());
		assertTrue(applet.getParentFrame().isShowing());
		// The model's Frame element must sit inside the applet, and no window with the model's
		// title may be showing.
		assertTrue(SwingUtilities.isDescendingFrom(applet._view.getComponent("Frame"), applet));
		assertFalse(Arrays.stream(Frame.getFrames()).anyMatch(f -> f.isShowing() && TITLE.equals(f.getTitle())));
		assertFalse(applet._simulation.isPaused());
		// Once stopped, t stays the same across 200 ms, so stop pauses the run.
		applet.stop();
		double t = ((wavesuperposition) applet._model).t;
		Thread.sleep(200);
		assertEquals(t, ((wavesuperposition) applet._model).t, 0);
		applet.getParentFrame().dispose();
	}

	@Test
	public void modelPaneRunsInTheCallersFrame() throws Exception {
		JFrame frame = new JFrame();
		JComponent pane = wavesuperposition.getModelPane(new String[0], frame);
		frame.add(pane);
		frame.pack();
		frame.setVisible(true);
		Thread.sleep(300);
		// getModelPane's content goes into the caller's frame; the model opens no titled window of
		// its own, yet it still plays.
		assertFalse(Arrays.stream(Frame.getFrames()).anyMatch(f -> f.isShowing() && TITLE.equals(f.getTitle())));
		assertPlaying(pane);
		frame.dispose();
	}

	@Test
	public void startOptionsSetTheLookTheDecorationAndTheScreen() throws Exception {
		System.setProperty("screen", "0");
		wavesuperposition._common_initialization(new String[] {"-_lookAndFeel", "Nimbus", "-_decorateWindows", "-_doNotDecorateWindows"});
		wavesuperposition model = start();
		JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(model._view.getComponent("Frame"));
		assertTrue(((JSlider) model._view.getComponent("SliderA")).getUI() instanceof SynthSliderUI);
		assertFalse(frame.isUndecorated());
		assertSame(GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[0], frame.getGraphicsConfiguration().getDevice());
		// Restores the default Metal look so later tests are not drawn with Nimbus.
		UIManager.setLookAndFeel(new MetalLookAndFeel());
	}

	@Test
	public void lookAndFeelArgumentsTakeTheNameAndTheLaterDecorationFlag() throws Exception {
		JFrame.setDefaultLookAndFeelDecorated(false);
		// -_lookAndFeel takes the next argument as its name even when it looks like a flag. No
		// decoration flag is seen here, yet decoration comes out on.
		assertTrue(wavesuperposition._common_initialization(new String[] {"-_lookAndFeel", "-_doNotDecorateWindows"}));
		assertTrue(JFrame.isDefaultLookAndFeelDecorated());
		// With both flags given, the later -_doNotDecorateWindows wins and decoration is turned
		// off.
		wavesuperposition._common_initialization(new String[] {"-_lookAndFeel", "Metal", "-_decorateWindows", "-_doNotDecorateWindows"});
		assertFalse(JFrame.isDefaultLookAndFeelDecorated());
	}

	private static String[] texts(wavesuperposition _model) {
		return Arrays.stream(new String[] {"reset", "initialize", "playpause", "step", "CheckBoxsp", "CheckBoxsign"})
				.map(name -> ((AbstractButton) _model._view.getComponent(name)).getText()).toArray(String[]::new);
	}

	@Test
	public void scriptedLocaleAndPageCallsActOnTheRunningModel() throws Exception {
		wavesuperposition model = start();
		String[] texts = texts(model);
		// Switching to "pt" leaves every text as it was, since those are the texts already in use.
		model.locale("pt");
		assertArrayEquals(texts, texts(model));
		model.locale("zh_tw");
		// After "zh_tw" each control shows the model's current text variable, and these differ
		// from the earlier texts.
		assertArrayEquals(new String[] {model.l_reset, model.l_init, model.label, model.l_step, model.l_sp, model.l_sign}, texts(model));
		assertFalse(Arrays.equals(texts, texts(model)));
		// Disabling this page stops t from advancing.
		model._setPageEnabled("\u00bat\u00c5\u00dc\u00a6\u00a1", false);
		Thread.sleep(100);
		double t = model.t;
		Thread.sleep(200);
		assertEquals(t, model.t, 0);
		model._setPageEnabled("\u00bat\u00c5\u00dc\u00a6\u00a1", true);
		// With the first page enabled again and this one disabled, t keeps advancing but ya1 and
		// vya1 stay frozen.
		model._setPageEnabled("\u00c3\u00f6\u00abY\u00a6\u00a1", false);
		Thread.sleep(100);
		double ya1 = model.ya1, vya1 = model.vya1;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures System.out to read the message printed for an unknown page name; the real
		// stream is restored before the assertion.
		System.setOut(new PrintStream(printed));
		model._setPageEnabled("nope", true);
		System.setOut(out);
		assertTrue(printed.toString().contains("Page not found: nope"));
		Thread.sleep(200);
		assertTrue(model.t > t);
		assertEquals(ya1, model.ya1, 0);
		assertEquals(vya1, model.vya1, 0);
	}
}
