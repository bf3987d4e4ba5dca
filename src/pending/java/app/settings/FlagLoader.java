package app.settings;

import android.net.Uri;
import android.widget.ImageView;

import coil.ImageLoader;
import coil.target.ImageViewTarget;

import com.bratevex.network.model.Server;

import java.util.Locale;

import nb.AssetUris;

import x2.m_2;

import y6.g_2;

/**
 * Builds asset URIs for country flag images named by the upper-cased country code, for example
 * "us" gives flags/US.webp.
 */
public final class FlagLoader {
    public static final Uri defaultFlag = AssetUris.assetUri("flags/DEFAULT.webp");

    public static final void loadFlag(ImageView imageView, Server server) {

        // A null server skips the country lookup and uses the default flag directly.
        Uri path = server == null ?
                defaultFlag :
                AssetUris.assetUri("flags/" + server.country.toUpperCase(Locale.ROOT) + ".webp");
        ImageLoader imageLoader = g_2.a(imageView.getContext());
        x2.g_2.a_2 requestBuilder = new x2.g_2.a_2(imageView.getContext());
        // On the error callback the same view is reloaded with the default flag, so an unknown
        // country code still shows an image.
        requestBuilder.e = new x2.g_2.b_2() {
            @Override
            public void a(x2.g_2 request, x2.d_2 result) {
                ImageView imageView1 = imageView;
                ImageLoader imageLoader = g_2.a(imageView1.getContext());
                x2.g_2.a_2 fallbackBuilder = new x2.g_2.a_2(imageView1.getContext());
                fallbackBuilder.c = defaultFlag;
                fallbackBuilder.d = new ImageViewTarget(imageView1);
                fallbackBuilder.M = null;
                fallbackBuilder.N = null;
                fallbackBuilder.O = null;
                imageLoader.a(fallbackBuilder.a());
            }

            // 其他回调方法（保持空实现即可）
            @Override
            public void b(x2.g_2 request) {}
            @Override
            public void c(x2.g_2 request, m_2 result) {}
            @Override
            public void d(x2.g_2 request) {}
        };
        requestBuilder.c = path;
        requestBuilder.d = new ImageViewTarget(imageView);
        requestBuilder.M = null;
        requestBuilder.N = null;
        requestBuilder.O = null;
        imageLoader.a(requestBuilder.a());
    }
}
