package app.cache.key;

import android.content.ContentResolver;
import android.content.res.Configuration;
import android.net.Uri;

import df.f_2;

import app.cache.key.b_2;
import x2.k_2;

/** Converts {@link Uri}s into cache keys. */
public final class UriCacheKey implements b_2 {

  @Override public String a(Object obj, k_2 context) {
    Uri uri = (Uri) obj;
    // Resource URIs also carry the night-mode bits of the current UI mode in their key.
    if (f_2.a(uri.getScheme(), ContentResolver.SCHEME_ANDROID_RESOURCE)) {
      // Only the night bits are kept, so switching light and dark mode yields a different key
      // while other configuration changes leave it alone.
      return uri + "-" + (context.a.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }
    return uri.toString();
  }
}
