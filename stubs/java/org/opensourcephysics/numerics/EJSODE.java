// Replacement for the library interface org.opensourcephysics.numerics.EJSODE, written from how fun2
// uses it.
package org.opensourcephysics.numerics;

/** An ODE of a model with its own event solver. */
public interface EJSODE extends ODE {
	void initializeSolver();

	ODEInterpolatorEventSolver getEventSolver();

	void setSolverClass(Class<?> solverClass);
}
