/*
 * Keeps one lazily created shared map from string keys to byte arrays, reached through getInstance
 * and then getData. The map is handed out by reference, so every caller reads and writes the same
 * entries; the wrapper reads transaction inputs from it and may add a DF01 entry.
 */
package com.s.al;

import java.util.HashMap;

public class SessionStore {
    private HashMap<String, byte[]> data;
    private static SessionStore instance;

    // Scrambling counters; some branches taken on their parity throw
    private static int stateA = 0;
    private static int stateB = 115;

    static {
        if (stateB % 2 == 0) {
            throw null;
        }
    }

    private SessionStore() {
        this.data = new HashMap<>();
    }

    public static SessionStore getInstance() {
        stateA = (stateB + 51) % 128;
        if (instance == null) {
            instance = new SessionStore();
        }
        SessionStore current = instance;
        stateB = (stateA + 15) % 128;
        return current;
    }

    public HashMap<String, byte[]> getData() {
        HashMap<String, byte[]> ref = this.data;
        int next = stateA + 65;
        stateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return ref;
    }

}
