// Replacement for the library class org.opensourcephysics.numerics.ODEInterpolatorEventSolver,
// written from how fun2 uses it. This model gives it no events.
package org.opensourcephysics.numerics;

/**
 * Advances an ODE by a step size, in internal steps of at most the internal step size. A failed
 * step returns NaN and getErrorMessage() says why; with exceptions enabled it also throws.
 */
public class ODEInterpolatorEventSolver {
	private final ODESolverInterpolator solver;
	private double stepSize = 0.1, internalStepSize = 0.1;
	private int maximumInternalSteps = 10000;
	private boolean enableExceptions;
	private String errorMessage;

	public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

	public ODESolverInterpolator getSolver() { return solver; }

	public double getIndependentVariableValue() { return solver.getIndependentVariableValue(); }

	public void initialize(double stepSize) {
		this.stepSize = internalStepSize = stepSize;
		reinitialize();
	}

	public void reinitialize() {
		errorMessage = null;
		solver.reinitialize();
	}

	public void setStepSize(double stepSize) { this.stepSize = stepSize; }

	public void setInternalStepSize(double stepSize) { internalStepSize = stepSize; }

	public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

	public void setEnableExceptions(boolean enable) { enableExceptions = enable; }

	/** Tolerances, interpolation and first-step estimates are for adaptive solvers; the fixed-step ones here take none. */
	public void setTolerances(double absoluteTolerance, double relativeTolerance) {}

	public void setBestInterpolation(boolean best) {}

	public void setEstimateFirstStep(boolean estimate) {}

	public String getErrorMessage() { return errorMessage; }

	/** Moves the independent variable by the step size; returns its new value, or NaN. */
	public double step() {
		int steps = Math.max(1, (int) Math.ceil(stepSize / internalStepSize - 1e-9));
		if (steps > maximumInternalSteps) return fail("A step needs " + steps + " internal steps, more than " + maximumInternalSteps);
		solver.setStepSize(stepSize / steps);
		double time = Double.NaN;
		for (int i = 0; i < steps && !Double.isNaN(time = check(solver.internalStep())); i++);
		return time;
	}

	/** Makes one internal step; returns the new independent variable, or NaN. */
	public double maxStep() {
		solver.setStepSize(internalStepSize);
		return check(solver.internalStep());
	}

	private double check(double time) {
		return Double.isNaN(time) ? fail("The state of the ODE is no longer finite after t = " + getIndependentVariableValue()) : time;
	}

	private double fail(String message) {
		errorMessage = message;
		if (enableExceptions) throw new IllegalStateException(message);
		return Double.NaN;
	}
}
