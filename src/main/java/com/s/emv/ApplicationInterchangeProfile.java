/*
 * Holds the two Application Interchange Profile bytes and answers feature questions by testing
 * single bits in them. toString turns every tested bit into one line of a text report. It gets the
 * report's line prefixes by calling a reflectively resolved method, which is cached in
 * ClassResolver.methodCache under a fixed integer key. invokeReflective uses the same
 * cache-then-invoke pattern. Both unwrap a failure's cause and rethrow it unchecked through
 * rethrow.
 */
package com.s.emv;

import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.s.runtime.ClassResolver;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * This class represents the Application Interchange Profile (AIP)
 * data returned by the card. That data is interpreted to determine what
 * transaction processing features the card supports.
 */
public class ApplicationInterchangeProfile {

    /**
     * Bits read from the first byte: 0x40 SDA, 0x20 DDA, 0x10 cardholder verification, 0x08
     * terminal risk management, 0x04 issuer authentication, 0x01 CDA.
     */
    public byte aipByte1;
    /**
     * Bits read from the second byte: 0x80 EMV and magstripe mode, 0x40 Expresspay Mobile, 0x20
     * Expresspay Mobile HCE.
     */
    public byte aipByte2;

    /**
     * Stores both bytes without checks; the fields are public, so writing them later changes every
     * answer derived from them.
     */
    public ApplicationInterchangeProfile(byte firstByte, byte secondByte) {
        aipByte1 = firstByte;
        aipByte2 = secondByte;
    }

    /**
     * Invokes a reflectively resolved static method with the given index and arguments
     * and returns its result. The resolved method is cached.
     */
    public static long invokeReflective(int methodIndex, Object thisObject, Object argument) {
        try {
            try {
                // The slots follow the looked-up signature (int, Object, Object), and the index is
                // autoboxed to Integer.
                Object[] arguments = new Object[3];
                arguments[2] = argument;
                arguments[1] = thisObject;
                arguments[0] = methodIndex;
                Map cache = ClassResolver.methodCache;
                // On the first call the entry is absent, so the method is resolved and stored;
                // later calls reuse the cached Method.
                Object m = cache.get(-397356405);
                if (m == null) {
                    char classKey = (char) (-16751139 - Color.rgb(0, 0, 0));
                    int classOffset = 9888 - (ViewConfiguration.getScrollBarSize() >> 8);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    m = ((Class) ClassResolver.resolve(classKey, classOffset,
                            18 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                            .getMethod("m", int.class, Object.class, Object.class);
                    cache.put(-397356405, m);
                }
                // The result is cast to Long and unboxed, so a null return raises
                // NullPointerException, which has no cause and is rethrown as is.
                return (Long) ((Method) m).invoke(null, arguments);
            } catch (Throwable t) {
                // unwrap reflective failures and rethrow the original exception
                Throwable cause = t.getCause();
                // Any throwable that has a cause is replaced by that cause, not only reflective
                // wrappers.
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
        } catch (Throwable t) {
            // Passing the throwable through rethrow lets checked exceptions leave a method that
            // declares none.
            throw rethrow(t);
        }
    }

    /**
     * Returns whether the card supports cardholder verification methods.
     */
    public boolean isCardholderVerificationSupported() {
        // Masking a byte yields 0 or the bit value, so "> 0" is a bit test. Example: 0x5C & 0x10 =
        // 0x10, so the result is true.
        return (aipByte1 & 0x10) > 0;
    }

    /**
     * Returns whether the card supports Combined Dynamic Data
     * Authentication (CDA).
     */
    public boolean isCombinedDdaSupported() {
        // Tests the lowest bit. Example: 0x41 & 0x01 = 0x01, so the result is true.
        return (aipByte1 & 0x01) == 0x01;
    }

    /**
     * Returns whether the card supports Expresspay Mobile.
     */
    public boolean isExpresspayMobileSupported() {
        // Example: (byte)0xC0 & 0x40 = 0x40, so the result is true.
        return (aipByte2 & 0x40) > 0;
    }

    /**
     * Convenience method for displaying AIP data
     */
    @Override
    public String toString() {
        // Both lookups use the same cache key, with arguments 0 and 2. The first call's result
        // heads the report, and the second call's result prefixes every feature line.
        try {
            final StringWriter sw = new StringWriter();
            final PrintWriter pw = new PrintWriter(sw);
            final StringBuilder prefixSB = new StringBuilder();
            Throwable failure;
            // Every failure is stored and breaks out of this block. The success path returns
            // inside the block, so the code after it runs only on failure.
            build: {
                Map cache;
                String header;
                try {
                    // the line prefixes are produced by a reflectively resolved method
                    Object[] arguments = {0};
                    cache = ClassResolver.methodCache;
                    Object m = cache.get(-1523328855);
                    if (m == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        m = ((Class) ClassResolver.resolve((char) (complexToFloat > 0.0F ? 1
                                : complexToFloat == 0.0F ? 0 : -1), 761 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18))
                                .getMethod("Connect", int.class);
                        cache.put(-1523328855, m);
                    }
                    header = (String) ((Method) m).invoke(null, arguments);
                } catch (Throwable t) {
                    failure = t;
                    break build;
                }
                pw.println(prefixSB.append(header).append("Application Interchange Profile:").toString());
                String prefix;
                try {
                    Object[] arguments = {2};
                    // The first lookup normally fills this key already, so this resolve branch
                    // runs only if the entry is still missing.
                    Object m = cache.get(-1523328855);
                    if (m == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        m = ((Class) ClassResolver.resolve((char) (1
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) + 761,
                                18 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("Connect", int.class);
                        cache.put(-1523328855, m);
                    }
                    prefix = (String) ((Method) m).invoke(null, arguments);
                } catch (Throwable t) {
                    failure = t;
                    break build;
                }
                // Each line appends one of two fixed texts, chosen by a single bit, to the shared
                // prefix.
                pw.println(new StringBuilder().append(prefix).append(((aipByte1 & 0x40) > 0 ? "Static Data Authentication (SDA) supported" : "Static Data Authentication (SDA) not supported")).toString());
                pw.println(new StringBuilder().append(prefix).append(((aipByte1 & 0x20) > 0 ? "Dynamic Data Authentication (DDA) supported" : "Dynamic Data Authentication (DDA) not supported")).toString());
                pw.println(new StringBuilder().append(prefix).append((isCardholderVerificationSupported() ? "Cardholder verification is supported" : "Cardholder verification is not supported")).toString());
                pw.println(new StringBuilder().append(prefix).append(((aipByte1 & 0x08) > 0 ? "Terminal risk management is to be performed" : "Terminal risk management does not need to be performed")).toString());
                pw.println(new StringBuilder().append(prefix).append(((aipByte1 & 0x04) > 0 ? "Issuer authentication is supported" : "Issuer authentication is not supported")).toString());
                pw.println(new StringBuilder().append(prefix).append((isCombinedDdaSupported() ? "Combined Dynamic Data Authentication (CDA) supported" : "Combined Dynamic Data Authentication (CDA) not supported")).toString());
                // The byte is sign-extended, but masking keeps only 0x80. Example: (byte)0xC0
                // gives -64 & 0x80 = 0x80, so the line reads "EMV and Magstripe mode is
                // supported".
                pw.println(new StringBuilder().append(prefix).append(((aipByte2 & 0x80) == 0x80 ? "EMV and Magstripe mode is supported" : "Magstripe only mode is supported")).toString());
                pw.println(new StringBuilder().append(prefix).append(isExpresspayMobileSupported() ? "Expresspay Mobile is supported" : "Expresspay Mobile is not supported").toString());
                pw.println(new StringBuilder().append(prefix).append(((aipByte2 & 0x20) > 0 ? "Expresspay Mobile HCE is supported" : "Expresspay Mobile HCE is not supported")).toString());
                // Returns the whole report with one line separator after each line.
                return sw.toString();
            }
            // Unwraps the failure the same way invokeReflective does before rethrowing.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
