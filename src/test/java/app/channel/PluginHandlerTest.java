/*
 * Robolectric tests of PluginHandler, whose constructor pairs a kind number, or a leading null,
 * with a target object; the kind decides what its interface methods do with that target. Each test
 * makes one handler per case from small target objects and checks what reached them: key-event
 * replies, view class matching, track infos, caption samples, time-to-sample mapping, player
 * events and metrics, and cue encoding.
 */
package app.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.common.collect.ImmutableList;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginHandlerTest {
    /**
     * Nests the handler that holds the response handler inside another and feeds the reply to the
     * outer one's r; the result is whatever c stored.
     */
    private static Boolean keyReply(Object reply) {
        b1.e_2 responseHandler = new b1.e_2();
        new PluginHandler(0, new PluginHandler(0, responseHandler)).r(reply);
        return responseHandler.handled;
    }

    @Test
    public void keyEventReplyReachesTheResponseHandler() throws Exception {
        assertTrue(keyReply(new JSONObject("{\"handled\":true}")));
        // A null reply and JSON without a handled key must both report false rather than leave
        // null, since assertFalse unboxes the Boolean.
        assertFalse(keyReply(null));
        assertFalse(keyReply(new JSONObject("{}")));
    }

    @Test
    public void viewIsMatchedAgainstTheTargetClasses() {
        View button = new Button(RuntimeEnvironment.getApplication());
        // A Button is both a View and a TextView, so a matching class gives true; no match or an
        // empty array gives false.
        assertTrue(new PluginHandler(0, new Class[] {View.class, TextView.class}).b(button));
        assertFalse(new PluginHandler(0, new Class[] {List.class}).b(button));
        assertFalse(new PluginHandler(0, new Class[0]).b(button));
    }

    @Test
    public void trackInfosFollowTheGroup() {
        d0.u0_2 group = new d0.u0_2();
        group.a_3 = 2;
        d1.l_2 parameters = new d1.l_2();
        // The group's a_3 of 2 gives two infos; info i gets index i and support[i], here 4 then 0.
        List<d1.i_2> infos = new PluginHandler(0, parameters).c(3, group, new int[] {4, 0});
        assertEquals(2, infos.size());
        for (int i = 0; i < 2; i++) {
            d1.i_2 info = infos.get(i);
            assertEquals(3, info.type);
            assertSame(group, info.group);
            assertEquals(i, info.index);
            assertSame(parameters, info.parameters);
            assertEquals(i == 0 ? 4 : 0, info.support);
        }
    }

    @Test
    public void samplesReachTheTargetsOutputs() {
        g0.v_2 buffer = new g0.v_2();
        buffer.a = new byte[] {1, 2};
        c2.n_2 reader = new c2.n_2();
        reader.L = new i1.b_2.Output[] {new i1.b_2.Output()};
        // Kind 1 writes to an n_2 reader's L outputs, kinds 21 and 0 to a c0_2 reader's c outputs,
        // including the second of two.
        new PluginHandler(1, reader).dispatchSample(5, buffer);
        for (int kind : new int[] {21, 0}) {
            p2.c0_2 otherReader = new p2.c0_2();
            otherReader.c = new i1.b_2.Output[] {new i1.b_2.Output(), new i1.b_2.Output()};
            new PluginHandler(kind, otherReader).dispatchSample(7, buffer);
            assertEquals(7, otherReader.c[1].get(0).a);
        }
        assertEquals(5, reader.L[0].get(0).a);
        assertArrayEquals(buffer.a, reader.L[0].get(0).b);
    }

    @Test
    public void timeMapsToAClampedSampleIndex() {
        i1.u_2 stream = new i1.u_2();
        stream.e = 48000;
        stream.j = 30000;
        PluginHandler handler = new PluginHandler(0, stream);
        // 0.5 s at 48000 Hz is sample 24000; 1 s would be 48000, clamped to j - 1 = 29999; -1000
        // µs gives -48, clamped to 0.
        assertEquals(24000, handler.h(500000));
        assertEquals(29999, handler.h(1000000));
        assertEquals(0, handler.h(-1000));
    }

    @Test
    public void playerEventsReachTheListenerOrState() {
        k0.y_2 holder = new k0.y_2();
        holder.a = new k0.y_2.Player();
        holder.a.R = new d0.d0_2();
        Object[] targets = {new d0.d0_2(), new d0.e_2(), new f0.c_2(), holder, new d0.f0_2(), List.of()};
        // Kinds 8 to 13 pair with targets by position; kind 11 takes the holder and passes on its
        // player's R instead.
        for (int kind = 8; kind <= 13; kind++) {
            d0.m0_2 listener = new d0.m0_2();
            new PluginHandler(null, targets[kind - 8], kind).a(listener);
            assertSame(kind == 11 ? holder.a.R : targets[kind - 8], listener.event);
        }

        l0.h_2 state = new l0.h_2();
        d0.j0_2 error = new d0.j0_2();
        new PluginHandler(null, error, 15).a(state);
        assertSame(error, state.o);
        k0.c_2 counts = new k0.c_2();
        counts.g = 2;
        counts.e = 3;
        // Kind 16 adds g and e to y and z on each call, so two calls with 2 and 3 give 4 and 6.
        new PluginHandler(null, counts, 16).a(state);
        new PluginHandler(null, counts, 16).a(state);
        assertEquals(4, state.y);
        assertEquals(6, state.z);
        a1.d0_2 load = new a1.d0_2();
        load.a_3 = 9;
        // The five-argument form copies a_3 into w; the long form with an error leaves y at 4.
        new PluginHandler(null, null, load, null, false).a(state);
        assertEquals(9, state.w);
        new PluginHandler(null, error, 0L).a(state);
        assertEquals(4, state.y);
    }

    private static f2.a_2 cues(long start, long end) {
        f2.a_2 cues = new f2.a_2();
        cues.a = ImmutableList.of("cue");
        cues.b = start;
        cues.c = end - start;
        cues.d = end;
        return cues;
    }

    @Test
    public void cuesAreEncodedKeptAndWrittenFromTheThreshold() {
        f2.h_2 extractor = new f2.h_2();
        PluginHandler handler = new PluginHandler(3, extractor);
        handler.accept(cues(0, 10));
        // With j raised to 20, the cue ending at 19 is kept in c but not written, while the one
        // ending at 20 is written.
        extractor.j = 20;
        handler.accept(cues(10, 19));
        handler.accept(cues(19, 20));
        assertEquals(3, extractor.c.size());
        assertEquals(List.of(extractor.c.get(0), extractor.c.get(2)), extractor.written);
        // The kept sample's time is the cue start, and its data is q_2.s of the duration 1 and the
        // cue list.
        assertEquals(19, extractor.c.get(2).a);
        assertArrayEquals(a1.q_2.s(1, cues(19, 20).a), extractor.c.get(2).b);

        ImmutableList.Builder<Object> builder = ImmutableList.builder();
        f2.a_2 item = cues(0, 1);
        // Kind 0 adds the cue object itself to the builder.
        new PluginHandler(0, builder).accept(item);
        assertEquals(List.of(item), builder.build());
    }
}
