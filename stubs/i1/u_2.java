// Stands in for the media player's stream: e its sample rate, j its number of samples.
package i1;

public class u_2 {
    public long e;
    public long j;
}
