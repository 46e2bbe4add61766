// Replacement for the AndroidX TV provider's contract: hands on to android.media.tv.TvContract.
package e.p.a.a;

import android.content.Context;
import android.media.tv.TvContract;
import android.net.Uri;

public class g_2 {
  /** Asks the system to show the channel on the launcher. */
  public static void a(Context context, long channelId) {
    TvContract.requestChannelBrowsable(context, channelId);
  }

  public static class a {
    public static final Uri a = TvContract.Channels.CONTENT_URI;
  }

  public static class b {
    public static final Uri a = TvContract.PreviewPrograms.CONTENT_URI;
  }

  public static class c {
    public static final Uri a = TvContract.WatchNextPrograms.CONTENT_URI;
  }
}
