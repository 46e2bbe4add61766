/*
 * Serves the other tests with three helpers and also runs as one test that prints the whole flow.
 * call hands a method call to the activity and returns whatever the callback received before that
 * hand-off returned. firebase assembles the component container over the common Firebase
 * components plus any extra ones, and decode reverses the heartbeat payload encoding. The start
 * test sets up TV mode and leanback, sends the install broadcast and launches MainActivity. It
 * then prints the replies, inserted rows, stored error, user agent, heartbeat payload and
 * data-collection changes.
 */
package com.quabenix.vimtv;

import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.tv.TvContract;
import android.os.Looper;
import android.util.Base64;

import com.google.firebase.components.m;
import com.google.firebase.components.n;
import com.google.firebase.v.d_2;
import com.google.firebase.v.h_2;

import i.a.d.a.j_2;
import i.a.d.a.k_2;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;

/**
 * The start: plays the host (a TV with the leanback feature, the install broadcast, the launch)
 * and the Dart side, and prints what the app answers and writes. Inputs: -Dfeature=,
 * -DchannelName=, -DintentDataString=.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static final String DETECT = "com.quabenix/detect";
    public static final String ANDROID_TV = "com.quabenix/androidTV";

    /** Sends a call as the Dart side does; gives its reply, "notImplemented", "error code" or
     * "no reply". */
    public static Object call(MainActivity activity, String channel, String method,
                              Map<String, ?> arguments) {
        // A one-element array lets the anonymous callback set the reply. The reply is read right
        // after the call returns, so an answer given later is missed and "no reply" is returned.
        Object[] reply = {"no reply"};
        activity.a.i().b(channel, new j_2(method, arguments), new k_2.d_2() {
            @Override
            public void success(Object result) {
                reply[0] = result;
            }

            @Override
            public void error(String code, String message, Object details) {
                // Only the code is kept, so a failure reads as "error createChannel" whatever its
                // message.
                reply[0] = "error " + code;
            }

            @Override
            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        return reply[0];
    }

    /** Firebase's common components as the SDKs that use them register them, and more. */
    public static m firebase(Context context, n<?>... more) {
        // Context and the i_2 with key "vimtv" are built from lambdas; g_2.b() and d_2.b() supply
        // the heartbeat and user-agent components that CommonTest fetches.
        List<n<?>> components = new ArrayList<>(Arrays.asList(
                n.a(Context.class).e(container -> context).c(),
                n.a(com.google.firebase.i_2.class)
                        .e(container -> new com.google.firebase.i_2("vimtv")).c(),
                com.google.firebase.s.g_2.b(),
                d_2.b()));
        // Extra components go after the base ones, and the container takes the first component
        // that gives a type, so an extra cannot replace a base type.
        components.addAll(Arrays.asList(more));
        return new m(components);
    }

    /** A heartbeat payload decoded: URL-safe base64 of gzip JSON. */
    public static String decode(String payload) throws Exception {
        // URL-safe Base64 is undone first, then gzip, and the bytes are read as UTF-8 JSON.
        return new String(new GZIPInputStream(new ByteArrayInputStream(
                Base64.decode(payload, Base64.URL_SAFE))).readAllBytes(), "UTF-8");
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(UiModeManager.class))
                .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        shadowOf(context.getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        // The broadcast is sent and the looper idled before the activity starts, so the printed
        // rows begin with the install channel.
        context.sendBroadcast(new Intent(TvContract.ACTION_INITIALIZE_PROGRAMS)
                .setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String feature = System.getProperty("feature", PackageManager.FEATURE_LEANBACK);
        System.out.println("isTV: " + call(activity, DETECT, "isTV", Map.of()));
        System.out.println("hasFeature " + feature + ": "
                + call(activity, DETECT, "hasFeature", Map.of("feature", feature)));
        System.out.println("createChannel: " + call(activity, ANDROID_TV, "createChannel", Map.of(
                "channelName", System.getProperty("channelName", "Vim TV"),
                "intentDataString", System.getProperty("intentDataString",
                        "com.quabenix.vimtv.action.RECOMM_ANIMS"))));
        // Rows from both the broadcast and createChannel are printed, in insert order.
        for (InsertStatement row : shadowOf(context.getContentResolver()).getInsertStatements()) {
            System.out.println("row " + row.getUri() + " " + row.getContentValues());
        }
        // The default is null, so the line prints only when an error was stored.
        String error = context.getSharedPreferences("FlutterSharedPreferences", 0)
                .getString("flutter.error", null);
        if (error != null) {
            System.out.println("flutter.error: " + error);
        }

        // The Firebase common library, as the SDKs in an app would use it.
        m firebase = firebase(context,
                n.h(new com.google.firebase.s.h_2() {}, com.google.firebase.s.h_2.class),
                h_2.a("vimtv", "1.0"),
                h_2.b("android-target", c -> "" + c.getApplicationInfo().targetSdkVersion));
        // The user agent lists vimtv/1.0 and then android-target with the app's target SDK level,
        // in registration order.
        System.out.println("user agent: " + firebase.a(com.google.firebase.v.i_2.class).a());
        com.google.firebase.s.g_2 heartBeats = firebase.a(com.google.firebase.s.g_2.class);
        // The h_2 consumer above lets j() store today's heartbeat, which a() then returns and
        // clears.
        heartBeats.j().get();
        String payload = heartBeats.a().get();
        System.out.println("heartbeats: " + payload + "\n  decoded: " + decode(payload));
        com.google.firebase.u.a dataCollection = new com.google.firebase.u.a(context, "vimtv",
                event -> System.out.println("  event: data collection "
                        + ((com.google.firebase.g_2) event.b()).a));
        // The repeated false publishes no second event, and null returns the switch to its
        // default.
        for (Boolean enabled : new Boolean[] {false, false, null}) {
            dataCollection.e(enabled);
            System.out.println("e(" + enabled + "): data collection " + dataCollection.b());
        }
    }
}
