package com.bratevex.master.view

import android.content.Context
import android.util.AttributeSet
import androidx.drawerlayout.widget.DrawerLayout

/**
 * The home screen's drawer layout (root of activity_home).
 */
class FullDrawerLayout(context: Context, attrs: AttributeSet?) : DrawerLayout(context, attrs)
