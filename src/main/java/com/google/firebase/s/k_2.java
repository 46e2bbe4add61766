package com.google.firebase.s;

/**
 * Records heartbeats for the SDK that stores them.
 */
public interface k_2 {
}
