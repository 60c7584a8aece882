/*
 * Defines four parameterised temporal-logic monitors over a signal record of two real speed fields
 * and an integer gear, and hands them out by name. Each formula has two overloads: one unpacks a
 * parameter Record by position, and the other builds a TemporalMonitor tree from globally,
 * eventually, and, not and atomic monitors whose atomic tests compare signal fields with the
 * parameters. Per-formula RecordHandlers fix each parameter's name and position. The getMONITOR_
 * methods bundle the signal handler, domain, parameter handler and a formula factory into a
 * TemporalScriptComponent. The constructor registers the four names and sets a Boolean domain,
 * which selectTemporalComponent reads on each call.
 */
package moonlight.script;

import eu.quanticol.moonlight.MoonLightTemporalScript;
import eu.quanticol.moonlight.TemporalScriptComponent;
import eu.quanticol.moonlight.formula.BooleanDomain;
import eu.quanticol.moonlight.formula.Interval;
import eu.quanticol.moonlight.formula.SignalDomain;
import eu.quanticol.moonlight.monitoring.temporal.TemporalMonitor;
import eu.quanticol.moonlight.signal.DataHandler;
import eu.quanticol.moonlight.signal.Record;
import eu.quanticol.moonlight.signal.RecordHandler;

import java.util.HashMap;
import java.util.Map;

import static eu.quanticol.moonlight.monitoring.temporal.TemporalMonitor.*;

public class Scriptmultiple_specBool extends MoonLightTemporalScript {

    /*
     * ************************************************************************
     * * I N P U T  -  S I G N A L  ***** *
     * ************************************************************************
     */
    private DataHandler<Boolean> _output_handler_ = DataHandler.BOOLEAN;

    /**
     * Shared by all four components, so the signal.get indices in every formula refer to the
     * layout built below.
     */
    private RecordHandler _signal_handler_ = generateSignalRecordHandler();

    private static RecordHandler generateSignalRecordHandler() {
        // The post-increment counter assigns positions in put order: v_speed gets 0, e_speed 1 and
        // gear 2. The DataHandler array must list types in that same order, so index 1 is REAL for
        // e_speed and index 2 is INTEGER for gear.
        int i = 0;
        Map<String, Integer> refToIndex = new HashMap<>();
        refToIndex.put("v_speed", i++);
        refToIndex.put("e_speed", i++);
        refToIndex.put("gear", i++);
        return new RecordHandler(refToIndex, new DataHandler[]{DataHandler.REAL, DataHandler.REAL, DataHandler.INTEGER});
    }


    /*
     * ************************************************************************
     * * F O R M U L A  -  C O M P O S I T I O N  ***** *
     * ************************************************************************
     */

    private <S> TemporalMonitor<Record, S> _FORMULA_BooleanSpec1(
            SignalDomain<S> domain,
            Record input) {
        // Position 0 is omega, as set by the BooleanSpec1 parameter handler; reordering that
        // handler would feed a different value here without any error.
        return _FORMULA_BooleanSpec1(domain, input.get(0, Double.class));
    }

    private <S> TemporalMonitor<Record, S> _FORMULA_BooleanSpec1(
            SignalDomain<S> domain,
            double omega) {
        // Unbounded globally over a strict test that signal field 1 (e_speed) is below omega; with
        // omega 3000, a sample with e_speed exactly 3000 already fails the atomic test.
        return globallyMonitor(
                atomicMonitor(signal ->
                        domain.computeLessThan(signal.get(1, Double.class), omega)),
                domain);
    }

    private <S> TemporalMonitor<Record, S> _FORMULA_BooleanSpec2(
            SignalDomain<S> domain,
            Record input) {
        // Positions 0 and 1 map to omega and v, following the BooleanSpec2 parameter handler.
        return _FORMULA_BooleanSpec2(domain, input.get(0, Double.class), input.get(1, Double.class));
    }

    private <S> TemporalMonitor<Record, S> _FORMULA_BooleanSpec2(
            SignalDomain<S> domain,
            double omega,
            double v) {
        // A conjunction of two strict bounds under one unbounded globally: field 1 (e_speed) below
        // omega and field 0 (v_speed) below v.
        return globallyMonitor(
                andMonitor(atomicMonitor(signal ->
                                domain.computeLessThan(signal.get(1, Double.class), omega)),
                        domain,
                        atomicMonitor(signal ->
                                domain.computeLessThan(signal.get(0, Double.class), v))),
                domain);
    }

    private <S> TemporalMonitor<Record, S> _FORMULA_BooleanSpec6(
            SignalDomain<S> domain,
            Record input) {
        // Reads all three parameters as Double, including T, which becomes the upper end of a time
        // interval.
        return _FORMULA_BooleanSpec6(domain, input.get(0, Double.class), input.get(1, Double.class), input.get(2, Double.class));
    }

    private <S> TemporalMonitor<Record, S> _FORMULA_BooleanSpec6(
            SignalDomain<S> domain,
            double omega,
            double v,
            double T) {
        // Negates the conjunction of v_speed staying strictly above v over the interval 0 to T and
        // e_speed staying below omega without bound. For parameters [4000.0, 100.0, 10.0], omega
        // is 4000, v is 100 and the bounded globally uses Interval(0.0, 10.0).
        return notMonitor(
                andMonitor(globallyMonitor(
                                atomicMonitor(signal ->
                                        domain.computeGreaterThan(signal.get(0, Double.class), v)),
                                domain,
                                new Interval(0.0, T)),
                        domain,
                        globallyMonitor(
                                atomicMonitor(signal ->
                                        domain.computeLessThan(signal.get(1, Double.class), omega)),
                                domain)),
                domain);
    }

    private <S> TemporalMonitor<Record, S> _FORMULA_BooleanSpec7(
            SignalDomain<S> domain,
            Record input) {
        // Same positional unpacking as BooleanSpec6, because both parameter handlers use the
        // omega, v, T layout.
        return _FORMULA_BooleanSpec7(domain, input.get(0, Double.class), input.get(1, Double.class), input.get(2, Double.class));
    }

    private <S> TemporalMonitor<Record, S> _FORMULA_BooleanSpec7(
            SignalDomain<S> domain,
            double omega,
            double v,
            double T) {
        // Unlike BooleanSpec6, this formula is not negated and uses a bounded eventually with a
        // non-strict test: v_speed must reach at least v somewhere in the interval 0 to T. That
        // result is combined with the unbounded e_speed bound.
        return andMonitor(eventuallyMonitor(
                atomicMonitor(signal ->
                        domain.computeGreaterOrEqualThan(signal.get(0, Double.class), v)),
                domain,
                new Interval(0.0, T)),
                domain,
                globallyMonitor(
                        atomicMonitor(signal ->
                                domain.computeLessThan(signal.get(1, Double.class), omega)),
                        domain));
    }


    /*
     * ************************************************************************
     * * F O R M U L A  -  M O N I T O R I N G  ***** *
     * ************************************************************************
     */

    private RecordHandler BooleanSpec1_parameters_handler_ = generateBooleanSpec1ParametersRecordHandler();

    /**
     * Parameter handlers follow the same pattern as the signal handler. The index each name
     * receives must match the position that the Record overload of the matching formula reads.
     */
    private static RecordHandler generateBooleanSpec1ParametersRecordHandler() {
        int i = 0;
        final Map<String, Integer> refToIndex = new HashMap<>();
        refToIndex.put("omega", i++);
        return new RecordHandler(refToIndex, new DataHandler[]{DataHandler.REAL});
    }

    private RecordHandler BooleanSpec2_parameters_handler_ = generateBooleanSpec2ParametersRecordHandler();

    private static RecordHandler generateBooleanSpec2ParametersRecordHandler() {
        int i = 0;
        final Map<String, Integer> refToIndex = new HashMap<>();
        refToIndex.put("omega", i++);
        refToIndex.put("v", i++);
        return new RecordHandler(refToIndex, new DataHandler[]{DataHandler.REAL, DataHandler.REAL});
    }

    private RecordHandler BooleanSpec6_parameters_handler_ = generateBooleanSpec6ParametersRecordHandler();

    /**
     * BooleanSpec6 and BooleanSpec7 share this three-REAL layout, so both Record overloads read
     * positions 0, 1 and 2 in that order.
     */
    private static RecordHandler generateBooleanSpec6ParametersRecordHandler() {
        int i = 0;
        final Map<String, Integer> refToIndex = new HashMap<>();
        refToIndex.put("omega", i++);
        refToIndex.put("v", i++);
        refToIndex.put("T", i++);
        return new RecordHandler(refToIndex, new DataHandler[]{DataHandler.REAL, DataHandler.REAL, DataHandler.REAL});
    }

    private RecordHandler BooleanSpec7_parameters_handler_ = generateBooleanSpec7ParametersRecordHandler();

    private static RecordHandler generateBooleanSpec7ParametersRecordHandler() {
        int i = 0;
        final Map<String, Integer> refToIndex = new HashMap<>();
        refToIndex.put("omega", i++);
        refToIndex.put("v", i++);
        refToIndex.put("T", i++);
        return new RecordHandler(refToIndex, new DataHandler[]{DataHandler.REAL, DataHandler.REAL, DataHandler.REAL});
    }

    /**
     * The lambda captures domain and waits until a parameter Record is supplied before building
     * the monitor, so each parameter set gets its own monitor tree.
     */
    private <S> TemporalScriptComponent<?> getMONITOR_BooleanSpec1(SignalDomain<S> domain) {
        return new TemporalScriptComponent<>("BooleanSpec1",
                _signal_handler_,
                domain,
                BooleanSpec1_parameters_handler_,
                params -> _FORMULA_BooleanSpec1(domain, params));
    }

    private <S> TemporalScriptComponent<?> getMONITOR_BooleanSpec2(SignalDomain<S> domain) {
        return new TemporalScriptComponent<>("BooleanSpec2",
                _signal_handler_,
                domain,
                BooleanSpec2_parameters_handler_,
                params -> _FORMULA_BooleanSpec2(domain, params));
    }

    private <S> TemporalScriptComponent<?> getMONITOR_BooleanSpec6(SignalDomain<S> domain) {
        return new TemporalScriptComponent<>("BooleanSpec6",
                _signal_handler_,
                domain,
                BooleanSpec6_parameters_handler_,
                params -> _FORMULA_BooleanSpec6(domain, params));
    }

    private <S> TemporalScriptComponent<?> getMONITOR_BooleanSpec7(SignalDomain<S> domain) {
        return new TemporalScriptComponent<>("BooleanSpec7",
                _signal_handler_,
                domain,
                BooleanSpec7_parameters_handler_,
                params -> _FORMULA_BooleanSpec7(domain, params));
    }

    public Scriptmultiple_specBool() {
        // These are the names that selectTemporalComponent matches; adding a formula means
        // updating both places.
        super(new String[]{"BooleanSpec1", "BooleanSpec2", "BooleanSpec6", "BooleanSpec7"});
        // Sets the Boolean domain before any component is built, since each getMONITOR_ call reads
        // getMonitoringDomain.
        setMonitoringDomain(new BooleanDomain());
    }

    /**
     * Builds a new component on every call instead of caching one. Matching is exact and
     * case-sensitive, and a null name matches nothing because equals is called on the literal.
     */
    public TemporalScriptComponent<?> selectTemporalComponent(String name) {
        if ("BooleanSpec1".equals(name)) {
            return getMONITOR_BooleanSpec1(getMonitoringDomain());
        }
        if ("BooleanSpec2".equals(name)) {
            return getMONITOR_BooleanSpec2(getMonitoringDomain());
        }
        if ("BooleanSpec6".equals(name)) {
            return getMONITOR_BooleanSpec6(getMonitoringDomain());
        }
        if ("BooleanSpec7".equals(name)) {
            return getMONITOR_BooleanSpec7(getMonitoringDomain());
        }
        // Unknown names fall back to the first monitor
        return getMONITOR_BooleanSpec1(getMonitoringDomain());
    }

    public TemporalScriptComponent<?> selectDefaultTemporalComponent() {
        // Gives the same component that selectTemporalComponent returns for BooleanSpec1 or for an
        // unknown name.
        return getMONITOR_BooleanSpec1(getMonitoringDomain());
    }

}
