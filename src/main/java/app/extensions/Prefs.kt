package app.extensions

import app.settings.BooleanPref
import com.tencent.mmkv.MMKV

/** A boolean preference read from and written to this store. */
fun MMKV.booleanPref(key: String, defaultValue: Boolean) = BooleanPref(key, defaultValue, this, this)
