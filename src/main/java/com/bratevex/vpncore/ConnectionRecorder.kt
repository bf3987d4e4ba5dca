package com.bratevex.vpncore

import java.util.concurrent.CopyOnWriteArrayList

/** What each connect attempt did, until the port report takes and clears them. */
object ConnectionRecorder {
  /**
   * Copy-on-write, so iterating never throws ConcurrentModificationException while records are
   * being added.
   */
  val connectionInfos = CopyOnWriteArrayList<Record>()

  /** An attempt is never a local disconnect, so localDisconnect is 0. */
  class Record(val type: String, val port: String?, val isTcp: Boolean, val isSuccess: Boolean, val localDisconnect: Int = 0)
}
