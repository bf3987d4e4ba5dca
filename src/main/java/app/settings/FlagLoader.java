/*
 * Loads a country flag from the app's assets into an ImageView through Coil's shared image loader.
 * A null server shows the default flag. Otherwise the server's country code, upper-cased with
 * Locale.ROOT so the device locale cannot change it, names the asset: "de" maps to flags/DE.webp.
 */
package app.settings;

import android.net.Uri;
import android.widget.ImageView;

import coil.Coil;
import coil.request.ErrorResult;
import coil.request.ImageRequest;

import com.bratevex.network.model.Server;

import java.util.Locale;

public final class FlagLoader {
    public static final Uri defaultFlag = Uri.parse("file:///android_asset/flags/DEFAULT.webp");

    public static final void loadFlag(ImageView imageView, Server server) {

        Uri path = server == null ?
                defaultFlag :
                Uri.parse("file:///android_asset/flags/" + server.getCountry().toUpperCase(Locale.ROOT) + ".webp");
        Coil.imageLoader(imageView.getContext()).enqueue(new ImageRequest.Builder(imageView.getContext())
                .data(path)
                .target(imageView)
                .listener(new ImageRequest.Listener() {
                    @Override
                    public void onError(ImageRequest request, ErrorResult result) {
                        // On any load error a second request shows the default flag. That request
                        // has no listener, so if it also fails nothing more is tried.
                        Coil.imageLoader(imageView.getContext()).enqueue(new ImageRequest.Builder(imageView.getContext())
                                .data(defaultFlag)
                                .target(imageView)
                                .build());
                    }
                })
                .build());
    }
}
