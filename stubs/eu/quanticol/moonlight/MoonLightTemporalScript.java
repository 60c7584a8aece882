// Stand-in for the monitoring library the script imports, written from what the script calls.
package eu.quanticol.moonlight;

import eu.quanticol.moonlight.formula.SignalDomain;

/**
 * Base of a compiled script: lists its formulas and selects them by name.
 */
public abstract class MoonLightTemporalScript {

    private final String[] monitorNames;
    private SignalDomain<?> monitoringDomain;

    protected MoonLightTemporalScript(String[] monitorNames) {
        this.monitorNames = monitorNames;
    }

    public String[] getMonitorNames() {
        return monitorNames;
    }

    public void setMonitoringDomain(SignalDomain<?> monitoringDomain) {
        this.monitoringDomain = monitoringDomain;
    }

    public SignalDomain<?> getMonitoringDomain() {
        return monitoringDomain;
    }

    public abstract TemporalScriptComponent<?> selectTemporalComponent(String name);

    public abstract TemporalScriptComponent<?> selectDefaultTemporalComponent();
}
