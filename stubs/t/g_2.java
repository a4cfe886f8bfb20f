// Stands in for the language runtime's map helper: l gives a capacity that holds n entries.
package t;

public final class g_2 {
    public static int l(int n) {
        return (int) (n / 0.75f) + 1;
    }
}
