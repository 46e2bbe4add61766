// Stand-in for Flutter's method channel: a name on the engine's messenger and its handler.
package i.a.d.a;

public class k_2 {
  private final b_2 a;
  private final String b;

  public k_2(b_2 messenger, String name) {
    a = messenger;
    b = name;
  }

  public void e(c handler) {
    a.a(b, handler);
  }

  /** Answers the calls on a channel. */
  public interface c {
    void onMethodCall(j_2 call, d_2 result);
  }

  /** The reply to one call. */
  public interface d_2 {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
  }
}
