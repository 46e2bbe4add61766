// Replacement for the AndroidX TV provider's base row of channels and programs: the column values
// that a builder sets, named as android.media.tv.TvContract names them.
package e.p.a.a;

import android.content.ContentValues;
import android.media.tv.TvContract.PreviewPrograms;
import android.net.Uri;

public class e {
  private final ContentValues a;

  e(ContentValues values) {
    a = values;
  }

  /** The row to insert. */
  public ContentValues b() {
    return new ContentValues(a);
  }

  /** The setters that preview and watch-next programs share. */
  @SuppressWarnings("unchecked")
  public abstract static class a<T extends a<T>> {
    final ContentValues a = new ContentValues();

    public T c(String title) {
      a.put(PreviewPrograms.COLUMN_TITLE, title);
      return (T) this;
    }

    public T a(String description) {
      a.put(PreviewPrograms.COLUMN_SHORT_DESCRIPTION, description);
      return (T) this;
    }

    public T b(Uri posterArtUri) {
      a.put(PreviewPrograms.COLUMN_POSTER_ART_URI, posterArtUri.toString());
      return (T) this;
    }

    public T d(Uri intentUri) {
      a.put(PreviewPrograms.COLUMN_INTENT_URI, intentUri.toString());
      return (T) this;
    }

    public T e(String internalProviderId) {
      a.put(PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, internalProviderId);
      return (T) this;
    }

    public T f(int type) {
      a.put(PreviewPrograms.COLUMN_TYPE, type);
      return (T) this;
    }
  }
}
