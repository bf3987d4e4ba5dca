// Stands in for MagicIndicator's tab strip view (net.lucode.hackware.magicindicator, not served):
// the view class the servers layout and its binding name; the members its callers use are added here.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {
    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
