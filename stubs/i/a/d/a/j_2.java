// Stand-in for Flutter's method call: the method name and its named arguments.
package i.a.d.a;

import java.util.Map;

public class j_2 {
  public final String a;
  private final Map<String, ?> b;

  public j_2(String method, Map<String, ?> arguments) {
    a = method;
    b = arguments;
  }

  public Object a(String key) {
    return b.get(key);
  }
}
