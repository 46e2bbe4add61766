// Replacement for Firebase's component container: what a component's factory is given.
package com.google.firebase.components;

import com.google.firebase.t.b;

import java.util.Set;

public interface e {
  <T> T a(Class<T> type);

  /** Every set member of the type. */
  <T> Set<T> b(Class<T> type);

  <T> b<T> c(Class<T> type);
}
