package app.facebook;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for Facebook's WebDialog (in facebook-common, which is not served here), which the
 * WebDialogCancelListener and FocusOnTouchListener listeners name. Declarations only.
 */
public class WebDialog extends Dialog {
    public WebDialog(Context context) {
        super(context);
    }
}
