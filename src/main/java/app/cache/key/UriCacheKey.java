package app.cache.key;

import android.content.ContentResolver;
import android.content.res.Configuration;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import coil.key.Keyer;
import coil.request.Options;

/** Converts {@link Uri}s into cache keys. */
public final class UriCacheKey implements Keyer {

  @Override public String key(Object obj, Options context) {
    Uri uri = (Uri) obj;
    // Resource URIs also carry the night-mode bits of the current UI mode in their key.
    if (Intrinsics.areEqual(uri.getScheme(), ContentResolver.SCHEME_ANDROID_RESOURCE)) {
      // Only the night bits are kept, so switching light and dark mode yields a different key
      // while other configuration changes leave it alone.
      return uri + "-" + (context.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }
    return uri.toString();
  }
}
