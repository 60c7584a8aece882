// Stand-in for the monitoring library the script imports, written from what the script calls.
package eu.quanticol.moonlight.monitoring.temporal;

import eu.quanticol.moonlight.formula.Interval;
import eu.quanticol.moonlight.formula.SignalDomain;
import eu.quanticol.moonlight.signal.Signal;

import java.util.function.Function;

/**
 * Turns an input signal into the signal of a formula's value over time.
 */
public interface TemporalMonitor<T, R> {

    Signal<R> monitor(Signal<T> input);

    static <T, R> TemporalMonitor<T, R> atomicMonitor(Function<T, R> atomic) {
        return input -> input.map(atomic);
    }

    static <T, R> TemporalMonitor<T, R> notMonitor(TemporalMonitor<T, R> monitor, SignalDomain<R> domain) {
        return input -> monitor.monitor(input).map(domain::negation);
    }

    static <T, R> TemporalMonitor<T, R> andMonitor(TemporalMonitor<T, R> left, SignalDomain<R> domain,
                                                   TemporalMonitor<T, R> right) {
        return input -> Signal.combine(left.monitor(input), right.monitor(input), domain::conjunction);
    }

    static <T, R> TemporalMonitor<T, R> globallyMonitor(TemporalMonitor<T, R> monitor, SignalDomain<R> domain) {
        return globallyMonitor(monitor, domain, new Interval(0, Double.POSITIVE_INFINITY));
    }

    static <T, R> TemporalMonitor<T, R> globallyMonitor(TemporalMonitor<T, R> monitor, SignalDomain<R> domain,
                                                        Interval interval) {
        return input -> monitor.monitor(input).window(interval.getStart(), interval.getEnd(), domain::conjunction);
    }

    static <T, R> TemporalMonitor<T, R> eventuallyMonitor(TemporalMonitor<T, R> monitor, SignalDomain<R> domain,
                                                          Interval interval) {
        return input -> monitor.monitor(input).window(interval.getStart(), interval.getEnd(), domain::disjunction);
    }
}
