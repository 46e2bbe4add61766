// Replacement for Firebase's component: the types it provides, what it depends on, how it is
// built, and whether it is one member of a set.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

public class n<T> {
  final Set<Class<? super T>> a;
  final List<u> b;
  final Function<e, T> c;
  final boolean d;

  private n(Set<Class<? super T>> types, List<u> dependencies, Function<e, T> factory,
      boolean setMember) {
    a = types;
    b = dependencies;
    c = factory;
    d = setMember;
  }

  public static <T> a<T> a(Class<T> type) {
    return new a<>(type, false);
  }

  @SafeVarargs
  public static <T> a<T> b(Class<T> type, Class<? super T>... moreTypes) {
    a<T> builder = new a<>(type, false);
    Collections.addAll(builder.a, moreTypes);
    return builder;
  }

  /** A ready-made member of the set of its type. */
  public static <T> n<T> h(T value, Class<T> type) {
    return i(type).e(container -> value).c();
  }

  public static <T> a<T> i(Class<T> type) {
    return new a<>(type, true);
  }

  public static class a<T> {
    private final Set<Class<? super T>> a = new HashSet<>();
    private final List<u> b = new ArrayList<>();
    private Function<e, T> c;
    private final boolean d;

    a(Class<T> type, boolean setMember) {
      a.add(type);
      d = setMember;
    }

    public a<T> b(u dependency) {
      b.add(dependency);
      return this;
    }

    public a<T> e(Function<e, T> factory) {
      c = factory;
      return this;
    }

    public n<T> c() {
      return new n<>(a, b, c, d);
    }
  }
}
