// Replacement for the library class org.colos.ejs.library.control.ControlElement, written from how
// fun2View and its simulation call it.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.swing.BoxLayout;

/**
 * One element of a view. A property value that names a variable of the view, or %name%, binds the
 * property to that variable; a quoted value is a constant text; anything else is a constant of the
 * property's type, such as true, 0.05, border or 359,407.
 */
public abstract class ControlElement {
	protected EjsControl control;
	protected String name;
	protected ControlElement parent;
	/** The last value of each property: the constant, or the bound variable's value. */
	protected final Map<String, Object> properties = new HashMap<>();
	private final Map<String, String> bindings = new HashMap<>();
	private boolean updating;

	public abstract Object getObject();

	/** Applies a property's value: the constant as text, or the bound variable's value. */
	protected abstract void setValue(String property, Object value);

	public Component getComponent() {
		Object object = getObject();
		return object instanceof Component ? (Component) object : null;
	}

	public ControlElement setProperty(String property, String value) {
		String variable = value.length() > 2 && value.startsWith("%") && value.endsWith("%") ? value.substring(1, value.length() - 1)
			: control.values.containsKey(value) ? value : null;
		if (variable != null) {
			bindings.put(property, variable);
			apply(property, control.values.get(variable));
		}
		else {
			bindings.remove(property);
			apply(property, value.length() > 1 && value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value);
		}
		return this;
	}

	void variableChanged(String variable, Object value) {
		for (Map.Entry<String, String> binding : bindings.entrySet())
			if (binding.getValue().equals(variable) && !Objects.equals(value, properties.get(binding.getKey()))) apply(binding.getKey(), value);
	}

	private void apply(String property, Object value) {
		properties.put(property, value);
		updating = true;
		try {
			if ("parent".equals(property)) (parent = control.getElement(String.valueOf(value))).add(this);
			if ("layout".equals(property)) ((Container) getComponent()).setLayout(layout((Container) getComponent(), String.valueOf(value)));
			if ("background".equals(property)) getComponent().setBackground((Color) Color.class.getField(String.valueOf(value)).get(null));
			setValue(property, value);
		}
		catch (ReflectiveOperationException exc) {
			System.err.println("Unknown colour: " + value);
		}
		finally {
			updating = false;
		}
	}

	/** border, HBOX or GRID:rows,columns,hgap,vgap. */
	private static LayoutManager layout(Container container, String value) {
		if ("HBOX".equals(value)) return new BoxLayout(container, BoxLayout.X_AXIS);
		if (!value.startsWith("GRID:")) return new BorderLayout();
		String[] numbers = value.substring(5).split(",");
		return new GridLayout(Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1]), Integer.parseInt(numbers[2]), Integer.parseInt(numbers[3]));
	}

	/** Adds a child to this container at the child's position: center, south, east... */
	protected void add(ControlElement child) {
		String position = String.valueOf(child.properties.getOrDefault("position", "center"));
		((Container) getComponent()).add(child.getComponent(), Character.toUpperCase(position.charAt(0)) + position.substring(1));
	}

	/** Called when the view is reset. */
	protected void reset() {}

	/** Whether this is the window named like the simulation, whose content a host takes. */
	protected boolean isHostedWindow() { return name.equals(control.simulationName); }

	/** Runs the action that a property holds. */
	protected void invoke(String property) { control.invokeAction(properties.containsKey(property) ? String.valueOf(properties.get(property)) : null); }

	/** A change made by the user: sets the bound variable, then runs the action and the second action. */
	protected void changed(Object value, String action) {
		if (updating || !control.updateSimulation) return;
		if (bindings.containsKey("variable")) control.userChanged(bindings.get("variable"), value);
		invoke(action);
		invoke("_ejs_SecondAction_");
	}

	protected static boolean bool(Object value) { return Boolean.parseBoolean(String.valueOf(value)); }

	protected static double number(Object value) { return Double.parseDouble(String.valueOf(value)); }
}
