// Stand-in for the monitoring library the script imports, written from what the script calls.
package eu.quanticol.moonlight.signal;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.BinaryOperator;
import java.util.function.Function;

/**
 * A piecewise-constant signal: each value holds from its time until the next one, the last until
 * the end.
 */
public class Signal<T> {

    private final List<Double> times = new ArrayList<>();
    private final List<T> values = new ArrayList<>();
    private final double end;

    public Signal(double end) {
        this.end = end;
    }

    /**
     * Appends a value from the given time on; a value equal to the last one adds nothing.
     */
    public void add(double time, T value) {
        if (values.isEmpty() || !values.get(values.size() - 1).equals(value)) {
            times.add(time);
            values.add(value);
        }
    }

    private T valueAt(double time) {
        int i = times.size() - 1;
        while (times.get(i) > time) {
            i--;
        }
        return values.get(i);
    }

    public <R> Signal<R> map(Function<T, R> function) {
        Signal<R> result = new Signal<>(end);
        for (int i = 0; i < times.size(); i++) {
            result.add(times.get(i), function.apply(values.get(i)));
        }
        return result;
    }

    /**
     * Applies the operator pointwise where both signals are defined.
     */
    public static <R> Signal<R> combine(Signal<R> left, Signal<R> right, BinaryOperator<R> operator) {
        Signal<R> result = new Signal<>(Math.min(left.end, right.end));
        double start = Math.max(left.times.get(0), right.times.get(0));
        TreeSet<Double> changes = new TreeSet<>(left.times);
        changes.addAll(right.times);
        for (double time : changes) {
            if (time >= start && time <= result.end) {
                result.add(time, operator.apply(left.valueAt(time), right.valueAt(time)));
            }
        }
        return result;
    }

    /**
     * At each time t up to end - b, folds the operator over the values in the closed window
     * [t + a, t + b]; an infinite b takes the window [t + a, end] up to the end.
     */
    public Signal<T> window(double a, double b, BinaryOperator<T> operator) {
        Signal<T> result = new Signal<>(Double.isInfinite(b) ? end : end - b);
        // The values in the window change only where a value enters it (t_j - b) or leaves it (t_j - a).
        TreeSet<Double> changes = new TreeSet<>();
        changes.add(times.get(0));
        for (double time : times) {
            changes.add(time - a);
            changes.add(time - b);
        }
        for (double time : changes) {
            if (time < times.get(0) || time > result.end) {
                continue;
            }
            T value = null;
            for (int i = 0; i < times.size(); i++) {
                double next = i + 1 < times.size() ? times.get(i + 1) : Double.POSITIVE_INFINITY;
                if (times.get(i) <= Math.min(time + b, end) && time + a < next) {
                    value = value == null ? values.get(i) : operator.apply(value, values.get(i));
                }
            }
            result.add(time, value);
        }
        return result;
    }

    /**
     * One line for each time the value changes, {@code <time>: <value>}, then {@code <end>: end}.
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < times.size(); i++) {
            text.append(times.get(i)).append(": ").append(values.get(i)).append('\n');
        }
        return text.append(end).append(": end\n").toString();
    }
}
