// Stands in for the media player's part that holds the player (a), whose R is its current metadata.
package k0;

public class y_2 {
    public Player a;

    public static class Player {
        public d0.d0_2 R;
    }
}
