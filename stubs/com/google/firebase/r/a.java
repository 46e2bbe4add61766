// Replacement for Firebase's event: its payload, published under its type.
package com.google.firebase.r;

public class a<T> {
  private final T b;

  public a(Class<T> type, T payload) {
    b = payload;
  }

  public T b() {
    return b;
  }
}
