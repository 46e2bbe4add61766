// Stand-in for the Flutter embedding's activity (the Flutter engine is the host's): it creates the
// engine and hands it to y(...), where the app registers its channels. No Dart runs here.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import io.flutter.embedding.engine.b;

public class i_2 extends Activity {
  /** The engine, through which the Dart side's calls arrive. */
  public b a;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    a = new b();
    y(a);
  }

  public void y(b flutterEngine) {
  }

  public Context getContext() {
    return this;
  }
}
