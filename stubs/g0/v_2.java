// Stands in for the media player's byte buffer: a holds its data.
package g0;

public class v_2 {
    public byte[] a;
}
