package com.google.firebase.v;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the library versions registered outside the components. Every user agent reads them anew.
 */
public class e_2 {
  private static final e_2 a = new e_2();
  private final Set<g_2> b = Collections.synchronizedSet(new LinkedHashSet<>());

  public static e_2 a() {
    return a;
  }

  /** The live set of versions: what is added to it shows in later user agents. */
  public Set<g_2> b() {
    return b;
  }
}
