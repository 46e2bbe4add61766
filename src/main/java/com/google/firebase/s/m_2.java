package com.google.firebase.s;

import java.util.List;

/**
 * One user agent with the dates on which it sent heartbeats.
 */
public class m_2 {
  private final String a;
  private final List<String> b;

  m_2(String userAgent, List<String> dates) {
    this.a = userAgent;
    this.b = dates;
  }

  public String c() {
    return a;
  }

  public List<String> b() {
    return b;
  }
}
