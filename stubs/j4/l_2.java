// Stands in for the UI engine's handler of the method calls on a channel.
package j4;

public interface l_2 {
    void l(b1.c_2 call, i4.l_2 reply);
}
