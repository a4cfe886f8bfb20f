// Stands in for the media player's load data: a_3 is its data type.
package a1;

public class d0_2 {
    public int a_3;
}
