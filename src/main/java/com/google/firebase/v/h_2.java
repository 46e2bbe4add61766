package com.google.firebase.v;

import android.content.Context;

import com.google.firebase.components.n;
import com.google.firebase.components.u;

public class h_2 {

  /** Helper application interface to extract version string from app context. */
  public interface a<T> {
    String a(T input);
  }

  /**
   * Creates a component for a specified library name and version.
   */
  public static n<?> a(String name, String version) {
    // Registers a fixed name and version as a ready-made value under g_2.
    return n.h(g_2.a(name, version), g_2.class);
  }

  /**
   * Creates a component for a specified library name with a version extracted via the provided
   * app context.
   */
  public static n<?> b(String name, a<Context> extractor) {
    // The version is computed only when the component is built, since it needs a Context from the
    // container.
    return n.i(g_2.class)
        .b(u.h(Context.class))
        .e(
            container -> g_2.a(name, extractor.a(container.a(Context.class))))
        .c();
  }
}
