package com.google.firebase.s;

/**
 * Allows the SDK to get heartbeat headers for the heartbeats it has stored in its storage.
 */
public interface j_2 {

  /**
   * Returns a header string encoding all the current heartbeats, and clears out the stored
   * heartbeats.
   */
  g.d.a.b.g.h_2<String> a();
}
