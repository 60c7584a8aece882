// Stand-in for the monitoring library the script imports, written from what the script calls.
package eu.quanticol.moonlight;

import eu.quanticol.moonlight.formula.SignalDomain;
import eu.quanticol.moonlight.monitoring.temporal.TemporalMonitor;
import eu.quanticol.moonlight.signal.Record;
import eu.quanticol.moonlight.signal.RecordHandler;
import eu.quanticol.moonlight.signal.Signal;

import java.util.function.Function;

/**
 * One formula of a script, ready to monitor a trace with given parameters.
 */
public class TemporalScriptComponent<S> {

    private final String name;
    private final RecordHandler signalHandler;
    private final RecordHandler parametersHandler;
    private final Function<Record, TemporalMonitor<Record, S>> builder;

    public TemporalScriptComponent(String name, RecordHandler signalHandler, SignalDomain<S> domain,
                                   RecordHandler parametersHandler,
                                   Function<Record, TemporalMonitor<Record, S>> builder) {
        this.name = name;
        this.signalHandler = signalHandler;
        this.parametersHandler = parametersHandler;
        this.builder = builder;
    }

    public String getName() {
        return name;
    }

    /**
     * Sample i holds values[i] from times[i] until the next sample; the last sample ends the signal.
     */
    public Signal<S> monitor(double[] times, double[][] values, double... parameters) {
        Signal<Record> input = new Signal<>(times[times.length - 1]);
        for (int i = 0; i < times.length; i++) {
            input.add(times[i], signalHandler.fromDoubles(values[i]));
        }
        return builder.apply(parametersHandler.fromDoubles(parameters)).monitor(input);
    }
}
