package g7;

import android.view.MotionEvent;
import android.view.View;

public final class d0 implements View.OnTouchListener {
    public static final d0 x = new d0();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = e0_2.J;
        // Gives the view focus on touch. Always returns false, so the touch is not consumed and
        // the view still handles it.
        if (!view.hasFocus()) {
            view.requestFocus();
            return false;
        }
        return false;
    }
}
