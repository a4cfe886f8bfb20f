// Stands in for the media player's track group: a_3 is its number of tracks.
package d0;

public class u0_2 {
    public int a_3;
}
