// Stands in for the UI engine's key-event response handler: it keeps whether the event was handled.
package b1;

public class e_2 {
    public Boolean handled;

    public void c(boolean handled) {
        this.handled = handled;
    }
}
