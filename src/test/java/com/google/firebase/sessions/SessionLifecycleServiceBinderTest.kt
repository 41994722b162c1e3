/*
 * Checks that instance() returns the component registered on the default Firebase app, that
 * repeated calls give the same object, and that bindToService returns normally when handed a
 * main-looper Messenger and a connection whose callbacks do nothing.
 */
package com.google.firebase.sessions

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Messenger
import com.google.firebase.Firebase
import com.google.firebase.app
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionLifecycleServiceBinderTest {
    @Test
    fun componentComesFromTheAppAndItsCallRuns() {
        val component: SessionLifecycleServiceBinder = SessionLifecycleServiceBinder.instance()
        assertSame(Firebase.app[SessionLifecycleServiceBinder::class.java], component)
        // Holds only if the app hands out one shared component, since instance() looks it up anew
        // each time.
        assertSame(component, SessionLifecycleServiceBinder.instance())
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) = Unit
            override fun onServiceDisconnected(name: ComponentName?) = Unit
        }
        // Comparing with Unit only checks that the call returns without throwing.
        assertSame(Unit, component.bindToService(Messenger(Handler(Looper.getMainLooper())), connection))
    }
}
