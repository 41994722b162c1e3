/*
 * Holds the currently connected Reader, or null when none is set.
 */
package com.stripe.stripeterminal.internal.common

import com.stripe.stripeterminal.external.models.Reader

class TerminalStatusManager {
    var connectedReader: Reader? = null
}
