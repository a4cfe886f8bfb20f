// Stands in for the UI engine's test of a view.
package t4;

public interface b_2 {
    boolean b(android.view.View view);
}
