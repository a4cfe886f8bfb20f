// Stands in for the UI engine's method call: n is the method name, z(key) one of its arguments.
package b1;

import java.util.Map;

public class c_2 {
    public final String n;
    private final Map<String, Object> arguments;

    public c_2(String method, Map<String, Object> arguments) {
        this.n = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T z(String key) {
        return arguments == null ? null : (T) arguments.get(key);
    }
}
