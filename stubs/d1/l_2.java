// Stands in for a value of the media player's.
package d1;

public class l_2 {
}
