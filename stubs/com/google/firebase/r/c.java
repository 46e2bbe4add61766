// Replacement for Firebase's event publisher.
package com.google.firebase.r;

public interface c {
  void a(a<?> event);
}
