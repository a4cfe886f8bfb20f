// Stands in for the media player's factory of the track infos of a track group.
package d1;

import com.google.common.collect.ImmutableList;

public interface p {
    ImmutableList<i_2> c(int type, d0.u0_2 group, int[] support);
}
