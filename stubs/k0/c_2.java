// Stands in for the media player's buffer counts g and e.
package k0;

public class c_2 {
    public int g;
    public int e;
}
