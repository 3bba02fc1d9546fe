// Replacement for the library class org.opensourcephysics.numerics.rk.Euler, written from how fun2
// uses it.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/** Euler's method: each step adds the step size times the rate to the state. */
public class Euler implements ODESolverInterpolator {
	private final ODE ode;
	private double stepSize = 0.1;
	private double[] rate;

	public Euler(ODE ode) {
		this.ode = ode;
		reinitialize();
	}

	@Override
	public void setStepSize(double stepSize) { this.stepSize = stepSize; }

	@Override
	public double getInternalStepSize() { return stepSize; }

	@Override
	public double getIndependentVariableValue() {
		double[] state = ode.getState();
		return state[state.length - 1];
	}

	@Override
	public void reinitialize() { rate = new double[ode.getState().length]; }

	@Override
	public double internalStep() {
		double[] state = ode.getState();
		ode.getRate(state, rate);
		boolean finite = true;
		for (int i = 0; i < state.length; i++) finite &= Double.isFinite(state[i] += stepSize * rate[i]);
		return finite ? state[state.length - 1] : Double.NaN;
	}
}
