// Stands in for the media player's list; i() gives a builder.
package l3;

import java.util.ArrayList;

public class i0_2 extends ArrayList<Object> {
    public static f0_2 i() {
        return new f0_2();
    }
}
