// Stands in for the media player's timed cues: cue list a, start b, duration c, end d.
package f2;

import com.google.common.collect.ImmutableList;

public class a_2 {
    public ImmutableList<?> a;
    public long b;
    public long c;
    public long d;
}
