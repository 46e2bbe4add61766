// Replacement for Firebase's event: its type and payload.
package com.google.firebase.r;

public class a<T> {
  private final Class<T> a;
  private final T b;

  public a(Class<T> type, T payload) {
    a = type;
    b = payload;
  }

  public Class<T> a() {
    return a;
  }

  public T b() {
    return b;
  }
}
