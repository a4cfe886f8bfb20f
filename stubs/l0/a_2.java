// Stands in for a value of the media player's.
package l0;

public class a_2 {
}
