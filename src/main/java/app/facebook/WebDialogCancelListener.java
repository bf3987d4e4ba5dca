/*
 * Forwards a cancel of a dialog interface to the WebDialog it holds.
 */
package app.facebook;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cancelling the dialog interface also cancels the dialog.
 */
public final class WebDialogCancelListener implements DialogInterface.OnCancelListener {
    public final WebDialog dialog;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Cancels the held dialog whatever interface reported the cancel; the argument is not
        // read.
        dialog.cancel();
    }

    public WebDialogCancelListener(WebDialog dialog) {
        this.dialog = dialog;
    }
}
