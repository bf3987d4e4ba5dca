package com.bratevex.master

import host.Host

/**
 * Robolectric creates this in place of the manifest's App (its TestApp convention): the stand-in
 * server is up and the app pointed at it, and the process state of earlier tests let go, before
 * App.onCreate runs.
 */
class TestApp : App() {
    override fun onCreate() {
        // Order matters: the server must be up before App.onCreate starts requests.
        Host.server
        Host.newProcess()
        super.onCreate()
    }
}
