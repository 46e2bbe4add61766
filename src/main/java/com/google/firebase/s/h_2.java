package com.google.firebase.s;

/**
 * Marks an SDK that consumes heartbeats. With none registered, no heartbeat is stored.
 */
public interface h_2 {
}
