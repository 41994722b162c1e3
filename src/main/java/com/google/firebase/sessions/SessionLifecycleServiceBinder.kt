package com.google.firebase.sessions

import android.content.ServiceConnection
import android.os.Messenger
import com.google.firebase.Firebase
import com.google.firebase.app

internal interface y_2 {
    fun a(messenger: Messenger, serviceConnection: ServiceConnection)

    companion object a_2 {
        fun a(): y_2 = Firebase.app[y_2::class.java]
    }
}
