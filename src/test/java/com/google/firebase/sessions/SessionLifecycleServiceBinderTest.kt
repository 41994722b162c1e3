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
class Y2Test {
    @Test
    fun componentComesFromTheAppAndItsCallRuns() {
        val component: y_2 = y_2.a()
        assertSame(Firebase.app[y_2::class.java], component)
        assertSame(component, y_2.a())
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) = Unit
            override fun onServiceDisconnected(name: ComponentName?) = Unit
        }
        assertSame(Unit, component.a(Messenger(Handler(Looper.getMainLooper())), connection))
    }
}
