// Stand-in for the Flutter engine (a host program): it only holds the messenger of its channels.
package io.flutter.embedding.engine;

import i.a.d.a.b_2;

public class b {
  private final b_2 a = new b_2();

  public b_2 i() {
    return a;
  }
}
