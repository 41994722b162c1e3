package com.s.k;

public class BitPermuter {
  public int index;
  public int offset;

  public static char[] permute(long permId, char[] gate, int targetBit) {
    char[] result = new char[gate.length];
    int matched = 0;
    int remaining = 4;

    for (int i = 0; i < gate.length; i++) {
      boolean bitSet = ((permId >>> i) & 1L) == targetBit;
      if (bitSet && matched < 4) {
        result[matched] = gate[i];
      } else if (remaining < result.length) {
        result[remaining] = gate[i];
        remaining++;
        continue; // matched is not advanced on this path
      } else {
        result[matched] = gate[i];
        // fall through to increment
      }
      matched++;
    }
    return result;
  }
}
