// Stands in for the language runtime's Result.exceptionOrNull, whose compiled name Java can't call:
// a gives a failed result's Throwable, else null.
package u4;

import kotlin.Result;

public final class d_2 {
    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
