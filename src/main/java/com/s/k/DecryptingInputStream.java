/*
 * Wraps a stream in a 4096-byte buffer and hands out its data one 16-byte block at a time.
 * fillBuffer pulls the next block only once the previous one is used up. It runs the block through
 * cipherBlock or copies it unchanged, as the chain counter decides, and peeks one byte ahead to
 * spot the final block. read, the bulk read, available and skip all go through fillBuffer and
 * share pos, limit and output.
 */
package com.s.k;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Reads the wrapped stream in 16-byte blocks through a 4096-byte buffer, runs
// them through the block cipher and strips the padding from the final block.
public class DecryptingInputStream extends FilterInputStream {

    /**
     * Round count taken from keySize: cipherBlock does rounds - 1 table rounds plus one final
     * S-box round.
     */
    private final int rounds;
    /**
     * Expanded key words are read four per round; with rounds = 10 the last round reads words 40
     * to 43, so at least 4 * (rounds + 1) words are needed.
     */
    private final int[] roundKeys;
    /**
     * keyBytes[lane][column] picks which of the four state words feeds that byte lane of that
     * output column, so every entry used must be 0 to 3.
     */
    private final byte[][] keyBytes;
    private final int cycleLength;
    private final int chainLength;

    // chainPos starts at 1; blocks are deciphered while chainPos <= cycleLength and
    // passed through unchanged otherwise, the position wrapping back to 1 after chainLength
    private int chainPos = 1;

    private final int[] state = new int[4];
    private final byte[] block = new byte[16];
    private final byte[] output = new byte[16];

    /**
     * One-byte lookahead: Integer.MAX_VALUE means nothing has been read yet, and a negative value
     * after a block means that block was the last.
     */
    private int nextByte = Integer.MAX_VALUE;
    private int pos = 16; // start at boundary so fillBuffer fires on first read
    /**
     * Count of valid bytes in output: 16, or fewer on the final block once the padding is dropped.
     */
    private int limit = 16;

    public DecryptingInputStream(InputStream is, int keySize, byte[] key, byte[][] substBox) {
        this(is, keySize, key, substBox, 100, 100);
    }

    public DecryptingInputStream(InputStream is, int keySize, byte[] key, byte[][] substBox, int cycleLength, int chainLength) {
        super(new BufferedInputStream(is, 4096));
        this.rounds = keySize;
        this.roundKeys = AesTables.expandKey(key, keySize);
        this.keyBytes = invertKeys(substBox);
        this.cycleLength = cycleLength;
        this.chainLength = chainLength;
    }

    private int fillBuffer() throws IOException {
        // Only the first call reads here; after that, the lookahead taken after the previous block
        // becomes the first byte of the next one.
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        // A block is fetched only after all 16 bytes are consumed; after a final block limit stays
        // below 16, so pos never reaches 16 and reads keep reporting the end.
        if (pos == 16) {
            block[0] = (byte) nextByte;
            // An empty stream, or one whose length is not a multiple of 16, raises
            // IllegalStateException instead of ending with -1.
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int i = 1;
            // The wrapped stream may return fewer bytes than asked for, so reading repeats until
            // the block is full or the stream ends.
            while (i < 16) {
                int read = in.read(block, i, 16 - i);
                if (read <= 0) {
                    break;
                }
                i += read;
            }
            if (i < 16) {
                throw new IllegalStateException("unexpected block size");
            }
            // With cycleLength 2 and chainLength 5, blocks one and two are ciphered, blocks three
            // to five are copied, and then the pattern repeats; equal lengths cipher every block
            // and leave the counter alone.
            if (cycleLength == chainLength) {
                cipherBlock(block, 0, output, 0);
            } else if (chainPos <= cycleLength) {
                cipherBlock(block, 0, output, 0);
                advanceChain();
            } else {
                System.arraycopy(block, 0, output, 0, block.length);
                advanceChain();
            }
            nextByte = in.read();
            pos = 0;
            // On the last block the final output byte gives the pad length, so a value of 4 sets
            // limit to 12 and only 12 bytes are returned.
            limit = nextByte < 0 ? 16 - (output[15] & 0xFF) : 16;
        }
        return limit;
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        // Masking turns the signed byte into 0 to 255, which keeps -1 free to mean end of stream.
        return pos >= limit ? -1 : output[pos++] & 0xFF;
    }

    @Override
    public int read(byte[] buf) throws IOException {
        return read(buf, 0, buf.length);
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        int end = off + len;
        int i = off;
        while (i < end) {
            fillBuffer();
            if (pos >= limit) {
                // Returns -1 only when nothing was copied and the partial count otherwise; a len
                // of zero returns 0 without touching the stream.
                return i == off ? -1 : i - off;
            }
            buf[i] = output[pos++];
            i++;
        }
        return len;
    }

    @Override
    public void close() throws IOException {
        super.close();
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public synchronized void mark(int readLimit) {}

    @Override
    public synchronized void reset() {}

    @Override
    public int available() throws IOException {
        // May block while it fetches and deciphers the next block, and reports only what is left
        // of the current block, which is zero at the end.
        fillBuffer();
        return limit - pos;
    }

    @Override
    public long skip(long n) throws IOException {
        // Skips by reading one byte at a time, so skipped blocks still go through the cipher; an n
        // of zero or less returns 0.
        long count = 0;
        while (count < n) {
            if (read() == -1) {
                break;
            }
            count++;
        }
        return count;
    }

    // ─── Cipher core ────────────────────────────────────────────────────────

    private static final byte[] sbox = AesTables.sbox;
    private static final int[] table0 = AesTables.te0;
    private static final int[] table1 = AesTables.te1;
    private static final int[] table2 = AesTables.te2;
    private static final int[] table3 = AesTables.te3;

    /**
     * Packs the 16 input bytes into four big-endian words mixed with the first round key; the top
     * byte needs no mask because the shift by 24 drops its sign-extension bits.
     */
    private void cipherBlock(byte[] in, int inOff, byte[] out, int outOff) {
        int[] s = state;
        s[0] = (in[inOff]     << 24 | (in[inOff + 1] & 0xFF) << 16 | (in[inOff + 2] & 0xFF) << 8 | (in[inOff + 3] & 0xFF)) ^ roundKeys[0];
        s[1] = (in[inOff + 4] << 24 | (in[inOff + 5] & 0xFF) << 16 | (in[inOff + 6] & 0xFF) << 8 | (in[inOff + 7] & 0xFF)) ^ roundKeys[1];
        s[2] = (in[inOff + 8] << 24 | (in[inOff + 9] & 0xFF) << 16 | (in[inOff + 10] & 0xFF) << 8 | (in[inOff + 11] & 0xFF)) ^ roundKeys[2];
        s[3] = (in[inOff + 12] << 24 | (in[inOff + 13] & 0xFF) << 16 | (in[inOff + 14] & 0xFF) << 8 | (in[inOff + 15] & 0xFF)) ^ roundKeys[3];

        int k = 4;
        // Results go into c0 to c3 and are copied back only after all four are built, because each
        // column reads the old state words chosen through keyBytes.
        for (int r = 1; r < rounds; r++) {
            int c0 = table0[s[keyBytes[0][0]] >>> 24]
                   ^ table1[s[keyBytes[1][0]] >>> 16 & 0xFF]
                   ^ table2[s[keyBytes[2][0]] >>> 8  & 0xFF]
                   ^ table3[s[keyBytes[3][0]]         & 0xFF]
                   ^ roundKeys[k];
            int c1 = table0[s[keyBytes[0][1]] >>> 24]
                   ^ table1[s[keyBytes[1][1]] >>> 16 & 0xFF]
                   ^ table2[s[keyBytes[2][1]] >>> 8  & 0xFF]
                   ^ table3[s[keyBytes[3][1]]         & 0xFF]
                   ^ roundKeys[k+1];
            int c2 = table0[s[keyBytes[0][2]] >>> 24]
                   ^ table1[s[keyBytes[1][2]] >>> 16 & 0xFF]
                   ^ table2[s[keyBytes[2][2]] >>> 8  & 0xFF]
                   ^ table3[s[keyBytes[3][2]]         & 0xFF]
                   ^ roundKeys[k+2];
            int c3 = table0[s[keyBytes[0][3]] >>> 24]
                   ^ table1[s[keyBytes[1][3]] >>> 16 & 0xFF]
                   ^ table2[s[keyBytes[2][3]] >>> 8  & 0xFF]
                   ^ table3[s[keyBytes[3][3]]         & 0xFF]
                   ^ roundKeys[k+3];
            s[0] = c0; s[1] = c1; s[2] = c2; s[3] = c3;
            k += 4;
        }

        // The final round uses plain S-box lookups without the column tables, mixing each byte
        // with the matching byte of the last round key word; the byte cast drops the higher bits
        // of the shifted key.
        int t0 = roundKeys[k];
        out[outOff]      = (byte) (sbox[s[keyBytes[0][0]] >>> 24]        ^ (t0 >>> 24));
        out[outOff + 1]  = (byte) (sbox[s[keyBytes[1][0]] >>> 16 & 0xFF] ^ (t0 >>> 16));
        out[outOff + 2]  = (byte) (sbox[s[keyBytes[2][0]] >>> 8  & 0xFF] ^ (t0 >>> 8));
        out[outOff + 3]  = (byte) (sbox[s[keyBytes[3][0]]         & 0xFF] ^  t0);

        int t1 = roundKeys[k + 1];
        out[outOff + 4]  = (byte) (sbox[s[keyBytes[0][1]] >>> 24]        ^ (t1 >>> 24));
        out[outOff + 5]  = (byte) (sbox[s[keyBytes[1][1]] >>> 16 & 0xFF] ^ (t1 >>> 16));
        out[outOff + 6]  = (byte) (sbox[s[keyBytes[2][1]] >>> 8  & 0xFF] ^ (t1 >>> 8));
        out[outOff + 7]  = (byte) (sbox[s[keyBytes[3][1]]         & 0xFF] ^  t1);

        int t2 = roundKeys[k + 2];
        out[outOff + 8]  = (byte) (sbox[s[keyBytes[0][2]] >>> 24]        ^ (t2 >>> 24));
        out[outOff + 9]  = (byte) (sbox[s[keyBytes[1][2]] >>> 16 & 0xFF] ^ (t2 >>> 16));
        out[outOff + 10] = (byte) (sbox[s[keyBytes[2][2]] >>> 8  & 0xFF] ^ (t2 >>> 8));
        out[outOff + 11] = (byte) (sbox[s[keyBytes[3][2]]         & 0xFF] ^  t2);

        int t3 = roundKeys[k + 3];
        out[outOff + 12] = (byte) (sbox[s[keyBytes[0][3]] >>> 24]        ^ (t3 >>> 24));
        out[outOff + 13] = (byte) (sbox[s[keyBytes[1][3]] >>> 16 & 0xFF] ^ (t3 >>> 16));
        out[outOff + 14] = (byte) (sbox[s[keyBytes[2][3]] >>> 8  & 0xFF] ^ (t3 >>> 8));
        out[outOff + 15] = (byte) (sbox[s[keyBytes[3][3]]         & 0xFF] ^  t3);
    }

    private void advanceChain() {
        // Counts 1 to chainLength, then starts again at 1.
        if (chainPos < chainLength) {
            chainPos++;
        } else {
            chainPos = 1;
        }
    }

    // builds the inverse of each permutation row
    private byte[][] invertKeys(byte[][] substBox) {
        // Each row value serves as an index, so rows must hold non-negative positions within the
        // row; a row {1,2,3,0} inverts to {3,0,1,2}, and a repeated value keeps only its last
        // index.
        byte[][] inverted = new byte[substBox.length][];
        for (int i = 0; i < substBox.length; i++) {
            inverted[i] = new byte[substBox[i].length];
            for (int j = 0; j < substBox[i].length; j++) {
                inverted[i][substBox[i][j]] = (byte) j;
            }
        }
        return inverted;
    }
}
