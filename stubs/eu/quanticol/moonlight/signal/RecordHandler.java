// Stand-in for the monitoring library the script imports, written from what the script calls.
package eu.quanticol.moonlight.signal;

import java.util.Map;

/**
 * Makes a record of doubles, each value by the handler at its index.
 */
public class RecordHandler {

    private final DataHandler<?>[] handlers;

    public RecordHandler(Map<String, Integer> refToIndex, DataHandler<?>[] handlers) {
        this.handlers = handlers;
    }

    public Record fromDoubles(double... values) {
        Object[] fields = new Object[handlers.length];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = handlers[i].fromDouble(values[i]);
        }
        return new Record(fields);
    }
}
