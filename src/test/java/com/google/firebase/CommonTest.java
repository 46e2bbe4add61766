/*
 * Exercises the heartbeat, user-agent and data-collection parts of the Firebase common code, built
 * through Start.firebase or constructed directly. Heartbeats go in through j() and come out of a()
 * as a payload that Start.decode turns back into JSON, so assertions compare whole JSON strings.
 * The data-collection switch keeps its value per key and reports changes through the lambda it is
 * given.
 */
package com.google.firebase;

import static com.quabenix.vimtv.Start.decode;
import static com.quabenix.vimtv.Start.firebase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.UserManager;

import com.google.firebase.components.m;
import com.google.firebase.components.n;
import com.google.firebase.s.h_2;
import com.google.firebase.u.a;
import com.google.firebase.v.e_2;
import com.google.firebase.v.i_2;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {
  private final Context context = RuntimeEnvironment.getApplication();

  private static String payload(JSONArray heartBeats) throws Exception {
    return new JSONObject().put("heartbeats", heartBeats).put("version", "2").toString();
  }

  @Test
  public void heartBeatIsStoredOnceADayAndClearedWhenSent() throws Exception {
    // The h_2 set member is the consumer that lets heartbeats be stored, and the version component
    // makes the agent name "vimtv/1.0".
    m firebase = firebase(context, n.h(new h_2() {}, h_2.class),
        com.google.firebase.v.h_2.a("vimtv", "1.0"));
    com.google.firebase.s.g_2 heartBeats = firebase.a(com.google.firebase.s.g_2.class);
    heartBeats.j().get();
    // A second store on the same UTC day adds nothing, because dates are kept as a set per agent.
    heartBeats.j().get();
    JSONObject heartBeat = new JSONObject().put("agent", "vimtv/1.0")
        .put("dates", new JSONArray().put(LocalDate.now(ZoneOffset.UTC).toString()));
    assertEquals(payload(new JSONArray().put(heartBeat)), decode(heartBeats.a().get()));
    // Sending the stored heartbeats clears them, so a second send gives the empty array.
    assertEquals(payload(new JSONArray()), decode(heartBeats.a().get()));
  }

  @Test
  public void noHeartBeatWithoutConsumerNorWhileLocked() throws Exception {
    com.google.firebase.s.g_2 heartBeats =
        firebase(context).a(com.google.firebase.s.g_2.class);
    heartBeats.j().get();
    assertEquals(payload(new JSONArray()), decode(heartBeats.a().get()));
    // While the user is locked, a() gives an empty string instead of a payload.
    shadowOf(context.getSystemService(UserManager.class)).setUserUnlocked(false);
    assertEquals("", heartBeats.a().get());
  }

  @Test
  public void dataCollectionSwitchIsStoredAndPublishesChangesOnly() throws Exception {
    List<Boolean> events = new ArrayList<>();
    a dataCollection = new a(context, "vimtv", event -> events.add(((g_2) event.b()).a));
    assertTrue(dataCollection.b());
    dataCollection.e(false);
    // Repeating the same value publishes nothing, which is why events holds only false and then
    // true.
    dataCollection.e(false);
    // A second switch on the same key reads the value that the first one stored.
    assertFalse(new a(context, "vimtv", event -> { }).b());
    dataCollection.e(null);
    assertTrue(dataCollection.b());
    assertEquals(List.of(false, true), events);

    Bundle metaData = new Bundle();
    metaData.putBoolean("firebase_data_collection_default_enabled", false);
    // After e(null), a new switch takes its default from the manifest meta-data, which is now
    // false.
    shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(
        context.getPackageName()).applicationInfo.metaData = metaData;
    assertFalse(new a(context, "vimtv", event -> { }).b());
  }

  @Test
  public void userAgentNamesRegisteredThenGlobalVersions() {
    i_2 userAgent = firebase(context, com.google.firebase.v.h_2.a("one", "1"),
        com.google.firebase.v.h_2.b("two", Context::getPackageName)).a(i_2.class);
    assertEquals("one/1 two/com.quabenix.vimtv", userAgent.a());
    com.google.firebase.v.g_2 global = com.google.firebase.v.g_2.a("global", "3");
    e_2.a().b().add(global);
    // e_2 is one process-wide instance, so the finally removes the global version before later
    // tests read user agents.
    try {
      assertEquals("one/1 two/com.quabenix.vimtv global/3", userAgent.a());
    } finally {
      e_2.a().b().remove(global);
    }
  }
}
