// Stands in for the language runtime's close helper: a close failure is added to cause as suppressed.
package e0;

import java.io.Closeable;

public final class i_2 {
    public static void l(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable failure) {
            cause.addSuppressed(failure);
        }
    }
}
