// Replacement for the library interface org.colos.ejs.library.View, written from how fun2 and its
// simulation call it.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
	java.awt.Component getComponent(String name);

	ControlElement getElement(String name);

	/** Shows the model's values. */
	void update();

	/** Shows the model's values after the model has been initialized. */
	void initialize();

	/** Brings the elements back to their start and shows the model's values. */
	void reset();
}
