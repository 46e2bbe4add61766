// Replacement for Play services' task helpers.
package g.d.a.b.g;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class k_2 {
  /** A finished task. */
  public static <T> h_2<T> d(T value) {
    h_2<T> task = new h_2<>();
    task.complete(value);
    return task;
  }

  /** A task that the executor computes; it fails with what the callable throws. */
  public static <T> h_2<T> b(Executor executor, Callable<T> callable) {
    h_2<T> task = new h_2<>();
    executor.execute(() -> {
      try {
        task.complete(callable.call());
      } catch (Exception e) {
        task.completeExceptionally(e);
      }
    });
    return task;
  }
}
