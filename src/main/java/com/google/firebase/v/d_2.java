/*
 * Builds a user-agent string of space-separated name/version pairs. Pairs from the injected g_2
 * set are joined once at construction, and a() appends the pairs from b.b() on every call, so two
 * libraries give "x/1 y/2", plus " z/3" when b.b() holds one more.
 */
package com.google.firebase.v;

import com.google.firebase.components.n;
import com.google.firebase.components.u;

import java.util.Iterator;
import java.util.Set;

public class d_2 implements i_2 {

  private final String a;
  private final e_2 b;

  d_2(Set<g_2> libraries, e_2 infoSource) {
    this.a = d(libraries);
    this.b = infoSource;
  }

  public static n<i_2> b() {
    return n.a(i_2.class)
        .b(u.j(g_2.class))
        .e(container -> new d_2(
            container.b(g_2.class),
            e_2.a()))
        .c();
  }

  private static String d(Set<g_2> libraries) {
    StringBuilder builder = new StringBuilder();

    for (Iterator<g_2> iterator = libraries.iterator(); iterator.hasNext(); ) {
      g_2 library = iterator.next();
      builder.append(library.b()).append('/').append(library.c());
      // Only adds a separator between pairs, never after the last one.
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }

    return builder.toString();
  }

  @Override
  public String a() {
    if (b.b().isEmpty()) {
      return a;
    } else {
      return a + " " + d(b.b());
    }
  }
}
