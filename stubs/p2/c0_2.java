// Stands in for a media player's reader whose caption outputs are c.
package p2;

public class c0_2 {
    public i1.b_2.Output[] c;
}
