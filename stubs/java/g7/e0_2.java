package g7;

import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for Facebook's WebDialog (in facebook-common, which is not served here), which the
 * g7.c0_2 and g7.d0 listeners name. Declarations only.
 */
public class e0_2 extends Dialog {
    public static int J;

    public e0_2(Context context) {
        super(context);
    }
}
