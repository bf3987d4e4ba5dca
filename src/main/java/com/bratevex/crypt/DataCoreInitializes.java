/*
 * Runs as an AndroidX Startup initializer that calls the native init with the app context and logs
 * the returned string under the "sign" tag.
 */
package com.bratevex.crypt;

import android.content.Context;
import android.util.Log;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import androidx.startup.Initializer;

public final class DataCoreInitializes implements Initializer<Object> {
    @Override
    public Object create(Context context) {
        // 初始化native代码
        Log.d("sign", DataCore.instance.init(context));
        return Unit.INSTANCE;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // With no dependencies, Startup does not order it after any other initializer.
        return (List) EmptyList.INSTANCE;
    }
}
