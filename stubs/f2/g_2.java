// Stands in for the media player's sample: time a, data b.
package f2;

public class g_2 {
    public final long a;
    public final byte[] b;

    public g_2(long time, byte[] data) {
        this.a = time;
        this.b = data;
    }
}
