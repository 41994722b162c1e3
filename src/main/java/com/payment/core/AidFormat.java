package com.payment.core;

import java.util.Locale;

public final class AidFormat {
    private AidFormat() {
    }

    /**
     * The form of the application map's AID keys: hex digits in upper case.
     */
    public static String normalize(String aid) {
        return aid.toUpperCase(Locale.ROOT);
    }
}
