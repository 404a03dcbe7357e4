// Stand-in for the simulation runtime's view elements: one Swing element or drawable of a view, bound to its model.
package org.colos.ejs.library.control;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

/**
 * Properties: window (title, size "w,h", visible), panel (layout "border" or "rows,columns"; flow
 * otherwise), position in a border layout ("North", "Center", ...; given, it places the element), slider (variable, minimum,
 * maximum, format, orientation), button (text, enabled, action), checkBox (variable, text, action),
 * drawingPanel (minimumX, maximumX, minimumY, maximumY); its drawables take x, y, visible, color and
 * analyticCurve (function of x, minimum, maximum, points, stroke), particle (size, dragaction),
 * arrow and segment (sizeX, sizeY), text (text).
 */
public class ControlElement {
	private final EjsControl control;
	private final String type;
	private final Map<String, Object> properties = new HashMap<String, Object>();
	final List<ControlElement> children = new ArrayList<ControlElement>();
	JComponent component;
	JFrame frame;
	ControlElement parent;
	private boolean shown;
	private String formula;
	private Expression expression;
	private ControlElement dragged;

	/**
	 * One class here builds every element type by switching on the type name, unlike the runtime
	 * library, where each type (slider, button, drawing panel and so on) is its own subclass of an
	 * abstract ControlElement; a type not named in this switch gets no component.
	 */
	ControlElement(EjsControl _control, String _type, boolean _replaced) {
		control = _control;
		type = _type;
		switch (type) {
		case "window":
			component = new JPanel(new BorderLayout());
			if (_replaced) break;
			frame = EjsControl.newFrame();
			frame.setContentPane(component);
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			break;
		case "panel":
			component = new JPanel();
			break;
		case "slider":
			JSlider slider = new JSlider(0, 1000);
			slider.setBorder(BorderFactory.createTitledBorder(""));
			slider.addChangeListener(_e -> changed("variable", minimum() + slider.getValue() * (maximum() - minimum()) / 1000));
			component = slider;
			break;
		case "button":
			JButton button = new JButton();
			button.addActionListener(_e -> changed(null, null));
			component = button;
			break;
		case "checkBox":
			JCheckBox checkBox = new JCheckBox();
			checkBox.addActionListener(_e -> changed("variable", checkBox.isSelected()));
			component = checkBox;
			break;
		case "drawingPanel":
			component = new JPanel() {
				protected void paintComponent(Graphics _g) {
					super.paintComponent(_g);
					for (ControlElement drawable : children) drawable.draw((Graphics2D) _g, ControlElement.this);
				}
			};
			component.setBackground(Color.WHITE);
			MouseAdapter mouse = new MouseAdapter() {
				public void mousePressed(MouseEvent _e) {
					dragged = null;
					double nearest = 10;
					for (ControlElement drawable : children) {
						if (!drawable.properties.containsKey("dragaction") || !drawable.on("visible")) continue;
						double distance = _e.getPoint().distance(x(drawable.number("x")), y(drawable.number("y")));
						if (distance < nearest) {
							nearest = distance;
							dragged = drawable;
						}
					}
				}

				public void mouseDragged(MouseEvent _e) {
					if (dragged != null) dragged.changed("x", number("minimumX") + _e.getX() * (number("maximumX") - number("minimumX")) / component.getWidth());
				}
			};
			component.addMouseListener(mouse);
			component.addMouseMotionListener(mouse);
		}
	}

	/** Binds the property to the value (see EjsControl.bind) and returns this element. */
	public ControlElement setProperty(String _name, String _value) {
		properties.put(_name, control.bind(_value));
		String[] numbers = _value.split(",");
		switch (_name) {
		case "title":
			if (frame != null) frame.setTitle(_value);
			break;
		case "size":
			if (!type.equals("window")) break;
			component.setPreferredSize(new java.awt.Dimension(Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1])));
			if (frame != null) frame.setSize(component.getPreferredSize());
			break;
		case "layout":
			component.setLayout(_value.equals("border") ? new BorderLayout() : new GridLayout(Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1])));
			break;
		case "position":
			parent.component.add(component, _value);
			break;
		case "orientation":
			((JSlider) component).setOrientation(_value.equals("vertical") ? JSlider.VERTICAL : JSlider.HORIZONTAL);
		}
		return this;
	}

	private Object get(String _name) { return control.read(properties.get(_name)); }

	private double number(String _name) {
		Object value = get(_name);
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble((String) value);
	}

	/** True unless the property is given and false. */
	private boolean on(String _name) {
		Object value = get(_name);
		return value == null || !value.toString().equals("false");
	}

	private String text(String _name) {
		Object value = get(_name);
		return value == null ? "" : value.toString();
	}

	private double minimum() { return number("minimum"); }

	private double maximum() { return number("maximum"); }

	/** The user set the property: write it to the model, run the element's actions and refresh. */
	private void changed(String _name, Object _value) {
		if (control.updating) return;
		if (_name != null) control.write(properties.get(_name), _value);
		get("action");
		get("dragaction");
		control.simulation.update();
	}

	void update() {
		switch (type) {
		case "window":
			if (frame != null && !shown) frame.setVisible(shown = on("visible"));
			break;
		case "slider":
			JSlider slider = (JSlider) component;
			double value = number("variable");
			slider.setValue((int) Math.round((value - minimum()) / (maximum() - minimum()) * 1000));
			TitledBorder border = (TitledBorder) slider.getBorder();
			String label = new DecimalFormat(properties.containsKey("format") ? text("format") : "0.00").format(value);
			if (!label.equals(border.getTitle())) {
				border.setTitle(label);
				slider.repaint();
			}
			break;
		case "button":
			((JButton) component).setText(text("text"));
			component.setEnabled(on("enabled"));
			break;
		case "checkBox":
			((JCheckBox) component).setText(text("text"));
			((JCheckBox) component).setSelected(on("variable"));
			break;
		case "drawingPanel":
			component.repaint();
		}
	}

	private int x(double _x) { return (int) Math.round((_x - number("minimumX")) / (number("maximumX") - number("minimumX")) * component.getWidth()); }

	private int y(double _y) { return (int) Math.round((number("maximumY") - _y) / (number("maximumY") - number("minimumY")) * component.getHeight()); }

	/** Draws this drawable in the drawing panel, in its world units with y up. */
	private void draw(Graphics2D _g, ControlElement _panel) {
		if (!on("visible")) return;
		try {
			_g.setColor(properties.containsKey("color") ? (Color) Color.class.getField(text("color")).get(null) : Color.BLACK);
		} catch (ReflectiveOperationException _exc) {
			throw new RuntimeException(_exc);
		}
		if (type.equals("analyticCurve")) {
			Map<String, Double> variables = control.numbers();
			if (!text("function").equals(formula)) {
				formula = text("function");
				expression = new ExpressionBuilder(formula).variables(variables.keySet()).variable("x").build();
			}
			expression.setVariables(variables);
			int points = (int) number("points");
			double minimum = minimum(), maximum = maximum();
			int[] xs = new int[points], ys = new int[points];
			for (int i = 0; i < points; i++) {
				double x = minimum + i * (maximum - minimum) / (points - 1);
				xs[i] = _panel.x(x);
				ys[i] = _panel.y(expression.setVariable("x", x).evaluate());
			}
			_g.setStroke(new BasicStroke((float) number("stroke")));
			_g.drawPolyline(xs, ys, points);
			_g.setStroke(new BasicStroke());
			return;
		}
		int x = _panel.x(number("x")), y = _panel.y(number("y"));
		switch (type) {
		case "particle":
			int r = (int) number("size");
			_g.fillOval(x - r, y - r, 2 * r, 2 * r);
			break;
		case "text":
			_g.drawString(text("text"), x, y);
			break;
		default:
			int x2 = _panel.x(number("x") + number("sizeX")), y2 = _panel.y(number("y") + number("sizeY"));
			_g.drawLine(x, y, x2, y2);
			if (type.equals("segment") || (x == x2 && y == y2)) break;
			double angle = Math.atan2(y2 - y, x2 - x);
			for (double side = -0.4; side < 1; side += 0.8)
				_g.drawLine(x2, y2, x2 - (int) (8 * Math.cos(angle + side)), y2 - (int) (8 * Math.sin(angle + side)));
		}
	}
}
