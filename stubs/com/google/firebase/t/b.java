// Replacement for Firebase's provider: a value fetched when it is needed.
package com.google.firebase.t;

public interface b<T> {
  T get();
}
