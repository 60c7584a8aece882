/*
 * Checks the compiled script's formulas in two ways: through the example host on trace.csv,
 * capturing what it prints, and directly on small hand-built traces where the value at each time
 * can be traced. Expected strings list each change time with its value, then the end time.
 */
package moonlight.script;

import eu.quanticol.moonlight.MoonLightTemporalScript;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;

public class Scriptmultiple_specBoolTest {

    private final MoonLightTemporalScript script = new Scriptmultiple_specBool();

    /**
     * Runs the example host on trace.csv and returns what it prints.
     */
    private static String host(String... args) throws Exception {
        // System.out is swapped for a buffer and restored in finally, so a failing run does not
        // leave later tests printing into it.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Example.main(args);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    /**
     * Skips the host and the CSV, so the expected text has no formula-name line.
     */
    private String monitor(String name, double[] times, double[][] values, double... parameters) {
        return script.selectTemporalComponent(name).monitor(times, values, parameters).toString();
    }

    @Test
    public void monitorsBooleanSpec1() throws Exception {
        assertEquals("BooleanSpec1\n0.0: false\n30.0: true\n50.0: end\n", host("BooleanSpec1", "trace.csv", "4000"));
    }

    @Test
    public void monitorsBooleanSpec2() throws Exception {
        assertEquals("BooleanSpec2\n0.0: false\n30.0: true\n50.0: end\n", host("BooleanSpec2", "trace.csv", "4200", "130"));
    }

    @Test
    public void monitorsBooleanSpec6() throws Exception {
        assertEquals("BooleanSpec6\n0.0: true\n10.0: false\n20.0: end\n", host("BooleanSpec6", "trace.csv", "4200", "110", "30"));
    }

    @Test
    public void monitorsBooleanSpec7() throws Exception {
        assertEquals("BooleanSpec7\n0.0: false\n35.0: true\n35.0: end\n", host("BooleanSpec7", "trace.csv", "4000", "125", "15"));
    }

    @Test
    public void selectsEachListedFormulaAndFallsBackToBooleanSpec1() throws Exception {
        // Each listed name must select a component of that name; BooleanSpec9 is not listed, and
        // the host is expected to print BooleanSpec1's result for it, as the default.
        for (String name : script.getMonitorNames()) {
            assertEquals(name, script.selectTemporalComponent(name).getName());
        }
        assertEquals("BooleanSpec1", script.selectDefaultTemporalComponent().getName());
        assertEquals("BooleanSpec1\n0.0: false\n30.0: true\n50.0: end\n", host("BooleanSpec9", "trace.csv", "4000"));
    }

    @Test
    public void boundedWindowChangesWhereAValueEntersAndLeavesIt() {
        // v_speed drops to 100 on [20, 30): it enters [t, t + 5] at t = 15 and leaves it at t = 30.
        double[][] values = {{120, 3000, 4}, {120, 3000, 4}, {100, 3000, 4}, {120, 3000, 4}, {120, 3000, 4}};
        // A bound of 5 makes the result end at 35, which is the last sample 40 minus 5.
        assertEquals("0.0: false\n15.0: true\n30.0: false\n35.0: end\n",
                monitor("BooleanSpec6", new double[]{0, 10, 20, 30, 40}, values, 5000, 110, 5));
    }

    @Test
    public void comparesStrictlyExceptTheReachOfBooleanSpec7() {
        double[] times = {0, 10};
        double[][] values = {{120, 4000, 4}, {120, 4000, 4}};
        // Each compared value equals its parameter here (e_speed 4000, v_speed 120), so these
        // lines show which formulas hold at equality; the results with bound 5 end at 10 - 5 = 5.
        assertEquals("0.0: false\n10.0: end\n", monitor("BooleanSpec1", times, values, 4000));
        assertEquals("0.0: true\n5.0: end\n", monitor("BooleanSpec6", times, values, 5000, 120, 5));
        assertEquals("0.0: true\n5.0: end\n", monitor("BooleanSpec7", times, values, 5000, 120, 5));
    }
}
