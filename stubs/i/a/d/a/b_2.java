// Stand-in for the Flutter engine's messenger: keeps the handler set for each channel name and
// hands it the calls that the Dart side (here the start and the tests) sends.
package i.a.d.a;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
  private final Map<String, k_2.c> a = new HashMap<>();

  void a(String channel, k_2.c handler) {
    a.put(channel, handler);
  }

  /** Sends a call from the Dart side to the handler of the channel. */
  public void b(String channel, j_2 call, k_2.d_2 result) {
    a.get(channel).onMethodCall(call, result);
  }
}
