// Stands in for the UI engine's messenger: the app registers a method handler on a channel,
// and the engine's Dart side sends method calls through it.
package b1;

import java.util.HashMap;
import java.util.Map;

public final class Messenger {
    private static final Map<String, j4.l_2> handlers = new HashMap<>();

    public static void setMethodCallHandler(String channel, j4.l_2 handler) {
        handlers.put(channel, handler);
    }

    public static i4.l_2 send(String channel, c_2 call) {
        i4.l_2 reply = new i4.l_2();
        handlers.get(channel).l(call, reply);
        return reply;
    }
}
