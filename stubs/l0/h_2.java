// Stands in for the media player's metrics state: error o, buffer totals y and z, data type w.
package l0;

public class h_2 {
    public d0.j0_2 o;
    public int y;
    public int z;
    public int w;
}
