// Stands in for the language runtime's unit value.
package u4;

public final class g_2 {
    public static final g_2 a = new g_2();
}
