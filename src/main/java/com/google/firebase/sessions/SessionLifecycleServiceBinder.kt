/*
 * Declares a call that binds a Messenger and a ServiceConnection to a service, plus a lookup for
 * its implementation.
 */
package com.google.firebase.sessions

import android.content.ServiceConnection
import android.os.Messenger
import com.google.firebase.Firebase
import com.google.firebase.app

internal interface SessionLifecycleServiceBinder {
    fun bindToService(messenger: Messenger, serviceConnection: ServiceConnection)

    companion object {
        // Looks the implementation up among the default Firebase app's components on every call,
        // caching nothing itself.
        fun instance(): SessionLifecycleServiceBinder = Firebase.app[SessionLifecycleServiceBinder::class.java]
    }
}
