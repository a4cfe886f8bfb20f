// Stands in for a media player's reader whose caption outputs are L.
package c2;

public class n_2 {
    public i1.b_2.Output[] L;
}
