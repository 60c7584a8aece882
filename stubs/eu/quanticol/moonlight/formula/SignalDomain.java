// Stand-in for the monitoring library the script imports, written from what the script calls.
package eu.quanticol.moonlight.formula;

/**
 * The values a monitor computes, with the operations the formulas combine them by.
 */
public interface SignalDomain<R> {

    R conjunction(R x, R y);

    R disjunction(R x, R y);

    R negation(R x);

    R computeLessThan(double x, double y);

    R computeGreaterThan(double x, double y);

    R computeGreaterOrEqualThan(double x, double y);
}
