// Replacement for AndroidX core's UserManager helper.
package e.f.h;

import android.content.Context;
import android.os.UserManager;

public class n {
  /** Whether the user is unlocked, so that credential-protected storage can be read. */
  public static boolean a(Context context) {
    return context.getSystemService(UserManager.class).isUserUnlocked();
  }
}
