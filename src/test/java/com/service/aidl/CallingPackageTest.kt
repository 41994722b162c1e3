/*
 * Registers a name for a uid in the shadow package manager, makes that uid the binder's caller,
 * and runs withCallingPackage to see which name the block receives and whether its exception
 * escapes.
 */
package com.service.aidl

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder

/** Robolectric's Binder does not model clearing the caller's identity, so only the caller's name
 *  and the block's failure can be seen here. */
@RunWith(RobolectricTestRunner::class)
class CallingPackageTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun callFrom(uid: Int, name: String, block: (String?) -> Unit) {
        // Both steps are needed: the package manager maps the uid to a name, and the binder must
        // report that uid as its caller.
        shadowOf(context.packageManager).setNameForUid(uid, name)
        ShadowBinder.setCallingUid(uid)
        CallingPackage.withCallingPackage(context, block)
    }

    @Test
    fun blockGetsTheCallingPackageAndItsFailurePassesOn() {
        var seen: String? = null
        callFrom(10042, "com.example.caller") { seen = it }
        assertEquals("com.example.caller", seen)

        assertThrows(IllegalStateException::class.java) {
            // The block throws with the name it received as the message; only an
            // IllegalStateException reaching the caller is required.
            callFrom(10043, "com.example.other") { throw IllegalStateException(it) }
        }
    }
}
