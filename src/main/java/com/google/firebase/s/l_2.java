package com.google.firebase.s;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Stores heartbeats on SharedPreferences: each user agent keeps the set of UTC dates on which it
 * sent one.
 */
public class l_2 {
  private final SharedPreferences a;

  public l_2(Context context, String persistenceKey) {
    this.a = context.getSharedPreferences(
        "FirebaseHeartBeat" + persistenceKey, Context.MODE_PRIVATE);
  }

  /** Stores the UTC date of the given time under the user agent; a date is kept once. */
  synchronized void e(long millis, String userAgent) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    String date = format.format(new Date(millis));
    Set<String> dates = new HashSet<>(a.getStringSet(userAgent, Collections.emptySet()));
    dates.add(date);
    a.edit().putStringSet(userAgent, dates).commit();
  }

  @SuppressWarnings("unchecked")
  synchronized List<m_2> c() {
    List<m_2> heartBeats = new ArrayList<>();
    for (Map.Entry<String, ?> entry : a.getAll().entrySet()) {
      List<String> dates = new ArrayList<>((Set<String>) entry.getValue());
      Collections.sort(dates);
      heartBeats.add(new m_2(entry.getKey(), dates));
    }
    return heartBeats;
  }

  synchronized void b() {
    a.edit().clear().commit();
  }
}
