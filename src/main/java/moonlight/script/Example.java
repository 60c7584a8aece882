/*
 * Runs the compiled script from the command line. With fewer than two arguments it prints usage
 * and the formula names. Otherwise it monitors the CSV trace named second with the formula named
 * first, using the remaining arguments as numeric parameters, and prints the formula's name and
 * then the result.
 */
package moonlight.script;

import eu.quanticol.moonlight.MoonLightTemporalScript;
import eu.quanticol.moonlight.TemporalScriptComponent;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/**
 * Plays the host: lists the script's formulas, or monitors a trace file with the one named.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        MoonLightTemporalScript script = new Scriptmultiple_specBool();
        if (args.length < 2) {
            System.out.println("usage: Example <formula> <trace.csv> <parameter>...");
            System.out.println("formulas: " + String.join(" ", script.getMonitorNames()));
            return;
        }
        TemporalScriptComponent<?> component = script.selectTemporalComponent(args[0]);
        // One sample a line: time, then v_speed, e_speed, gear.
        List<String> lines = Files.readAllLines(Paths.get(args[1]));
        double[] times = new double[lines.size()];
        double[][] values = new double[lines.size()][];
        for (int i = 0; i < times.length; i++) {
            // Every field is parsed as a double, so a header or blank line throws
            // NumberFormatException; "10,120,3000,4" gives time 10 and values {120, 3000, 4}.
            double[] row = Arrays.stream(lines.get(i).split(",")).mapToDouble(Double::parseDouble).toArray();
            times[i] = row[0];
            values[i] = Arrays.copyOfRange(row, 1, row.length);
        }
        double[] parameters = Arrays.stream(args, 2, args.length).mapToDouble(Double::parseDouble).toArray();
        System.out.println(component.getName());
        System.out.print(component.monitor(times, values, parameters));
    }
}
