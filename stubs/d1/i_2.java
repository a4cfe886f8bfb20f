// Stands in for the media player's track info.
package d1;

public class i_2 {
    public final int type;
    public final d0.u0_2 group;
    public final int index;
    public final l_2 parameters;
    public final int support;

    public i_2(int type, d0.u0_2 group, int index, l_2 parameters, int support) {
        this.type = type;
        this.group = group;
        this.index = index;
        this.parameters = parameters;
        this.support = support;
    }
}
