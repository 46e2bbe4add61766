// Replacement for Firebase's component dependency: a type, and how the component takes it.
package com.google.firebase.components;

public class u {
  final Class<?> a;
  /** 0 required, 1 through a provider, 2 the set of its members. */
  final int b;

  private u(Class<?> type, int kind) {
    a = type;
    b = kind;
  }

  public static u h(Class<?> type) {
    return new u(type, 0);
  }

  public static u i(Class<?> type) {
    return new u(type, 1);
  }

  public static u j(Class<?> type) {
    return new u(type, 2);
  }
}
