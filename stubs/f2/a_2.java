// Stands in for the media player's timed cues: cue list a, start b, duration c, end d.
package f2;

public class a_2 {
    public l3.i0_2 a;
    public long b;
    public long c;
    public long d;
}
