// Replacement for the library interface org.opensourcephysics.numerics.ODESolverInterpolator,
// written from how fun2 and ODEInterpolatorEventSolver use it.
package org.opensourcephysics.numerics;

/** A solver that advances the state of its ODE in place. */
public interface ODESolverInterpolator {
	void setStepSize(double stepSize);

	double getInternalStepSize();

	double getIndependentVariableValue();

	/** Starts again from the ODE's current state. */
	void reinitialize();

	/** One step of the step size: returns the new independent variable, or NaN when the state is no longer finite. */
	double internalStep();
}
