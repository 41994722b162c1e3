/*
 * Fills every part of an EmvKernelSession's collected state, calls reset, and checks that both
 * maps are empty, the three flags false, both key bytes zero and the remaining references null.
 */
package com.payment.emv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.payment.core.Accounts;
import com.s.a.KernelConfig;

import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;

public class EmvKernelSessionTest {
    @Test
    public void resetClearsTheCollectedSession() {
        EmvKernelSession session = new EmvKernelSession();
        session.dataByKey.put("9F02", new byte[]{1});
        session.recordsByTag.put(0x70, Collections.singletonList(new byte[]{2}));
        // A fresh map, so the null expected after reset shows the field itself is cleared, not
        // just emptied.
        session.accessFlags = new HashMap<>();
        session.loadedFlag = true;
        session.busy = true;
        session.ready = true;
        // Nonzero bytes, so the zeros asserted later can only come from reset.
        session.sessionKeys.first = 5;
        session.sessionKeys.second = 6;
        session.accounts = new Accounts();
        session.kernelConfig = new KernelConfig();
        session.keyCache = new byte[]{3};

        session.reset();

        assertTrue(session.dataByKey.isEmpty());
        assertTrue(session.recordsByTag.isEmpty());
        assertNull(session.accessFlags);
        // One assertion covers all three flags: it fails if any of them is still true.
        assertFalse(session.loadedFlag || session.busy || session.ready);
        assertEquals(0, session.sessionKeys.first);
        assertEquals(0, session.sessionKeys.second);
        assertNull(session.accounts);
        assertNull(session.kernelConfig);
        assertNull(session.keyCache);
    }
}
