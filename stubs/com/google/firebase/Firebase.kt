// Stand-in for Firebase's app and its component lookup: Firebase is an outside service and is not
// rebuilt. It hands out one component per requested type; the components' calls do nothing.
package com.google.firebase

import java.lang.reflect.Proxy

object Firebase

class FirebaseApp internal constructor() {
    private val components = mutableMapOf<Class<*>, Any>()

    /** Hands out the app's component of the requested interface; its calls do nothing. */
    operator fun <T> get(type: Class<T>): T = type.cast(
        components.getOrPut(type) { Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } }
    )
}

private val defaultApp = FirebaseApp()

val Firebase.app: FirebaseApp
    get() = defaultApp
