// Replacement for the AndroidX TV provider's preview program: a program in an app's channel.
package e.p.a.a;

import android.content.ContentValues;
import android.media.tv.TvContract.PreviewPrograms;

public class f_2 extends e {
  f_2(ContentValues values) {
    super(values);
  }

  public static class a extends e.a<a> {
    public a h(long channelId) {
      this.a.put(PreviewPrograms.COLUMN_CHANNEL_ID, channelId);
      return this;
    }

    public f_2 g() {
      return new f_2(this.a);
    }
  }
}
