package app.ixvoza;

import android.content.Context;

public interface ProviderListener {
    void onReceived(Context context);
}
