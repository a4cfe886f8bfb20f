// Stands in for the media player's listener: it keeps the last event it was given.
package d0;

import java.util.List;

public class m0_2 {
    public Object event;

    public void g(d0_2 metadata) {
        event = metadata;
    }

    public void d(e_2 value) {
        event = value;
    }

    public void w(f0.c_2 value) {
        event = value;
    }

    public void D(f0_2 value) {
        event = value;
    }

    public void o(List cues) {
        event = cues;
    }
}
