// Stands in for the media player's consumer of one item.
package g0;

public interface f_2 {
    void accept(Object obj);
}
