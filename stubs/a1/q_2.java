// Stands in for the media player's cue encoder: the duration and the cues as UTF-8 text.
package a1;

import com.google.common.collect.ImmutableList;

import java.nio.charset.StandardCharsets;

public class q_2 {
    public static byte[] s(long duration, ImmutableList<?> cues) {
        return (duration + " " + cues).getBytes(StandardCharsets.UTF_8);
    }
}
