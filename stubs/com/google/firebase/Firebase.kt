// Stand-in for Firebase's app and its component lookup: Firebase is an outside service and is not
// rebuilt. The components it hands out do nothing.
package com.google.firebase

import java.lang.reflect.Proxy

object Firebase

class FirebaseApp internal constructor() {
    /** Hands out a component of the requested interface whose calls do nothing. */
    operator fun <T> get(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })
}

private val defaultApp = FirebaseApp()

val Firebase.app: FirebaseApp
    get() = defaultApp
