package com.s.k;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FeistelInputStream extends FilterInputStream {


    private int nextByte	= Integer.MAX_VALUE;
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
        int i = off + len;
        int i2 = off;
        while (i2 < i) {
            fillBlock();
            if (bufPos >= bufLen) {
                return i2 == off ? -1 : len - (i - i2);
            }
            byte[] bArr2 = block;
            int i5 = bufPos;
            bufPos = i5 + 1;
            output[i2] = bArr2[i5];
            i2++;
        }
        return len;
    }

    private void decryptBlock() {
        int i;
        int i2;
        if (mode == 2) {
            System.arraycopy(block, 0, savedIv, 0, block.length);
        }
        int i4 = ((((((block[0] << 24) & 0xFF000000) + ((block[1] << 16) & 16711680)) + ((block[2] << 8) & 65280)) + (block[3] & 255)));
        int i5 = ((((((block[4] << 24) & 0xFF000000) + ((block[5] << 16) & 16711680)) + ((block[6] << 8) & 65280)) + (block[7] & 255)));
        FeistelCipher.process(i4, i5, false, rounds, eKey.roundKeys, eKey.table0, tmp);
        i = tmp[0];
        i2 = tmp[1];
        block[0] = (byte) (i >> 24);
        block[1] = (byte) (i >> 16);
        block[2] = (byte) (i >> 8);
        block[3] = (byte) i;
        block[4] = (byte) (i2 >> 24);
        block[5] = (byte) (i2 >> 16);
        block[6] = (byte) (i2 >> 8);
        block[7] = (byte) i2;
        if (mode == 2) {
            xorIv();
            byte[] bArr = this.savedIv;
            System.arraycopy(bArr, 0, this.iv, 0, bArr.length);
        }
    }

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
                int i2 = this.in.read(block, offset, 8 - offset);
                if (i2 <= 0) {
                    break;
                }
                offset += i2;
            } while (offset < 8);
            if (offset < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            if (cycleLength == resetCycle) {
                decryptBlock();
            } else {
                if (blockCounter <= cycleLength) {
                    decryptBlock();
                }
                advanceChain();
            }

            nextByte = this.in.read();
            bufPos = 0;
            // The last block's final byte holds the padding length
            this.bufLen = nextByte < 0 ? 8 - (block[7] & 255) : 8;
        }
        return bufLen;
    }

    @Override
    public int available() throws IOException {
        fillBlock();
        return bufLen - bufPos;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public long skip(long j) throws IOException {
        long j2 = 0;
        while (j2 < j && read() != -1) {
            j2++;
        }
        return j2;
    }

}
