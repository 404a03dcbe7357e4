// Stand-in for the simulation runtime's View: what a simulation and its model ask of a view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
	ControlElement getElement(String _name);

	Component getComponent(String _name);

	void update();

	void dispose();
}
