// Replacement for Firebase's data-collection change event's payload.
package com.google.firebase;

public class g_2 {
  public final boolean a;

  public g_2(boolean enabled) {
    a = enabled;
  }
}
