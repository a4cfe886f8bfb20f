// Stands in for the language runtime's result helper: a gives a failed result's Throwable, else null.
package u4;

public final class d_2 {
    public static Throwable a(Object result) {
        return result instanceof c_2 ? ((c_2) result).a : null;
    }
}
