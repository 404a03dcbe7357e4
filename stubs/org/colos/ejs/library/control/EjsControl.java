// Stand-in for the simulation runtime's EjsControl: a view made of named Swing elements bound to a model's fields and methods.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JFrame;

import org.colos.ejs.library.Simulation;

public class EjsControl {
	private static int screen = -1;
	final Simulation simulation;
	final Object model;
	private final String replaceName;
	private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
	boolean updating;

	/** The window named _replaceName opens no frame of its own: its content is for a caller to place. */
	public EjsControl(Simulation _simulation, String _replaceName, Frame _replaceOwnerFrame) {
		simulation = _simulation;
		model = _simulation.getModel();
		replaceName = _replaceName;
	}

	/** Puts the windows on screen _screen, where it exists. */
	public static void setDefaultScreen(int _screen) { screen = _screen; }

	static JFrame newFrame() {
		GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		return screen >= 0 && screen < screens.length ? new JFrame(screens[screen].getDefaultConfiguration()) : new JFrame();
	}

	/** Adds an element of the type: window, panel, slider, button, checkBox, drawingPanel, analyticCurve, particle, arrow, segment or text. */
	public ControlElement addElement(String _type, String _name, String _parent) {
		ControlElement element = new ControlElement(this, _type, _name.equals(replaceName));
		elements.put(_name, element);
		if (_parent != null) {
			element.parent = elements.get(_parent);
			element.parent.children.add(element);
			if (element.component != null && !(element.parent.component.getLayout() instanceof BorderLayout)) element.parent.component.add(element.component);
		}
		return element;
	}

	public ControlElement getElement(String _name) { return elements.get(_name); }

	public Component getComponent(String _name) { return elements.get(_name).component; }

	/** Shows the model's current values in every element. */
	public void update() {
		updating = true;
		try {
			for (ControlElement element : elements.values()) element.update();
		} finally {
			updating = false;
		}
	}

	public void dispose() {
		for (ControlElement element : elements.values()) if (element.frame != null) element.frame.dispose();
	}

	/** A value names a model method (as "%name()%" or "name"), a public model field, or else is itself the value. */
	Object bind(String _value) {
		String name = _value.replaceAll("[%()]", "");
		try {
			return model.getClass().getMethod(name);
		} catch (NoSuchMethodException _exc) {
		}
		try {
			return model.getClass().getField(name);
		} catch (NoSuchFieldException _exc) {
			return _value;
		}
	}

	Object read(Object _binding) {
		try {
			if (_binding instanceof Field) return ((Field) _binding).get(model);
			if (_binding instanceof Method) return ((Method) _binding).invoke(model);
			return _binding;
		} catch (ReflectiveOperationException _exc) {
			throw new RuntimeException(_exc);
		}
	}

	void write(Object _binding, Object _value) {
		try {
			((Field) _binding).set(model, _value);
		} catch (IllegalAccessException _exc) {
			throw new RuntimeException(_exc);
		}
	}

	/** The model's public numeric fields, by name. */
	Map<String, Double> numbers() {
		Map<String, Double> numbers = new HashMap<String, Double>();
		for (Field field : model.getClass().getFields())
			if (field.getType() == double.class || field.getType() == int.class)
				numbers.put(field.getName(), ((Number) read(field)).doubleValue());
		return numbers;
	}
}
