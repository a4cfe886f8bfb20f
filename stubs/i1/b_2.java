// Stands in for the media player's caption helper: f and g hand a buffer's data, at a time, to outputs.
package i1;

import java.util.ArrayList;

public class b_2 {
    public static void f(long time, g0.v_2 buffer, Output[] outputs) {
        g(time, buffer, outputs);
    }

    public static void g(long time, g0.v_2 buffer, Output[] outputs) {
        for (Output output : outputs) {
            output.add(new f2.g_2(time, buffer.a.clone()));
        }
    }

    // A track output: the samples written to it.
    public static class Output extends ArrayList<f2.g_2> {
    }
}
