// Stand-in for the Firebase app, a host of the SDKs: only its persistence key.
package com.google.firebase;

public class i_2 {
  private final String a;

  public i_2(String persistenceKey) {
    a = persistenceKey;
  }

  public String p() {
    return a;
  }
}
