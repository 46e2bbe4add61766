// Replacement for Play services' task: a result that may still be running; get() waits for it.
package g.d.a.b.g;

import java.util.concurrent.CompletableFuture;

public class h_2<T> extends CompletableFuture<T> {
}
