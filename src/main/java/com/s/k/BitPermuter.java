/*
 * Reorders chars by the bits of permId: up to four chars whose bit equals targetBit fill slots 0
 * to 3 in order, and the others fill from slot 4 onward.
 */
package com.s.k;

public class BitPermuter {
  public int index;
  public int offset;

  /**
   * Six chars with permId 0b101 and targetBit 1 give c0,c2,c4,c5,c1,c3: once the tail is full,
   * leftover chars take the next front slot.
   */
  public static char[] permute(long permId, char[] chars, int targetBit) {
    char[] result = new char[chars.length];
    int matched = 0;
    int remaining = 4;

    for (int i = 0; i < chars.length; i++) {
      boolean bitSet = ((permId >>> i) & 1L) == targetBit;
      if (bitSet && matched < 4) {
        result[matched] = chars[i];
      } else if (remaining < result.length) {
        result[remaining] = chars[i];
        remaining++;
        continue; // matched is not advanced on this path
      } else {
        result[matched] = chars[i];
        // fall through to increment
      }
      matched++;
    }
    return result;
  }
}
