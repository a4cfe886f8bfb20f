/*
 * Each instance pairs a fixed integer kind with a target object and implements several
 * single-method callback interfaces, and each method casts the target to whatever type it expects
 * for that kind. The largest method, l, answers named method calls for MainActivity. Those calls
 * cover an update cache directory, APK installation, the unknown-sources settings screen, package
 * info, install permission, and a channel value read from the APK signing block. r unwraps a JSON
 * reply into a boolean and passes it on through another handler's target. A target whose type does
 * not match its kind fails with ClassCastException at the first cast.
 */
package app.channel;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.google.common.collect.ImmutableList;
import com.mama.mama_app.MainActivity;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

// Several small callbacks in one class; {@link #kind} selects which one a call runs.
public final class PluginHandler implements d1.p, g0.f_2, j4.c_2, g0.k_2, i1.h_2, j4.l_2, t4.b_2 {
    /**
     * Receiver or data for the callback; its runtime type must match what the called method and
     * kind expect.
     */
    public final Object target;
    /**
     * Set once by a constructor; a, accept and dispatchSample branch on it, while b, c, h, l and r
     * ignore it.
     */
    public final int kind;

    @Override
    public void a(Object obj) {
        // Kinds 8 to 13 hand the target to a method of the d0.m0_2 argument, kinds 15 to 17 write
        // fields of the l0.h_2 argument, and 18 or any other kind does nothing.
        switch (this.kind) {
            case 8:
                ((d0.m0_2) obj).g((d0.d0_2) this.target);
                return;
            case 9:
                ((d0.m0_2) obj).d((d0.e_2) this.target);
                return;
            case 10:
                ((d0.m0_2) obj).w((f0.c_2) this.target);
                return;
            // Unlike the other d0.m0_2 cases, kind 11 passes field R of the target's a rather than
            // the target itself.
            case 11:
                ((d0.m0_2) obj).g(((k0.y_2) this.target).a.R);
                return;
            case 12:
                ((d0.m0_2) obj).D((d0.f0_2) this.target);
                return;
            case 13:
                ((d0.m0_2) obj).o((List) this.target);
                return;
            case 15:
                ((l0.h_2) obj).o = (d0.j0_2) this.target;
                return;
            case 16:
                k0.c_2 bufferStats = (k0.c_2) this.target;
                l0.h_2 metricsState = (l0.h_2) obj;
                // Adds instead of assigning, so repeated calls accumulate each buffer statistic's
                // g and e into y and z.
                metricsState.y += bufferStats.g;
                metricsState.z += bufferStats.e;
                return;
            case 17:
                ((l0.h_2) obj).w = ((a1.d0_2) this.target).a_3;
                return;
            case 18:
            default:
                return;
        }
    }

    @Override
    public void accept(Object obj) {
        // Kind 3 turns a cue into a sample for the extractor; every other kind treats the target
        // as a builder that collects cues.
        switch (this.kind) {
            case 3:
                f2.a_2 timedCues = (f2.a_2) obj;
                f2.h_2 extractor = (f2.h_2) this.target;
                f2.g_2 sample = new f2.g_2(timedCues.b, a1.q_2.s(timedCues.c, timedCues.a));
                extractor.c.add(sample);
                long threshold = extractor.j;
                // The sentinel means there is no threshold, so every sample is forwarded.
                // Otherwise only samples with d at or past the threshold are forwarded, though all
                // of them are still added to c.
                if (threshold == -9223372036854775807L || timedCues.d >= threshold) {
                    extractor.f(sample);
                    return;
                }
                return;
            default:
                ((ImmutableList.Builder) this.target).add((f2.a_2) obj);
                return;
        }
    }

    @Override
    public boolean b(View view) {
        // Returns on the first class that matches, so an empty array gives false; an instance of a
        // subclass also matches.
        for (Class cls : (Class[]) this.target) {
            if (cls.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ImmutableList c(int trackType, d0.u0_2 trackGroup, int[] trackSupport) {
        ImmutableList.Builder builder = ImmutableList.builder();
        // One entry per track in the group; trackSupport must have at least trackGroup.a_3
        // entries.
        for (int index = 0; index < trackGroup.a_3; index++) {
            // Every entry shares the type, group and target, and differs only in its index and the
            // support value at that index.
            builder.add(new d1.i_2(trackType, trackGroup, index, (d1.l_2) this.target, trackSupport[index]));
        }
        return builder.build();
    }

    public void dispatchSample(long time, g0.v_2 sampleBuffer) {
        // Kinds 1 and 21 call i1.b_2.f and every other kind calls g; kind 1 reads L of a c2.n_2
        // target, the others read c of a p2.c0_2 target.
        switch (this.kind) {
            case 1:
                i1.b_2.f(time, sampleBuffer, ((c2.n_2) this.target).L);
                return;
            case 21:
                i1.b_2.f(time, sampleBuffer, ((p2.c0_2) this.target).c);
                return;
            default:
                i1.b_2.g(time, sampleBuffer, ((p2.c0_2) this.target).c);
                return;
        }
    }

    @Override
    public long h(long timeUs) {
        i1.u_2 stream = (i1.u_2) this.target;
        // Scales timeUs by the rate e per million and clamps it into 0..j-1 of the stream. For
        // example, e = 48000 and timeUs = 500000 give 24000. A large e * timeUs can overflow
        // before the division.
        return g0.k0_2.k((stream.e * timeUs) / 1000000, 0L, stream.j - 1);
    }

    @Override
    public void l(b1.c_2 methodCall, i4.l_2 methodResult) {
        MainActivity mainActivity = (MainActivity) this.target;
        String method = methodCall.n;
        // A null method name makes this string switch throw NullPointerException; any unlisted
        // name reaches the default branch.
        switch (method) {
            case "apkDir":
                File externalCacheDir = mainActivity.getExternalCacheDir();
                // Falls back to the internal cache directory when no external one is available.
                if (externalCacheDir == null) {
                    externalCacheDir = mainActivity.getCacheDir();
                }
                File file = new File(externalCacheDir, "update");
                // Created on the first call; later calls find it and reply with the same absolute
                // path.
                if (!file.exists()) {
                    file.mkdirs();
                }
                methodResult.d(file.getAbsolutePath());
                return;
            case "installApk":
                String path = methodCall.z("path");
                // Missing and empty paths are both rejected before installApk is tried.
                if (path == null || path.length() == 0) {
                    methodResult.a("BAD_ARG", "path 不能为空", null);
                    return;
                }
                Object result;
                // Any throwable from installApk, checked or unchecked, is captured as a
                // Result.Failure instead of leaving the method.
                try {
                    mainActivity.installApk(path);
                    result = Unit.INSTANCE;
                } catch (Throwable failure) {
                    result = new Result.Failure(failure);
                }
                // Only a non-failure result is answered with TRUE; a failure is reported below
                // with the throwable's message.
                if (!(result instanceof Result.Failure)) {
                    methodResult.d(Boolean.TRUE);
                }
                Throwable failureOf = u4.d_2.a(result);
                if (failureOf != null) {
                    methodResult.a("INSTALL_FAILED", failureOf.getMessage(), null);
                    return;
                }
                return;
            case "openInstallSettings":
                // Below Android O no settings screen is opened, yet TRUE is still sent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mainActivity.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + mainActivity.getPackageName())));
                }
                methodResult.d(Boolean.TRUE);
                return;
            case "appInfo":
                PackageInfo packageInfo;
                try {
                    packageInfo = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    // The checked NameNotFoundException is rethrown unchecked through sneakyThrow,
                    // so it leaves l without any call on methodResult.
                    throw sneakyThrow(e);
                }
                // getLongVersionCode exists from API 28; older devices use the int versionCode
                // widened to long.
                long longVersionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
                Pair[] fields = {new Pair("packageName", mainActivity.getPackageName()), new Pair("versionCode", Long.valueOf(longVersionCode)), new Pair("versionName", packageInfo.versionName != null ? packageInfo.versionName : "")};
                // LinkedHashMap keeps the keys in packageName, versionCode, versionName order; a
                // null versionName was replaced by an empty string above.
                LinkedHashMap info = new LinkedHashMap(MapsKt.mapCapacity(3));
                for (int i = 0; i < 3; i++) {
                    Pair pair = fields[i];
                    info.put(pair.getFirst(), pair.getSecond());
                }
                methodResult.d(info);
                return;
            case "canInstall":
                // Before Android O there is no per-app install permission to query, so true is
                // sent.
                methodResult.d(Boolean.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? mainActivity.getPackageManager().canRequestPackageInstalls() : true));
                return;
            case "readChannel":
                // Stays empty unless a channel entry is found; any throwable while reading also
                // resets it to empty.
                String channel = "";
                try {
                    RandomAccessFile randomAccessFile = new RandomAccessFile(mainActivity.getApplicationInfo().sourceDir, "r");
                    try {
                        long length = randomAccessFile.length();
                        // Reads at most the last 65557 bytes; a shorter file is read whole,
                        // starting at offset 0.
                        int tailLength = (int) Math.min(length, 65557L);
                        byte[] tail = new byte[tailLength];
                        randomAccessFile.seek(length - tailLength);
                        randomAccessFile.readFully(tail);
                        // Find the last ZIP end-of-central-directory record, then look for the
                        // channel entry in the APK signing block that precedes the central directory.
                        for (int offset = tailLength - 22; offset >= 0; offset--) {
                            if (tail[offset] == 80 && tail[offset + 1] == 75 && tail[offset + 2] == 5 && tail[offset + 3] == 6) {
                                // Reads the little-endian int 16 bytes into the record and masks
                                // it to unsigned, so an offset above 2^31 stays positive.
                                long centralDirectoryOffset = 4294967295L & ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN).getInt(offset + 16);
                                // A smaller offset stops the search with no channel, which also
                                // keeps the footer seek below at a nonnegative position.
                                if (centralDirectoryOffset < 32) {
                                    break;
                                }
                                // The 24 bytes just before the central directory are read as an
                                // 8-byte size followed by a 16-byte magic string.
                                randomAccessFile.seek(centralDirectoryOffset - 24);
                                byte[] footer = new byte[24];
                                randomAccessFile.readFully(footer);
                                if (new String(footer, 8, 16, Charsets.US_ASCII).equals("APK Sig Block 42")) {
                                    long blockSize = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN).getLong(0);
                                    // Sizes outside 24 bytes to 1 MiB are skipped, which bounds
                                    // the allocation and keeps blockSize - 24 nonnegative.
                                    if (blockSize >= 24 && blockSize <= 1048576) {
                                        byte[] block = new byte[(int) (blockSize - 24)];
                                        // Seeking to centralDirectoryOffset - blockSize skips the
                                        // leading size field. The blockSize - 24 bytes read are
                                        // just the id-value pairs, without the trailing size and
                                        // magic. For example, centralDirectoryOffset = 10000 and
                                        // blockSize = 524 give 500 bytes read from offset 9476.
                                        randomAccessFile.seek(centralDirectoryOffset - blockSize);
                                        randomAccessFile.readFully(block);
                                        ByteBuffer pairs = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);
                                        // Each pair starts with a 12-byte header: an 8-byte length
                                        // that covers the 4-byte id plus the value.
                                        while (pairs.remaining() >= 12) {
                                            long pairLength = pairs.getLong();
                                            int id = pairs.getInt();
                                            // For example, pairLength 20 gives a 16-byte value; a
                                            // negative length or one longer than the remaining
                                            // bytes ends the scan.
                                            int valueLength = (int) (pairLength - 4);
                                            if (valueLength < 0 || valueLength > pairs.remaining()) {
                                                break;
                                            } else if (id == 1903654775) {
                                                byte[] value = new byte[valueLength];
                                                pairs.get(value);
                                                // Only the first pair with this id is read. Its
                                                // value must be a JSON object, and a missing channel
                                                // key yields an empty string. Malformed JSON throws
                                                // and is caught below, which leaves the channel
                                                // empty.
                                                channel = new JSONObject(new String(value, Charsets.UTF_8)).optString("channel", "");
                                                break;
                                            } else {
                                                ((Buffer) pairs).position(pairs.position() + valueLength);
                                            }
                                        }
                                    }
                                }
                                // Only the first record found from the end is examined, whether or
                                // not it led to a channel.
                                break;
                            }
                        }
                        randomAccessFile.close();
                    } catch (Throwable failure) {
                        // Closes the file, adding any close failure to this one as suppressed,
                        // then rethrows.
                        CloseableKt.closeFinally(randomAccessFile, failure);
                        throw failure;
                    }
                } catch (Throwable ignored) {
                    channel = "";
                }
                methodResult.d(channel);
                return;
            default:
                // Any method name not listed above is answered through methodResult.b.
                methodResult.b();
                return;
        }
    }

    @Override
    public void r(Object reply) {
        // The target is another PluginHandler, whose own target must be a b1.e_2; the flag is
        // forwarded to its c.
        PluginHandler handler = (PluginHandler) this.target;
        boolean handled = false;
        // A null reply, or one whose handled field can't be read as a boolean, leaves handled
        // false, so c is still called once.
        if (reply != null) {
            try {
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((b1.e_2) handler.target).c(handled);
    }

    public PluginHandler(l0.a_2 renderOwner, Object target, long j) {
        // renderOwner and j are ignored; kind 18 makes a do nothing.
        this.kind = 18;
        this.target = target;
    }

    public PluginHandler(l0.a_2 renderOwner, Object target, int kind) {
        // renderOwner is ignored; only kind and target are kept.
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only loadData is kept, and kind 17 copies its a_3 into the metrics state.
     */
    public PluginHandler(l0.a_2 renderOwner, a1.y_2 playbackSession, a1.d0_2 loadData, IOException iOException, boolean z) {
        this.kind = 17;
        this.target = loadData;
    }

    public PluginHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
