// Replacement for the AndroidX TV provider's channel: an app's row on the launcher.
package e.p.a.a;

import android.content.ContentValues;
import android.media.tv.TvContract.Channels;
import android.net.Uri;

public class c extends e {
  c(ContentValues values) {
    super(values);
  }

  public static class a {
    private final ContentValues a = new ContentValues();

    public a d(String type) {
      a.put(Channels.COLUMN_TYPE, type);
      return this;
    }

    public a c(String displayName) {
      a.put(Channels.COLUMN_DISPLAY_NAME, displayName);
      return this;
    }

    public a b(Uri appLinkIntentUri) {
      // A null URI throws here, whereas the AndroidX builder stores null.
      a.put(Channels.COLUMN_APP_LINK_INTENT_URI, appLinkIntentUri.toString());
      return this;
    }

    public c a() {
      return new c(a);
    }
  }
}
