// Stands in for the media player's map from a time in microseconds to a sample index.
package i1;

public interface h_2 {
    long h(long timeUs);
}
