// Replacement for the AndroidX TV provider's channel logo writer.
package e.p.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.tv.TvContract;

import java.io.IOException;
import java.io.OutputStream;

public class d_2 {
  /** Writes the logo as PNG to the channel's logo URI; false where the system can't store it. */
  public static boolean a(Context context, long channelId, Bitmap logo) {
    try (OutputStream out = context.getContentResolver()
        .openOutputStream(TvContract.buildChannelLogoUri(channelId))) {
      return logo.compress(Bitmap.CompressFormat.PNG, 100, out);
    } catch (IOException e) {
      return false;
    }
  }
}
