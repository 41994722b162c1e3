/*
 * Collects what one card transaction leaves behind in a single shared instance: its outcome, the
 * last command sent, the status word of the last response, and result entries split across two
 * maps. storeEntries routes each entry by key, sending keys listed in protectedKeys to
 * protectedTags and all others to results. reset empties both maps and drops the command and
 * status word, but leaves the outcome and the key list alone. The outcome therefore keeps the
 * previous transaction's value until setTerminal is called again.
 */
package com.s.al;

import com.visa.vac.tc.emvconverter.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TransactionState {
    /**
     * Keys that storeEntries diverts into protectedTags; filled once, in the constructor.
     */
    ArrayList<String> protectedKeys;
    private TransactionOutcome terminal;
    private byte[] command;
    private byte[] statusWord;
    private static TransactionState instance = null;
    private HashMap<String, byte[]> results = null;
    private HashMap<String, byte[]> protectedTags = null;
    private String pendingKey = null;

    // Scrambling counters; some branches taken on their parity throw
    private static int stateA = 1;
    private static int stateB = 0;

    static {
        int next = stateA + 113;
        stateB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public static TransactionState getInstance()  {
        int next = stateB + 89;
        stateA = next % 128;
        if (next % 2 == 0) {
            int trap = 6 / 0;
        }
        if (instance != null) {
            return instance;
        }
        // Created on first call; later calls return the same object, so every caller shares its
        // maps.
        instance = new TransactionState();
        stateB = (stateA + 109) % 128;
        return instance;
    }

    public void setTerminal(TransactionOutcome status) {
        stateA = (stateB + 3) % 128;
        this.terminal = status;
        int next = stateA + 25;
        stateB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public void storeEntries(HashMap<String, byte[]> entries) {
        Iterator<Map.Entry<String, byte[]>> iterator = entries.entrySet().iterator();
        stateA = (stateB + 77) % 128;
        while (iterator.hasNext()) {
            stateA = (stateB + 87) % 128;
            Map.Entry<String, byte[]> pair = iterator.next();
            // Each entry goes to exactly one map; an existing key is overwritten, and a null value
            // is stored as is.
            if (this.protectedKeys.contains(pair.getKey())) {
                this.protectedTags.put(pair.getKey(), pair.getValue());
            } else {
                this.results.put(pair.getKey(), pair.getValue());
            }
        }
        int next = stateB + 121;
        stateA = next % 128;
        if (next % 2 == 0) {
            int trap = 2 / 0;
        }
    }

    public TransactionOutcome getTerminal() {
        TransactionOutcome status = this.terminal;
        stateA = (stateB + 95) % 128;
        return status;
    }

    public HashMap<String, byte[]> getProtectedTags() {
        int current = stateA;
        int next = current + 43;
        stateB = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        HashMap<String, byte[]> ref = this.protectedTags;
        stateB = (current + 13) % 128;
        return ref;
    }

    public void setCommand(byte[] command) {
        stateA = (stateB + 51) % 128;
        // Copies the bytes, so later changes to the caller's array do not alter the stored
        // command; a null command throws when its length is read.
        this.command = new byte[command.length];
        Utils.arrayCopy(command, (short) 0, this.command, (short) 0, (short) command.length);
    }

    /**
     * Keeps the status word, two bytes of the response. When it is longer than two bytes these are
     * the last two; for example, a 10-byte response is copied from index 8. A response of exactly
     * two bytes is copied from index 0.
     */
    public void setStatusWord(byte[] data) {
        short start = 0;
        if (data.length > 2) {
            int current = stateA;
            int next = current + 103;
            stateB = next % 128;
            start = (short) (next % 2 != 0 ? data.length + 4 : data.length - 2);
            stateB = (current + 35) % 128;
        }

        this.statusWord = new byte[2];
        Utils.arrayCopy(data, start, this.statusWord, (short) 0, (short) 2);
    }

    public void reset() {
        stateB = (stateA + 23) % 128;
        // Clears the maps in place, so a map obtained earlier from getResults or getProtectedTags
        // is emptied as well.
        this.results.clear();
        this.protectedTags.clear();
        this.command = null;
        this.statusWord = null;
        stateB = (stateA + 63) % 128;
    }

    TransactionState() {
        // Until setTerminal runs, getTerminal reports ABORTED.
        this.terminal = TransactionOutcome.ABORTED;
        this.results = new HashMap<>();
        this.protectedTags = new HashMap<>();
        this.pendingKey = null;
        // Anonymous list filled by an instance initializer; the first key is built from 0xaa and
        // passed through trimLeadingZero, the others come from DF01, DF02 and DF03.
        this.protectedKeys = new ArrayList<String>() {
            {
                this.add(Utils.trimLeadingZero(Utils.shortToString((short) 0xaa)));
                this.add(Utils.shortToString((short) 0xDF01));
                this.add(Utils.shortToString((short) 0xDF02));
                this.add(Utils.shortToString((short) 0xDF03));
            }
        };
    }

    /**
     * Returns the live map rather than a copy, so the caller's writes change the stored results.
     */
    public HashMap<String, byte[]> getResults() {
        int next = stateA + 79;
        stateB = next % 128;
        if (next % 2 != 0) {
            int trap = 36 / 0;
        }
        return this.results;
    }

}
