/*
 * Reports each dialog dismissal to the AdCallback as a close tagged "nav", skipping the call when
 * no callback was given.
 */
package app.ads;

import android.content.DialogInterface;

import adcore.AdCallback;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final AdCallback callback;
    public final NativeAdAdapter adapter;

    public DialogDismissListener(AdCallback adCallback, NativeAdAdapter nativeAdAdapter) {
        this.callback = adCallback;
        this.adapter = nativeAdAdapter;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (this.callback != null) {
            this.callback.onAdClosed("nav");
        }
    }
}
