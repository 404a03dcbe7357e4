// Stand-in for the simulation runtime's ExternalAppsHandler: no external application is connected here.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
	public ExternalAppsHandler(Model _model) {}

	/** Resets the initial conditions of the connected applications: there are none. */
	public void resetIC() {}
}
