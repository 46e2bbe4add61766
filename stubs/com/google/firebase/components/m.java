// Replacement for Firebase's component runtime: the container over a list of components, building
// each once, on first use.
package com.google.firebase.components;

import com.google.firebase.t.b;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class m implements e {
  private final List<n<?>> a;
  private final Map<n<?>, Object> b = new HashMap<>();

  /**
   * This stub checks only for missing required dependencies, unlike Firebase's runtime, which also
   * throws on dependency cycles and on two components that give one type.
   */
  public m(List<n<?>> components) {
    a = components;
    for (n<?> component : components) {
      for (u dependency : component.b) {
        if (dependency.b == 0 && f(dependency.a) == null) {
          throw new IllegalArgumentException("No component for " + dependency.a);
        }
      }
    }
  }

  private n<?> f(Class<?> type) {
    for (n<?> component : a) {
      if (!component.d && component.a.contains(type)) {
        return component;
      }
    }
    return null;
  }

  private synchronized Object g(n<?> component) {
    Object value = b.get(component);
    if (value == null) {
      value = component.c.apply(this);
      b.put(component, value);
    }
    return value;
  }

  @Override
  public <T> T a(Class<T> type) {
    n<?> component = f(type);
    return component == null ? null : type.cast(g(component));
  }

  @Override
  public <T> Set<T> b(Class<T> type) {
    Set<T> members = new LinkedHashSet<>();
    for (n<?> component : a) {
      if (component.d && component.a.contains(type)) {
        members.add(type.cast(g(component)));
      }
    }
    return members;
  }

  @Override
  public <T> b<T> c(Class<T> type) {
    return () -> a(type);
  }
}
