// Stand-in for the card-kernel SDK's byte helpers, which no registry here serves.
package com.visa.vac.tc.emvconverter;

import java.io.ByteArrayOutputStream;

public final class Utils {
    private Utils() {
    }

    /** Upper-case hex text of the bytes. */
    public static String getHexString(byte[] bytes) {
        StringBuilder text = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            text.append(String.format("%02X", b & 0xFF));
        }
        return text.toString();
    }

    /** A tag as four upper-case hex digits: 0x9C gives "009C". */
    public static String shortToString(short tag) {
        return String.format("%04X", tag & 0xFFFF);
    }

    /** Drops a leading "00": "00AA" gives "AA". */
    public static String trimLeadingZero(String tag) {
        return tag.startsWith("00") ? tag.substring(2) : tag;
    }

    /** A TLV of the tag (in the form of shortToString), a one-byte length and the value. */
    public static byte[] toTlv(String tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String digits = trimLeadingZero(tag);
        for (int i = 0; i < digits.length(); i += 2) {
            out.write(Integer.parseInt(digits.substring(i, i + 2), 16));
        }
        out.write(value.length);
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    public static void arrayCopy(byte[] src, short srcOff, byte[] dest, short destOff, short length) {
        System.arraycopy(src, srcOff, dest, destOff, length);
    }
}
