package host

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * The host's part a phone's system plays for services, which Robolectric leaves out: a started or
 * bound service is created once and then gets onStartCommand / onBind, and the connection gets its
 * binder, on the main thread.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class ShadowServiceHost : ShadowContextImpl() {
  @Implementation
  override fun startService(service: Intent): ComponentName? {
    // Posted, not run inline, so onStartCommand runs after the caller returns. startId counts
    // across all services.
    main.post { running(service).onStartCommand(service, 0, ++startId) }
    return service.component
  }

  @Implementation
  override fun startForegroundService(service: Intent): ComponentName? = startService(service)

  @Implementation
  override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
    // Binding creates the service if needed but does not call onStartCommand.
    main.post { conn.onServiceConnected(service.component, running(service).onBind(service)) }
    return true
  }

  /** Unbinding calls nothing back (onServiceDisconnected is for a service that died). */
  @Implementation
  override fun unbindService(conn: ServiceConnection) {}

  companion object {
    private val main = Handler(Looper.getMainLooper())
    /**
     * Keyed by class name: one instance per service class, shared by start and bind, until endAll.
     */
    private val services = HashMap<String, Service>()
    private var startId = 0

    @Suppress("UNCHECKED_CAST")
    private fun running(intent: Intent): Service = services.getOrPut(intent.component!!.className) {
      Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent).create().get()
    }

    /** Ends every running service (onDestroy, and the work it posts), as the end of their process does. */
    fun endAll() {
      // Each service gets onDestroy, then the map is cleared so the next start creates a new
      // instance. The idle runs what onDestroy posted.
      services.values.forEach { it.onDestroy() }
      services.clear()
      shadowOf(Looper.getMainLooper()).idle()
    }
  }
}
