/*
 * Decrypts an underlying stream of 8-byte blocks on demand with a TEA-style round loop, deriving
 * four 32-bit keys from the first two schedule words. Block loading, look-ahead, padding trim and
 * the partial-decryption cycle follow the same scheme as the Feistel stream: fillBlock is the
 * single loader, and read, available and skip all go through it. Mode 3 adds CBC-style chaining
 * through iv.
 */
package com.s.k;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TeaInputStream extends FilterInputStream {

    /**
     * The product is about 40503, outside short range, so the cast wraps it to -25033; it is
     * sign-extended wherever it meets an int or long.
     */
    private static final short DELTA = (short) ((Math.sqrt(5) - 1) * Math.pow(2, 15));

    /**
     * The four round keys, set once from the constructor through initKeys.
     */
    private int key0;
    private int key1;
    private int key2;
    private int key3;

    private byte[] block;
    private byte[] iv;
    private int rounds;
    private int mode;
    private byte[] temp;

    private final int cycleLength;

    private final int resetCycle;

    private int bufLen;
    private int bufPos;

    /**
     * Position within the resetCycle window, starting at 1.
     */
    private int blockCounter;

    // Byte read ahead of the current block; Integer.MAX_VALUE until the first read
    private int nextByte;

    public TeaInputStream(InputStream inputStream, int[] schedule, int p, byte[] iv, int rounds, int mode) {
        this(inputStream, schedule, p, iv, rounds, mode, 100, 100);
    }

    /**
     * key0 is the seed's low word and key2 its high word; key1 is the high word of (seed >> 3)
     * times DELTA and key3 the low word of (seed >> 3) plus DELTA.
     */
    private void loadState(long seedValue) {
        this.key0 = (int) seedValue;
        long k = seedValue >> 3;
        this.key1 = (int) ((k * DELTA) >> 32);
        this.key2 = (int) (seedValue >> 32);
        this.key3 = (int) (k + DELTA);
    }


    @Override
    public int read() throws IOException {
        fillBlock();
        if (bufPos >= bufLen) {
            return -1;
        }
        return this.block[bufPos++] & 0xFF;
    }

    /**
     * rounds is clamped to 5..16. The seed puts schedule[0] in the high 32 bits and schedule[1] in
     * the low, each masked to unsigned so a negative low word cannot fill the high half with ones;
     * no other schedule entry is read. The iv argument is copied only in mode 3.
     */
    public TeaInputStream(InputStream inputStream, int[] schedule, int p, byte[] iv, int rounds, int mode, int cycleLength, int resetCycle) {
        super(new BufferedInputStream(inputStream, 4096));
        this.nextByte = Integer.MAX_VALUE;
        this.blockCounter = 1;
        this.block = new byte[8];
        this.iv = new byte[8];
        this.temp = new byte[8];
        this.bufPos = 8;
        this.bufLen = 8;
        this.rounds = Math.min(Math.max(rounds, 5), 16);
        this.mode = mode;
        if (mode == 3) {
            System.arraycopy(iv, 0, this.iv, 0, 8);
        }
        long high = (schedule[0] & 0xffffffffL) << 32;
        long seed = high | (schedule[1] & 0xffffffffL);
        initKeys(seed, p);
        this.cycleLength = cycleLength;
        this.resetCycle = resetCycle;
    }

    @Override
    public int read(byte[] output, int off, int len) throws IOException {
        // Result is i - off bytes copied, or -1 when the stream ended before any byte.
        int end = off + len;
        int i = off;
        while (i < end) {
            fillBlock();
            if (this.bufPos >= this.bufLen) {
                return i == off ? -1 : len - (end - i);
            }
            output[i] = this.block[this.bufPos++];
            i++;
        }
        return len;
    }

    /**
     * Counts from 1 up to resetCycle, then wraps to 1.
     */
    private void advanceChain() {
        if (this.blockCounter < this.resetCycle) {
            this.blockCounter++;
        } else {
            this.blockCounter = 1;
        }
    }

    /**
     * Refills only after all 8 bytes are consumed; empty input or a truncated final block throws
     * IllegalStateException.
     */
    private int fillBlock() throws IOException {
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }
        if (this.bufPos == 8) {
            this.block[0] = (byte) this.nextByte;
            if (this.nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int offset = 1;
            do {
                int read = this.in.read(this.block, offset, 8 - offset);
                if (read <= 0) {
                    break;
                }
                offset += read;
            } while (offset < 8);
            if (offset < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            // Equal lengths decrypt every block; otherwise only the first cycleLength blocks of
            // each resetCycle window are decrypted and the rest are returned as read, so with 2
            // and 5, blocks 1, 2, 6, 7 are decrypted but not 3, 4, 5.
            if (this.cycleLength == this.resetCycle) {
                decryptBlock();
            } else {
                if (this.blockCounter <= this.cycleLength) {
                    decryptBlock();
                }
                advanceChain();
            }
            // If this look-ahead hits the end, a final byte of 3 leaves 5 bytes, and a value above
            // 8 leaves none.
            this.nextByte = this.in.read();
            this.bufPos = 0;
            // The last block's final byte holds the padding length
            this.bufLen = this.nextByte < 0 ? 8 - (this.block[7] & 255) : 8;
        }
        return this.bufLen;
    }

    /**
     * A nonzero p is mixed into the low seed word: with low 5 and p 2 the keys are 5, 10, 7 and
     * the high word. p 0 uses loadState instead.
     */
    private void initKeys(long schedule, int p) {
        if (p != 0) {
            int low = (int) schedule;
            this.key0 = low;
            this.key1 = low * p;
            this.key2 = low ^ p;
            this.key3 = (int) (schedule >> 32);
            return;
        }
        loadState(schedule);
    }

    private void xorIv() {
        for (int i = 0; i < 8; i++) {
            this.block[i] = (byte) (this.block[i] ^ this.iv[i]);
        }
    }

    /**
     * sum starts at DELTA times rounds and drops by DELTA each round, so 5 rounds use 5, 4, 3, 2,
     * 1 times DELTA; with DELTA -25033 the first sum is -125165. Each round restores right before
     * left. In mode 3 the saved ciphertext becomes the next iv after the plaintext is XORed with
     * the current one.
     */
    private void decryptBlock() {
        if (this.mode == 3) {
            System.arraycopy(this.block, 0, this.temp, 0, this.block.length);
        }
        int left = ((this.block[0] << 24) & 0xFF000000) + ((this.block[1] << 16) & 16711680)
                + ((this.block[2] << 8) & 65280) + (this.block[3] & 255);
        int right = ((this.block[4] << 24) & 0xFF000000) + ((this.block[5] << 16) & 16711680)
                + ((this.block[6] << 8) & 65280) + (this.block[7] & 255);
        int round = 0;

        while (round < this.rounds) {
            int sum = DELTA * (this.rounds - round);
            right -= ((sum + left) ^ ((left << 4) + this.key2)) ^ ((left >>> 5) + this.key3);
            left -= (((right << 4) + this.key0) ^ (sum + right)) ^ ((right >>> 5) + this.key1);
            round++;
        }
        this.block[0] = (byte) (left >> 24);
        this.block[1] = (byte) (left >> 16);
        this.block[2] = (byte) (left >> 8);
        this.block[3] = (byte) left;
        this.block[4] = (byte) (right >> 24);
        this.block[5] = (byte) (right >> 16);
        this.block[6] = (byte) (right >> 8);
        this.block[7] = (byte) right;
        if (this.mode == 3) {
            xorIv();
            System.arraycopy(this.temp, 0, this.iv, 0, this.temp.length);
        }
    }

    @Override
    public int available() throws IOException {
        // Forces a block load, so this can block on the underlying stream or throw.
        fillBlock();
        return this.bufLen - this.bufPos;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public long skip(long n) throws IOException {
        long count = 0;
        // Skips by reading so blocks are still decrypted in order, keeping iv chaining and the
        // cycle counter in step.
        while (count < n && read() != -1) {
            count++;
        }
        return count;
    }

}
