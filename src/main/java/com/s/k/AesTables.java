/*
 * Builds the AES lookup tables once in a static initializer and uses them to expand a 16-byte key
 * into big-endian round-key words and to derive the decryption schedule. The S-box is generated
 * first because the inverse table, the four InvMixColumns tables and the key expansion all read
 * it; round constants come last. decryptKeySchedule runs expandKey and then reorders its output,
 * passing each inner round key through InvMixColumns via the tables. splitBytes stands apart from
 * the rest.
 */
package com.s.k;

public class AesTables {
    static final byte[] sbox;
    static final byte[] invSbox;
    /**
     * te0[s] holds the InvMixColumns column for the byte x with s = sbox[x]; te1 to te3 hold the
     * same word rotated right by 8, 16 and 24 bits for the other three byte positions.
     */
    static final int[] te0;
    static final int[] te1;
    static final int[] te2;
    static final int[] te3;
    /**
     * Ten constants, one per key-expansion step, each with its GF(2^8) power of two in the top
     * byte.
     */
    static final int[] rcon;

    static {
        sbox = new byte[256];
        invSbox = new byte[256];
        te0 = new int[256];
        te1 = new int[256];
        te2 = new int[256];
        te3 = new int[256];
        rcon = new int[10];
        // Must run before the loop below, which reads sbox both to fill invSbox and to choose
        // where each te entry is stored.
        buildSbox();

        // Build inverse S-box and InvMixColumns tables, indexed by S-box output
        for (int x = 0; x < 256; x++) {
            int inv = sbox[x] & 0xFF;
            invSbox[inv] = (byte) x;

            // Multiplies x by 2, 4 and 8 in GF(2^8), reducing by 0x11B whenever a product reaches
            // 9 bits; x9 is 8x XOR x.
            int x2 = x << 1;
            if (x2 >= 0x100) x2 ^= 0x11B;
            int x4 = x2 << 1;
            if (x4 >= 0x100) x4 ^= 0x11B;
            int x8 = x4 << 1;
            if (x8 >= 0x100) x8 ^= 0x11B;
            int x9 = x8 ^ x;

            // Packs the coefficients 14, 9, 13, 11 times x from high byte to low: x2^x4^x8 is 14x,
            // x9^x4 is 13x and x9^x2 is 11x.
            int e0 = ((x2 ^ x4 ^ x8) << 24) | (x9 << 16) | ((x9 ^ x4) << 8) | (x9 ^ x2);
            te0[inv] = e0;
            te1[inv] = (e0 >>> 8) | (e0 << 24);
            te2[inv] = (e0 >>> 16) | (e0 << 16);
            te3[inv] = (e0 << 8) | (e0 >>> 24);
        }

        initRcon(0x11b);
    }

    /**
     * Output order is the last round key unchanged, then each inner round key through
     * InvMixColumns, then the first round key unchanged. Indexing te by sbox of each byte cancels
     * the sbox offset the tables were stored under. For numRounds 10 the source words are 40-43,
     * 36-39, down to 4-7, then 0-3.
     */
    private static int[] invertKeySchedule(byte[] key, int[] roundKeys, int numRounds) {
        if (key.length != 16) throw new IllegalArgumentException();

        int[] inv = new int[(numRounds + 1) * 4];
        int i = 0;

        // Copy last round key
        int last = numRounds * 4;
        inv[i++] = roundKeys[last];
        inv[i++] = roundKeys[last + 1];
        inv[i++] = roundKeys[last + 2];
        inv[i++] = roundKeys[last + 3];

        // Transform inner rounds
        int ptr = last - 4;
        for (int round = 1; round < numRounds; round++) {
            int w0 = roundKeys[ptr++];
            inv[i++] = te0[sbox[w0 >>> 24] & 0xFF] ^ te1[sbox[(w0 >>> 16) & 0xFF] & 0xFF] ^ te2[sbox[(w0 >>> 8) & 0xFF] & 0xFF] ^ te3[sbox[w0 & 0xFF] & 0xFF];

            int w1 = roundKeys[ptr++];
            inv[i++] = te0[sbox[w1 >>> 24] & 0xFF] ^ te1[sbox[(w1 >>> 16) & 0xFF] & 0xFF] ^ te2[sbox[(w1 >>> 8) & 0xFF] & 0xFF] ^ te3[sbox[w1 & 0xFF] & 0xFF];

            int w2 = roundKeys[ptr++];
            inv[i++] = te0[sbox[w2 >>> 24] & 0xFF] ^ te1[sbox[(w2 >>> 16) & 0xFF] & 0xFF] ^ te2[sbox[(w2 >>> 8) & 0xFF] & 0xFF] ^ te3[sbox[w2 & 0xFF] & 0xFF];

            int w3 = roundKeys[ptr++];
            inv[i++] = te0[sbox[w3 >>> 24] & 0xFF] ^ te1[sbox[(w3 >>> 16) & 0xFF] & 0xFF] ^ te2[sbox[(w3 >>> 8) & 0xFF] & 0xFF] ^ te3[sbox[w3 & 0xFF] & 0xFF];

            // The four reads moved ptr past this round key, so stepping back 8 reaches the
            // previous one; after numRounds-1 passes ptr is 0.
            ptr -= 8;
        }

        // First round key at the end
        inv[i++] = roundKeys[ptr++];
        inv[i++] = roundKeys[ptr++];
        inv[i++] = roundKeys[ptr++];
        inv[i++] = roundKeys[ptr++];
        return inv;
    }

    /**
     * Splits x into four bytes, least significant first, and each byte into four 2-bit fields,
     * lowest first; for x = 0xE4, part[0] is {0, 1, 2, 3} and the rest are all zeros.
     */
    public static byte[][] splitBytes(int x) {
        byte[][] part = new byte[4][];
        for (int i = 0; i < part.length; i++) {
            int shifted = x >>> i * 8;
            part[i] = new byte[]{
                    ((byte) (shifted & 0x00000003)),
                    ((byte) ((shifted & 0x0000000C) >> 2)),
                    ((byte) ((shifted & 0x00000030) >> 4)),
                    ((byte) ((shifted & 0x000000C0) >> 6))};

        }

        return part;
    }

    /**
     * p is multiplied by 3 while q is divided by 3, so q stays the inverse of p; the loop stops
     * when p returns to 1, never visiting index 0, which is then set to 0x63.
     */
    private static void buildSbox() {
        byte p = 1, q = 1;
        do {
            p = (byte) (p ^ (p << 1) ^ ((p & 0x80) != 0 ? 0x1B : 0));

            q = (byte) (q ^ (q << 1));
            q = (byte) (q ^ (q << 2));
            q = (byte) (q ^ (q << 4));
            q = (byte) (q ^ ((q & 0x80) != 0 ? 0x09 : 0));

            // rotateByte can return bits above bit 7; the byte cast drops them.
            sbox[p & 255] = (byte) (q ^ 0x63 ^ rotateByte(q, 1) ^ rotateByte(q, 2) ^ rotateByte(q, 3) ^ rotateByte(q, 4));
        } while ((p & 255) != 1);

        sbox[0] = 0x63;
    }

    /**
     * Each entry doubles the previous in GF(2^8), reducing by r at 256: after 0x80 comes 0x1B, and
     * rcon[9] is 0x36000000.
     */
    private static void initRcon(int r) {
        rcon[0] = 0x01000000;
        int b = 1;
        for (int i = 1; i < 10; i++) {
            b <<= 1;
            if (b >= 256) b ^= r;
            rcon[i] = b << 24;
        }
    }

    private static int rotateByte(byte b, int o) {
        return ((b & 0xFF) >> (8 - o)) | ((b & 0xFF) << o);
    }

    /**
     * Each later word is the word four back XOR the previous word, which at every fourth index is
     * first rotated a byte, substituted and XORed with the next rcon. rcon has ten entries, so
     * rounds above 10 throw; rounds 10 yield 44 words.
     */
    static int[] expandKey(byte[] key, int rounds) {
        if (key.length != 16) throw new IllegalArgumentException();

        int[] expanded  = new int[(rounds + 1) * 4];
        int j = 0;

        for (int i = 0; i < 4; i++) {
            // The first byte needs no mask because shifting by 24 discards its sign-extended bits.
            expanded[i] = ((key[j++] << 24) | (key[j++] & 0xFF) << 16 | (key[j++] & 0xFF) << 8 | key[j++] & 0xFF);
        }

        int rconIndex = 0;
        for (int i = 4; i < expanded.length; i++) {
            int temp = expanded[i - 1];
            if (i % 4 == 0) {
                // Picking bytes in this order rotates the word left by one byte while substituting
                // each byte.
                temp = (sbox[(temp >>> 16) & 0xFF] << 24)
                         | ((sbox[(temp >>> 8) & 0xFF] & 0xFF) << 16) |
                        ((sbox[temp & 0xFF] & 0xFF) << 8) |
                        (sbox[temp >>> 24] & 0xFF);
                temp ^= rcon[rconIndex++];
            }
            expanded[i] = temp ^ expanded[i - 4];
        }
        return expanded;
    }

    static int[] decryptKeySchedule(byte[] key, int rounds) {
        int[] roundKeys = expandKey(key, rounds);
        return invertKeySchedule(key, roundKeys, rounds);
    }
}
