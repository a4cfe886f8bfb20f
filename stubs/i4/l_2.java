// Stands in for the UI engine's reply to a method call: it keeps what the handler answered.
package i4;

public class l_2 {
    public Object result;
    public String error;
    public String message;
    public Object details;
    public boolean notImplemented;

    public void d(Object result) {
        this.result = result;
    }

    public void a(String code, String message, Object details) {
        this.error = code;
        this.message = message;
        this.details = details;
    }

    public void b() {
        notImplemented = true;
    }
}
