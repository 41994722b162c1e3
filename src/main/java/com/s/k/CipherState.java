package com.s.k;

public class CipherState {
    public int tracker;
    public int left;
    public int right;

    // round function: combines four S-box lookups selected by the bytes of state
    public static int mix(int state) {
        int[][] T = SboxStore.Current.sboxes;
        return ((T[0][(state >>> 24) & 0xFF] + T[1][(state >>> 16) & 0xFF])
                ^ T[2][(state >>> 8) & 0xFF]) + T[3][state & 0xFF];
    }

    public static void expandKey(int[] board) {
        for (int i = 0; i < board.length / 2; i++) {
            int index = board[i];
            board[i] = board[board.length - i - 1];
            board[board.length - i - 1] = index;
        }
    }

}
