// Stands in for the media player's callback that is handed one listener or state.
package g0;

public interface k_2 {
    void a(Object obj);
}
