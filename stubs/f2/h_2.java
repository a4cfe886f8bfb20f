// Stands in for the media player's cue extractor: samples c, seek threshold j, f writes a sample out.
package f2;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final List<g_2> c = new ArrayList<>();
    public long j = -9223372036854775807L;
    public final List<g_2> written = new ArrayList<>();

    public void f(g_2 sample) {
        written.add(sample);
    }
}
