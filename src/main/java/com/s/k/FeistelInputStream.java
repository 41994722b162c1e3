/*
 * Decrypts an underlying stream of 8-byte blocks on demand with FeistelCipher, serving plaintext
 * one block at a time. fillBlock is the single block loader: it keeps one byte of look-ahead to
 * tell when the current block is the last, then trims that block by its padding count. read,
 * available and skip all go through it. Mode 2 adds CBC-style chaining through iv, and cycleLength
 * and resetCycle can leave some blocks undecrypted.
 */
package com.s.k;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FeistelInputStream extends FilterInputStream {


    /**
     * Look-ahead byte: Integer.MAX_VALUE before the first read, -1 once the underlying stream has
     * ended.
     */
    private int nextByte	= Integer.MAX_VALUE;
    /**
     * Position of the current block within a resetCycle window, starting at 1.
     */
    private int blockCounter   = 1;

    private final int rounds;
    private byte[] block;
    private byte[] iv;
    private byte[] savedIv;
    private int[] tmp;
    private int bufPos;
    private int bufLen;
    private int mode;
    private FeistelKey eKey;

    private final int cycleLength;
    private final int resetCycle;

    /**
     * Equal defaults of 100 mean every block is decrypted.
     */
    public FeistelInputStream(InputStream in, int[] key, byte[] iv, int rounds, boolean p, int mode) {
        this(in, key, iv, rounds, p, mode, 100, 100);
    }

    @Override
    public int read() throws IOException {
           fillBlock();
           if (bufPos >= bufLen) {
               return -1;
           }
           return block[bufPos++] & 0xFF;
    }

    /**
     * rounds is clamped to 3..16, so 1 becomes 3 and 20 becomes 16. bufPos and bufLen start at 8
     * so the first read loads a block; the iv argument is read only in mode 2, otherwise iv stays
     * zero and unused.
     */
    public FeistelInputStream(InputStream in, int[] key, byte[] iv, int rounds, boolean p, int mode, int cycleLength, int resetLength) {
        super(new BufferedInputStream(in, 4 * 1024));
        this.rounds = Math.min(Math.max(rounds, 3), 16);
        this.block = new byte[8];
        this.iv = new byte[8];
        this.savedIv = new byte[8];
        this.tmp = new int[2];
        this.bufPos = 8;
        this.bufLen = 8;
        this.mode = mode;
        if (mode == 2) System.arraycopy(iv, 0, this.iv, 0, 8);
        this.eKey = new FeistelKey(key, this.rounds, true, p);
        this.cycleLength = cycleLength;
        this.resetCycle = resetLength;
    }

    @Override
    public int read(byte[] output, int off, int len) throws IOException {
        // Returns i - off bytes copied, -1 only when nothing was copied, and 0 for len 0 without
        // touching the stream.
        int end = off + len;
        int i = off;
        while (i < end) {
            fillBlock();
            if (bufPos >= bufLen) {
                return i == off ? -1 : len - (end - i);
            }
            output[i] = block[bufPos++];
            i++;
        }
        return len;
    }

    /**
     * The ciphertext is saved first because in mode 2 it becomes the next iv once the plaintext
     * has been XORed with the current one; blocks skipped by the cycle never come here and leave
     * iv unchanged.
     */
    private void decryptBlock() {
        if (mode == 2) {
            System.arraycopy(block, 0, savedIv, 0, block.length);
        }
        int left = ((block[0] << 24) & 0xFF000000) + ((block[1] << 16) & 16711680) + ((block[2] << 8) & 65280) + (block[3] & 255);
        int right = ((block[4] << 24) & 0xFF000000) + ((block[5] << 16) & 16711680) + ((block[6] << 8) & 65280) + (block[7] & 255);
        FeistelCipher.process(left, right, false, rounds, eKey.roundKeys, eKey.table0, tmp);
        left = tmp[0];
        right = tmp[1];
        block[0] = (byte) (left >> 24);
        block[1] = (byte) (left >> 16);
        block[2] = (byte) (left >> 8);
        block[3] = (byte) left;
        block[4] = (byte) (right >> 24);
        block[5] = (byte) (right >> 16);
        block[6] = (byte) (right >> 8);
        block[7] = (byte) right;
        if (mode == 2) {
            xorIv();
            System.arraycopy(savedIv, 0, iv, 0, savedIv.length);
        }
    }

    /**
     * With resetCycle 5 the counter runs 1, 2, 3, 4, 5, then back to 1.
     */
    private void advanceChain() {
        if (blockCounter < resetCycle) {
            blockCounter++;
        } else {
            blockCounter = 1;
        }
    }

    private void xorIv() {
        for (int i = 0; i < 8; i++) {
            this.block[i] = (byte) (this.block[i] ^ this.iv[i]);
        }
    }

    /**
     * Loads a block only when the previous one is used up (bufPos 8); empty input or a final block
     * shorter than 8 bytes throws IllegalStateException.
     */
    private int fillBlock() throws IOException {
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = this.in.read();
        }
        if (bufPos == 8) {
            block[0] = (byte) nextByte;
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int offset = 1;
            do {
                int read = this.in.read(block, offset, 8 - offset);
                if (read <= 0) {
                    break;
                }
                offset += read;
            } while (offset < 8);
            if (offset < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            // Otherwise only the first cycleLength blocks of each resetCycle window are decrypted
            // and the rest pass through raw: with 2 and 5, blocks 1, 2, 6, 7 are decrypted and 3,
            // 4, 5 are not.
            if (cycleLength == resetCycle) {
                decryptBlock();
            } else {
                if (blockCounter <= cycleLength) {
                    decryptBlock();
                }
                advanceChain();
            }

            // A final byte of 3 leaves 5 bytes to serve; a value above 8 makes bufLen negative, so
            // that block yields nothing.
            nextByte = this.in.read();
            bufPos = 0;
            // The last block's final byte holds the padding length
            this.bufLen = nextByte < 0 ? 8 - (block[7] & 255) : 8;
        }
        return bufLen;
    }

    @Override
    public int available() throws IOException {
        // Forces a block load, so this can block on the underlying stream or throw.
        fillBlock();
        return bufLen - bufPos;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public long skip(long n) throws IOException {
        long count = 0;
        // Skips by reading so every block is still decrypted in order, keeping the chaining iv and
        // the cycle counter in step.
        while (count < n && read() != -1) {
            count++;
        }
        return count;
    }

}
