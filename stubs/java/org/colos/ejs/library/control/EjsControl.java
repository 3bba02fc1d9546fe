// Replacement for the library class org.colos.ejs.library.control.EjsControl, written from how
// fun2View calls it.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A view made of elements whose properties may be bound to the view's variables. setValue shows
 * a variable's value in the elements bound to it. A change made by the user sets the variable,
 * blocks it and runs its listeners. The window named like the simulation is not shown by the view:
 * a host takes its content.
 */
public abstract class EjsControl {
	private static final Pattern ACTION = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
	private static int defaultScreen = -1;
	private final Simulation simulation;
	final String simulationName;
	final Map<String, Object> values = new HashMap<>();
	boolean updateSimulation = true;
	private final Map<String, ControlElement> elements = new LinkedHashMap<>();
	private final Map<String, Object> targets = new HashMap<>();
	private final Map<String, List<String>> listeners = new HashMap<>();

	public EjsControl(Simulation simulation, String simulationName, java.awt.Frame mainFrame) {
		this.simulation = simulation;
		this.simulationName = simulationName;
	}

	public static void setDefaultScreen(int screen) { defaultScreen = screen; }

	/** The screen given to setDefaultScreen where it exists, else null for the default one. */
	public static GraphicsConfiguration getDefaultScreen() {
		GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		return defaultScreen >= 0 && defaultScreen < screens.length ? screens[defaultScreen].getDefaultConfiguration() : null;
	}

	/** Copies the variable from the view into the model. */
	public abstract void read(String variable);

	/** Keeps the model's value of the variable from being shown until it has been read. */
	public abstract void blockVariable(String variable);

	/** Sets the model's values into the view's variables. */
	public abstract void propagateValues();

	public void addTarget(String name, Object target) { targets.put(name, target); }

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		element.name = name;
		elements.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) { return elements.get(name); }

	public Component getComponent(String name) { return getElement(name).getComponent(); }

	public void addListener(String variable, String methodCall) {
		listeners.computeIfAbsent(variable, key -> new ArrayList<>()).add(methodCall);
	}

	public void setValue(String variable, Object value) {
		values.put(variable, value);
		for (ControlElement element : elements.values()) element.variableChanged(variable, value);
	}

	public double getDouble(String variable) { return ((Number) values.get(variable)).doubleValue(); }

	public int getInt(String variable) { return ((Number) values.get(variable)).intValue(); }

	public boolean getBoolean(String variable) { return (Boolean) values.get(variable); }

	public String getString(String variable) { return String.valueOf(values.get(variable)); }

	public void update() { propagateValues(); }

	public void initialize() { update(); }

	public void reset() {
		for (ControlElement element : elements.values()) element.reset();
		update();
	}

	/** While off, changes in the elements do not reach the model. */
	public void setUpdateSimulation(boolean update) { updateSimulation = update; }

	/** Resources are also looked up under the user's code base. */
	public void setUserCodebase(java.net.URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

	/** The elements' entries belong to the library's options menu, which this replacement does not have. */
	public void addElementsMenuEntries() {}

	/** The listener of a variable: copies it into the model. */
	public void apply(String variable) { read(variable); }

	/** Runs after a model action: the model's fixed relations, then a view update. */
	public void updateAfterModelAction() {
		simulation.getModel()._updateModel();
		update();
	}

	void userChanged(String variable, Object value) {
		values.put(variable, value);
		blockVariable(variable);
		for (String listener : listeners.getOrDefault(variable, Collections.emptyList())) invokeAction(listener);
	}

	/** Runs an action such as _model.method(), on a target given to addTarget, or method("arg") on this view. */
	void invokeAction(String action) {
		Matcher matcher = action == null ? null : ACTION.matcher(action);
		if (matcher == null || !matcher.matches()) return;
		Object target = matcher.group(1) == null ? this : targets.get(matcher.group(1));
		try {
			if (matcher.group(3) == null) target.getClass().getMethod(matcher.group(2)).invoke(target);
			else target.getClass().getMethod(matcher.group(2), String.class).invoke(target, matcher.group(3));
		}
		catch (Exception exc) {
			exc.printStackTrace();
		}
	}
}
