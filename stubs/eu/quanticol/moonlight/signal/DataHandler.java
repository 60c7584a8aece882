// Stand-in for the monitoring library the script imports, written from what the script calls.
package eu.quanticol.moonlight.signal;

/**
 * Turns a double read from a trace into the type of one field of a record.
 */
public interface DataHandler<T> {

    DataHandler<Double> REAL = value -> value;
    DataHandler<Integer> INTEGER = value -> (int) value;
    DataHandler<Boolean> BOOLEAN = value -> value != 0;

    T fromDouble(double value);
}
