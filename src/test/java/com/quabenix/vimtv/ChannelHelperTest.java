/*
 * Drives the TV channel writing through its two entry points, the createChannel method call and
 * the ACTION_INITIALIZE_PROGRAMS broadcast, and checks what lands in Robolectric's shadow content
 * resolver. Both paths must insert the same five rows, differing only in channel name and first
 * program, and assertChannel checks them in order. The other checks cover the PNG logo stream,
 * whether each stored intent opens MainActivity, and whether a failing insert leaves its exception
 * text under flutter.error in Flutter's shared preferences.
 */
package com.quabenix.vimtv;

import static com.quabenix.vimtv.Start.ANDROID_TV;
import static com.quabenix.vimtv.Start.call;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;

@RunWith(RobolectricTestRunner.class)
public class ChannelHelperTest {
    private static final String ACTION = "com.quabenix.vimtv.action.RECOMM_ANIM";
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every insert the shadow resolver recorded in this test, in call order, so index 0 is the
     * channel.
     */
    private List<InsertStatement> rows() {
        return shadowOf(context.getContentResolver()).getInsertStatements();
    }

    private void sendInstallBroadcast() {
        context.sendBroadcast(new Intent(TvContract.ACTION_INITIALIZE_PROGRAMS)
                .setPackage(context.getPackageName()));
        // Idling the main looper runs the receiver now, so its rows exist before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String intentUri(String action) {
        // Matches the intent: URI of an intent that carries only an action; for example, ACTION +
        // "S" gives "intent:#Intent;action=com.quabenix.vimtv.action.RECOMM_ANIMS;end".
        return "intent:#Intent;action=" + action + ";end";
    }

    /** Checks the channel row and the four programs after it, the first of title "first". */
    private void assertChannel(String name, String first, String firstDescription) {
        List<InsertStatement> rows = rows();
        assertEquals(5, rows.size());
        assertEquals(TvContract.Channels.CONTENT_URI, rows.get(0).getUri());
        assertEquals(values("type", "TYPE_PREVIEW", "display_name", name,
                "app_link_intent_uri", intentUri(ACTION + "S")), rows.get(0).getContentValues());
        // Each row holds the title, description, drawable name, action suffix and internal
        // provider id; the first row's suffix gives the action
        // com.quabenix.vimtv.action.RECOMM_ANIM_SLOT_ONE.
        String[][] programs = {{first, firstDescription, "one", "_SLOT_ONE", "0"},
                {"Cubiles", "Maze of cubes", "two", "_SLOT_TWO", "1"},
                {"Rainy", "Drop of rain", "three", "_SLOT_THREE", "2"},
                {"Last anim", "Watch the last animations", "banner", "_WATCH_NEXT", "10"}};
        for (int i = 0; i < 4; i++) {
            String[] p = programs[i];
            ContentValues values = values("title", p[0], "short_description", p[1],
                    "poster_art_uri", "android.resource://com.quabenix.vimtv/drawable/" + p[2],
                    "intent_uri", intentUri(ACTION + p[3]), "internal_provider_id", p[4]);
            // The three preview programs point at channel id 1, the id the channel insert is
            // expected to get; the fourth row is a watch-next program with no channel.
            if (i < 3) {
                values.putAll(values("type", 4, "channel_id", 1L));
            } else {
                values.putAll(values("type", 0, "watch_next_type", 0,
                        "last_engagement_time_utc_millis", 0L));
            }
            assertEquals(i < 3 ? TvContract.PreviewPrograms.CONTENT_URI
                    : TvContract.WatchNextPrograms.CONTENT_URI, rows.get(i + 1).getUri());
            assertEquals(values, rows.get(i + 1).getContentValues());
        }
    }

    private static ContentValues values(Object... columns) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columns.length; i += 2) {
            // putObject stores each value under its own boxed type, and ContentValues equality
            // compares those values, so an int 4 and a long 4L differ. Columns must alternate name
            // and value; an odd count throws.
            values.putObject((String) columns[i], columns[i + 1]);
        }
        return values;
    }

    @Test
    public void createChannelWritesTheChannelItsLogoAndItsPrograms() {
        ByteArrayOutputStream logo = new ByteArrayOutputStream();
        // The logo written for channel 1 goes into this byte stream instead of the provider.
        shadowOf(context.getContentResolver())
                .registerOutputStream(TvContract.buildChannelLogoUri(1), logo);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A successful createChannel answers with null.
        assertNull(call(activity, ANDROID_TV, "createChannel",
                Map.of("channelName", "Mine", "intentDataString", ACTION + "S")));
        assertChannel("Mine", "Rings", "Rings of glory");
        // Only the first four bytes are compared: the start of the PNG signature.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'},
                Arrays.copyOf(logo.toByteArray(), 4));
    }

    @Test
    public void installBroadcastWritesTheAnimationsChannelWhoseIntentsOpenTheApp()
            throws Exception {
        sendInstallBroadcast();
        assertChannel("Animations", "The sun", "Solar flare moments");
        for (InsertStatement row : rows()) {
            ContentValues values = row.getContentValues();
            // Program rows carry intent_uri, and the channel row has only app_link_intent_uri.
            String uri = values.containsKey("intent_uri") ? values.getAsString("intent_uri")
                    : values.getAsString("app_link_intent_uri");
            assertEquals(MainActivity.class.getName(), context.getPackageManager()
                    .resolveActivity(Intent.parseUri(uri, Intent.URI_INTENT_SCHEME), 0)
                    .activityInfo.name);
        }
    }

    @Test
    public void aRefusedInsertIsStoredForFlutter() {
        // Every insert into the TV authority now returns null, and the stored error shows the app
        // meeting it as a NullPointerException.
        ShadowContentResolver.registerProviderInternal(TvContract.AUTHORITY, new Refusing());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("error createChannel", call(activity, ANDROID_TV, "createChannel",
                Map.of("channelName", "Mine", "intentDataString", ACTION + "S")));
        assertTrue(error().startsWith("java.lang.NullPointerException"));
        // Clearing the preferences first shows that the broadcast path stores its own error, not
        // the one left by createChannel.
        context.getSharedPreferences("FlutterSharedPreferences", 0).edit().clear().commit();
        sendInstallBroadcast();
        assertTrue(error().startsWith("java.lang.NullPointerException"));
    }

    private String error() {
        return context.getSharedPreferences("FlutterSharedPreferences", 0)
                .getString("flutter.error", "");
    }

    /** A TV provider that stores nothing. */
    public static class Refusing extends ContentProvider {
        @Override
        public boolean onCreate() {
            // onCreate returns true so that the provider loads; every other method answers with
            // null or 0.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args,
                            String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
