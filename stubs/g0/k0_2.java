// Stands in for the media player's utilities: k clamps a value into min..max.
package g0;

public class k0_2 {
    public static long k(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
