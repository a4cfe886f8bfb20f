// Stands in for the media player's built list.
package l3;

public class y0_2 extends i0_2 {
}
