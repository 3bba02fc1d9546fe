// Replacement for the library class org.colos.ejs.library.external.ExternalAppsHandler: a plain
// stand-in for the links of a model to outside programs, of which this model has none.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
	public ExternalAppsHandler(Model model) {}

	/** Would send the initial conditions to the outside programs again; there are none. */
	public void resetIC() {}
}
