// Replacement for AndroidX core's ContextCompat.
package e.f.d;

import android.content.Context;

public class a {
  /** The context whose storage is readable before the user unlocks the device. */
  public static Context b(Context context) {
    return context.createDeviceProtectedStorageContext();
  }
}
