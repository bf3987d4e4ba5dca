/*
 * Wraps Android service binding in a suspending API: bind waits until the connection callback
 * delivers a binder, which the bind function turns into the stored service. A Mutex serializes
 * bind and unBind, so the isBound check and the binding happen as one step. On connection,
 * VpnStatusService is started as a foreground service, and then the waiting caller is resumed. On
 * disconnect, onUnBind receives the old service and the service is cleared.
 */
package com.bratevex.vpncore.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import androidx.core.content.ContextCompat
import com.bratevex.vpncore.VpnStatusService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ServiceBindHolder<B>(
    private val context: Context,
    private val bind: (IBinder) -> B = { it as B },
    private val onUnBind: (B) -> Unit = {}
) {

    // 保存service
    @Volatile
    var service: B? = null

    private val tag = "ServiceBindHolder"
    val mutex = Mutex()
    // Holds the caller suspended in bindService until onServiceConnected resumes it; it is cleared
    // on unbind or failure.
    private var bindContinuation: Continuation<Unit>? = null

    // 连接connection
    val connection: ServiceConnection = BindConnection()

    suspend fun unBind() {
        mutex.withLock {
            if (isBound()) {
                context.unbindService(connection)
                service = null
                bindContinuation = null
            }
        }
    }

    suspend fun bind(intent: Intent) {
        mutex.withLock {
            if (isBound()) {
                // When already bound, return leaves the lambda, and withLock still releases the
                // mutex.
                return
            }
            bindService(intent)
        }
    }

    // Called by bind while the mutex is held, so the mutex stays locked until the connection
    // callback resumes cont.
    suspend fun bindService(intent: Intent) = suspendCoroutine<Unit> { cont ->
        this.bindContinuation = cont
        try {
            Log.d(tag, "bindService, thread = ${Thread.currentThread().name}")
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
            // Cleared so that a later callback does not resume the continuation that has already
            // failed here.
            bindContinuation = null
            cont.resumeWithException(e)
        }
    }

    // 判断是否已经连接上
    fun isBound() = service != null

    // 继承ServiceConnection，写回调函数
    inner class BindConnection : ServiceConnection {

        // 回调函数
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            Log.d(tag, "onServiceConnected, thread = ${Thread.currentThread().name}")
            // By default the binder is simply cast to B.
            this@ServiceBindHolder.service = bind.invoke(iBinder)
            // 启动service
            val intent = Intent(context, VpnStatusService::class.java)
            intent.action = "ACTION_START_SERVICE"
            ContextCompat.startForegroundService(context, intent)
            // a continuation may only be resumed once, so it is cleared before resuming
            val cont = bindContinuation
            bindContinuation = null
            cont?.resume(Unit)
        }

        // 回调函数
        override fun onServiceDisconnected(componentName: ComponentName) {
            Log.d(tag, "onServiceDisconnected, thread = ${Thread.currentThread().name}")
            // onUnBind gets the last service before it is cleared.
            onUnBind(this@ServiceBindHolder.service!!)
            this@ServiceBindHolder.service = null
        }

    }

}
