// Stand-in for a contactless card, the device behind CardChannel, which the caller of
// performTransaction hands in. It can be present or absent; it answers SELECT of the contactless
// directory with a reply built from its application id, and any other command with a status word
// that refuses it.
package com.s.al;

import com.visa.vac.tc.emvconverter.Utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class ContactlessCard implements CardChannel {
    private static final byte[] DIRECTORY = "2PAY.SYS.DDF01".getBytes(StandardCharsets.US_ASCII);

    private final byte[] aid;
    private boolean present = true;

    public ContactlessCard(byte[] aid) {
        this.aid = aid.clone();
    }

    public void setPresent(boolean present) {
        this.present = present;
    }

    @Override
    public boolean isCardPresent() {
        return present;
    }

    @Override
    public byte[] exchange(byte[] apdu) {
        if (apdu.length < 5 || apdu[1] != (byte) 0xA4) {
            return new byte[]{0x6D, 0x00}; // instruction not supported
        }
        byte[] name = Arrays.copyOfRange(apdu, 5, Math.min(apdu.length, 5 + (apdu[4] & 0xFF)));
        if (!Arrays.equals(name, DIRECTORY)) {
            return new byte[]{0x6A, (byte) 0x82}; // file not found
        }
        // FCI template: the directory name, then one directory entry holding the application id
        byte[] entry = Utils.toTlv("61", Utils.toTlv("4F", aid));
        byte[] fci = Utils.toTlv("6F", concat(Utils.toTlv("84", DIRECTORY), Utils.toTlv("A5", Utils.toTlv("BF0C", entry))));
        return concat(fci, new byte[]{(byte) 0x90, 0x00});
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] all = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
