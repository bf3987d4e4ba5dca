package g7;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cancelling the dialog interface also cancels x.
 */
public final class c0_2 implements DialogInterface.OnCancelListener {
    public final e0_2 x;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        e0_2 dialog = this.x;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.cancel();
    }

    public c0_2(e0_2 x) {
        this.x = x;
    }
}
