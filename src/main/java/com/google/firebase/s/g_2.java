/*
 * Stores heartbeat records and packs them into a compact string. j() saves the current time with a
 * user-agent string, and a() drains every stored entry into gzipped, URL-safe Base64 JSON. Both do
 * their work as tasks on one shared executor, and both bodies lock this instance, so a save and a
 * drain never interleave. Each public method first passes the context to e.f.h.n.a and, if that
 * returns false, returns k_2.d(...) without queuing work; j() also skips when no h_2 entries were
 * injected.
 */
package com.google.firebase.s;

import android.content.Context;
import android.util.Base64;
import android.util.Base64OutputStream;

import com.google.firebase.components.n;
import com.google.firebase.components.u;
import com.google.firebase.t.b;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class g_2 implements j_2, k_2 {
  private static final ThreadFactory f =
      runnable -> new Thread(runnable, "heartbeat-information-executor");
  private final b<l_2> a;
  private final Set<h_2> d;
  private final Executor e_2;
  private final b<com.google.firebase.v.i_2> c;
  private final Context b;

  private g_2(
      Context context,
      String persistenceKey,
      Set<h_2> heartBeatInfos,
      b<com.google.firebase.v.i_2> userAgentProvider) {
    // With zero core threads, at most one thread and an unbounded queue, the pool runs submitted
    // tasks one at a time in arrival order and lets its idle thread end after 30 seconds.
    this(
        () -> new l_2(context, persistenceKey),
        heartBeatInfos,
        new ThreadPoolExecutor(
            /* corePoolSize= */ 0,
            /* maximumPoolSize= */ 1,
            /*keepAliveTime=*/ 30,
            TimeUnit.SECONDS,
            /* workQueue= */ new LinkedBlockingQueue<>(),
            f),
        userAgentProvider,
        context);
  }

  g_2(
      b<l_2> heartBeatStorage,
      Set<h_2> heartBeatInfos,
      Executor executor,
      b<com.google.firebase.v.i_2> userAgentProvider,
      Context context) {
    this.a = heartBeatStorage;
    this.d = heartBeatInfos;
    this.e_2 = executor;
    this.c = userAgentProvider;
    this.b = context;
  }

  public static n<g_2> b() {
    // Registers one instance under g_2, j_2 and k_2. The factory passes the context, the .p()
    // value of the com.google.firebase.i_2 instance as the persistence key, the h_2 set from
    // container.b and the user-agent source from container.c.
    return n.b(g_2.class, j_2.class, k_2.class)
        .b(u.h(Context.class))
        .b(u.h(com.google.firebase.i_2.class))
        .b(u.j(h_2.class))
        .b(u.i(com.google.firebase.v.i_2.class))
        .e(
            container ->
                new g_2(
                    container.a(Context.class),
                    container.a(com.google.firebase.i_2.class).p(),
                    container.b(h_2.class),
                    container.c(com.google.firebase.v.i_2.class)))
        .c();
  }

  /**
   * Returns a heartbeat payload with all the stored heartbeats.
   *
   * <p>Also, clears all the stored heartbeats.
   */
  private String d() throws IOException, JSONException {
    synchronized (this) {
      l_2 storage = a.get();
      List<m_2> heartBeats = storage.c();
      storage.b();

      // Each entry becomes {"agent": ..., "dates": [...]}; with two entries the result is
      // {"heartbeats":[{...},{...}],"version":"2"}, and with none the payload still carries an
      // empty array.
      JSONArray heartBeatsPayload = new JSONArray();
      for (int i = 0; i < heartBeats.size(); i++) {
        m_2 heartBeat = heartBeats.get(i);
        JSONObject heartBeatPayload = new JSONObject();
        heartBeatPayload.put("agent", heartBeat.c());
        heartBeatPayload.put("dates", new JSONArray(heartBeat.b()));
        heartBeatsPayload.put(heartBeatPayload);
      }

      JSONObject heartBeatsJSON = new JSONObject();
      heartBeatsJSON.put("heartbeats", heartBeatsPayload);
      heartBeatsJSON.put("version", "2");

      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // Bytes flow from gzip to Base64 to memory. Resources close in reverse order, so gzip writes
      // its trailer into the Base64 stream before that stream emits its last characters; reading
      // out before this block ends would give a truncated string.
      try (Base64OutputStream b64out =
              new Base64OutputStream(out, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
          GZIPOutputStream gzip = new GZIPOutputStream(b64out)) {
        gzip.write(heartBeatsJSON.toString().getBytes("UTF-8"));
      }

      return out.toString("UTF-8");
    }
  }

  private Void g() {
    synchronized (this) {
      l_2 storage = a.get();
      // Prepare the heartbeat data to store.
      long timestamp = System.currentTimeMillis();
      String userAgent = c.get().a();

      storage.e(timestamp, userAgent);
      return null;
    }
  }

  /**
   * Returns a heartbeat payload string with all the stored heartbeats, and clears out the stored
   * heartbeats.
   */
  @Override
  public g.d.a.b.g.h_2<String> a() {
    if (!e.f.h.n.a(b)) {
      return g.d.a.b.g.k_2.d("");
    }
    return g.d.a.b.g.k_2.b(e_2, () -> d());
  }

  public g.d.a.b.g.h_2<Void> j() {
    if (d.size() <= 0) {
      return g.d.a.b.g.k_2.d(null);
    } else if (!e.f.h.n.a(b)) {
      return g.d.a.b.g.k_2.d(null);
    } else {
      return g.d.a.b.g.k_2.b(e_2, () -> g());
    }
  }
}
