// Replacement for the library interface org.opensourcephysics.numerics.ODE, written from how fun2
// uses it.
package org.opensourcephysics.numerics;

/** An ordinary differential equation. The last slot of the state is the independent variable. */
public interface ODE {
	double[] getState();

	void getRate(double[] state, double[] rate);
}
