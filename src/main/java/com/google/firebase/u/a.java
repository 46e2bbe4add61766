package com.google.firebase.u;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.firebase.g_2;
import com.google.firebase.r.c;

/**
 * A control for enabling/disabling data collection processes at runtime.
 */
public class a {

  /**
   * Holds the context returned by a(context), which is also used for package lookups below.
   */
  private final Context a;
  private final SharedPreferences b;
  private final c c;
  private boolean d;

  public a(
      Context context, String persistenceKey, c publisher) {
    // This must run before the SharedPreferences lookup, which uses this.a.
    this.a = a(context);
    this.b =
        a.getSharedPreferences(
            "com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
    this.c = publisher;
    // Computed once here. Later changes only arrive through e().
    d = c();
  }

  private static Context a(Context context) {
    // The context is replaced only on API 24 and up. Below that the caller's context is used as
    // is.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? e.f.d.a.b(context) : context;
  }

  /** @return whether data collection is enabled. */
  private boolean c() {
    // A stored preference wins over manifest meta-data.
    if (b.contains("firebase_data_collection_default_enabled")) {
      return b.getBoolean("firebase_data_collection_default_enabled", true);
    }
    return d();
  }

  private boolean d() {
    try {
      PackageManager pm = a.getPackageManager();
      if (pm != null) {
        ApplicationInfo ai =
            pm.getApplicationInfo(a.getPackageName(), PackageManager.GET_META_DATA);
        if (ai != null
            && ai.metaData != null
            && ai.metaData.containsKey("firebase_data_collection_default_enabled")) {
          return ai.metaData.getBoolean("firebase_data_collection_default_enabled");
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // falls back to the default below
    }
    // Reached when there is no package manager, app info, meta-data or key, or the package is not
    // found, so collection defaults to enabled.
    return true;
  }

  private synchronized void f(boolean enabled) {
    // Publishes an event only on an actual change, so repeating the current value fires nothing.
    if (this.d != enabled) {
      this.d = enabled;
      c.a(new com.google.firebase.r.a<>(g_2.class, new g_2(enabled)));
    }
  }

  /** @return whether data collection is enabled. */
  public synchronized boolean b() {
    return d;
  }

  /**
   * Sets whether data collection is enabled.
   *
   * @param enabled if {@code null} provided, resets to the default setting
   */
  public synchronized void e(Boolean enabled) {
    boolean isEnabled;
    if (enabled == null) {
      // Null removes the override and falls back to the manifest value. apply() writes
      // asynchronously, but d is updated at once through f().
      b.edit().remove("firebase_data_collection_default_enabled").apply();
      isEnabled = d();
    } else {
      isEnabled = Boolean.TRUE.equals(enabled);
      b.edit().putBoolean("firebase_data_collection_default_enabled", isEnabled).apply();
    }
    f(isEnabled);
  }
}
