package com.service.aidl

import android.content.Context
import android.os.Binder

class CallingPackage {
    companion object {
        /**
         * Resolves the package name of the binder caller, then runs [block] with it
         * while the caller's binder identity is cleared.
         */
        fun withCallingPackage(
            context: Context,
            block: (String?) -> Unit,
        ) {
            val packageName = context.packageManager.getNameForUid(Binder.getCallingUid())
            val old = Binder.clearCallingIdentity()
            try {
                block(packageName)
            } finally {
                Binder.restoreCallingIdentity(old)
            }
        }
    }
}
