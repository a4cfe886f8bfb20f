// Stands in for a value of the media player's.
package f0;

public class c_2 {
}
