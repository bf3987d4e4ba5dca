/*
 * Lets each child of a ConstraintLayout choose which sides of the system window insets become its
 * padding. The choice is an int bit mask read from a layout attribute into the nested
 * LayoutParams. The generateLayoutParams overrides give inflated and default-added children that
 * type, so the cast during inset dispatch finds their flags. Insets are applied to children's
 * padding before the normal dispatch continues.
 */
package com.bratevex.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import com.flashspeed.pro.R

class FitSystemConstraintLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0, 0) {

    override fun generateLayoutParams(attrs: AttributeSet): ConstraintLayout.LayoutParams =
        LayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): ConstraintLayout.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Insets replace the flagged sides' padding rather than adding to it, so dispatching the
        // same insets again gives the same padding. With flags 10 (2 + 8), only top and bottom
        // take the insets, and left and right keep their current padding.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            with(child.layoutParams as LayoutParams) {
                // Inset flag bits: 1 = left, 2 = top, 4 = right, 8 = bottom
                child.setPadding(
                    if (hasInsetFlag(1)) insets.systemWindowInsetLeft else child.paddingLeft,
                    if (hasInsetFlag(2)) insets.systemWindowInsetTop else child.paddingTop,
                    if (hasInsetFlag(4)) insets.systemWindowInsetRight else child.paddingRight,
                    if (hasInsetFlag(8)) insets.systemWindowInsetBottom else child.paddingBottom,
                )
            }
        }
        // After the padding is set, children still receive the insets through the usual dispatch.
        return super.dispatchApplyWindowInsets(insets)
    }

    /**
     * Wraps foreign params in this type, which keeps the cast in dispatchApplyWindowInsets valid
     * for them.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams = LayoutParams(p)

    class LayoutParams : ConstraintLayout.LayoutParams {
        // Bit mask of the sides that take insets: 1 left, 2 top, 4 right, 8 bottom. 0 means none.
        internal var insetFlags = 0

        constructor(width: Int, height: Int) : super(width, height)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FitSystemConstraintLayout_Layout)
            // An absent attribute yields 0, so the child's padding is never touched.
            insetFlags = typedArray.getInt(R.styleable.FitSystemConstraintLayout_Layout_layout_fitSystemWindowInsets, 0)
            // Returns the TypedArray to the framework pool, so it must come after the last read.
            typedArray.recycle()
        }

        // insetFlags stays 0 here, so a copy carries no inset sides even if the source had some.
        internal constructor(layoutParams: ViewGroup.LayoutParams) : super(layoutParams)

        // True when any bit of the argument is set in the mask. Passing a single bit tests exactly
        // one side.
        fun hasInsetFlag(insetFlag: Int) = (insetFlag and insetFlags) != 0
    }
}
