// Replacement for the AndroidX TV provider's watch-next program: a program in the launcher's
// watch-next row.
package e.p.a.a;

import android.content.ContentValues;
import android.media.tv.TvContract.WatchNextPrograms;

public class h_2 extends e {
  h_2(ContentValues values) {
    super(values);
  }

  public static class a extends e.a<a> {
    public a i(int watchNextType) {
      this.a.put(WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE, watchNextType);
      return this;
    }

    public a h(long lastEngagementTimeMillis) {
      this.a.put(WatchNextPrograms.COLUMN_LAST_ENGAGEMENT_TIME_UTC_MILLIS, lastEngagementTimeMillis);
      return this;
    }

    public h_2 g() {
      return new h_2(this.a);
    }
  }
}
