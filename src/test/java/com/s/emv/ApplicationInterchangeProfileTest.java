/*
 * Builds profiles from two bytes and checks that the cardholder verification, combined DDA and
 * mobile flags each follow a single bit.
 */
package com.s.emv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ApplicationInterchangeProfileTest {
    @Test
    public void eachCapabilityFollowsItsOwnBit() {
        ApplicationInterchangeProfile all = new ApplicationInterchangeProfile((byte) 0xFF, (byte) 0xFF);
        assertTrue(all.isCardholderVerificationSupported());
        assertTrue(all.isCombinedDdaSupported());
        assertTrue(all.isExpresspayMobileSupported());

        // 0xEE clears bits 0x10 and 0x01 of the first byte and 0xBF clears 0x40 of the second;
        // each capability must depend on one of these.
        ApplicationInterchangeProfile without = new ApplicationInterchangeProfile((byte) 0xEE, (byte) 0xBF);
        assertFalse(without.isCardholderVerificationSupported());
        assertFalse(without.isCombinedDdaSupported());
        assertFalse(without.isExpresspayMobileSupported());

        // Only 0x10 set: verification turns on while combined DDA stays off, placing verification
        // at bit 0x10 of the first byte.
        ApplicationInterchangeProfile cvmOnly = new ApplicationInterchangeProfile((byte) 0x10, (byte) 0x00);
        assertTrue(cvmOnly.isCardholderVerificationSupported());
        assertFalse(cvmOnly.isCombinedDdaSupported());
    }
}
