// Stands in for a value of the media player's.
package a1;

public class y_2 {
}
