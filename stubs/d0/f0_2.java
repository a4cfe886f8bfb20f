// Stands in for a value of the media player's.
package d0;

public class f0_2 {
}
