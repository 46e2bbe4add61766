package com.google.firebase.v;

/**
 * A library's name and version, as the user agent names it.
 */
public class g_2 {
  private final String a;
  private final String b;

  private g_2(String name, String version) {
    this.a = name;
    this.b = version;
  }

  public static g_2 a(String name, String version) {
    return new g_2(name, version);
  }

  public String b() {
    return a;
  }

  public String c() {
    return b;
  }
}
