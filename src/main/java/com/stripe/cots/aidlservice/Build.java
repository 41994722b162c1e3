/*
 * Executes one instruction per call to execute, working over five parallel typed arrays of 28
 * slots that share a single top index, so a slot number means the same position in every array.
 * Slots from 12 upward also serve as fixed registers: objects in 12, 13, 16, 19, 20, 25, 26 and
 * 27, ints in 15, 17, 18, 22, 23 and 24, and longs in 14 and 21. Callers set the public constant
 * fields and argumentCount before running the opcodes that read them, and read results back from
 * objectResult, longResult, floatResult and flag. Opcode 2 moves readIndex to the base of the
 * argument block, and opcodes 3, 16, 51 and 132 then read from it upward.
 */
package com.stripe.cots.aidlservice;

/**
 * Small stack machine: each call to {@link #execute(int)} runs one instruction
 * against the int, long, float and object stacks.
 */
public class Build {
    /**
     * Int operand area and int registers in one array; because top indexes every array, pushes
     * that reach index 12 or more write over the register slots, and index 28 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int intStack[] = new int[28];
    /**
     * Long operands share top with the other arrays; slots 14 and 21 are saved and restored by
     * opcodes 47/48 and 119/120.
     */
    private final long longStack[] = new long[28];
    /**
     * Float operands are pushed only as 0.0F or floatConstant, compared by 134 and 141, and read
     * through readIndex by 132.
     */
    private final float floatStack[] = new float[28];
    private final double doubleStack[] = new double[28];
    /**
     * Object operands plus the object registers; pops write null into the vacated slot, so the
     * array keeps no reference to values that have left the stack.
     */
    private final Object objectStack[] = new Object[28];
    /**
     * Next free slot, shared by all five arrays; an opcode that pushes an int and then an object
     * uses consecutive indices in different arrays.
     */
    private int top;
    /**
     * Starts at -1, so running 3, 16, 51 or 132 before opcode 2 reads index -1 and throws
     * ArrayIndexOutOfBoundsException.
     */
    private int readIndex;
    /**
     * argumentCount is the block size dropped by opcode 2 and pushed by opcode 13; flag receives
     * the outcome of the test opcodes such as 5, 19, 23, 42, 59 and 85.
     */
    public int argumentCount,flag;
    /**
     * longResult is written only by opcode 51; longConstant is pushed by opcode 46.
     */
    public long longResult,longConstant;
    /**
     * floatConstant is pushed by opcode 133; floatResult is written by opcode 132.
     */
    public float floatConstant,floatResult;
    public double doubleResult,doubleConstant;
    /**
     * objectConstant is pushed by opcode 4 and becomes the sole stack entry after opcode 29;
     * objectResult is set by opcodes 3 and 12.
     */
    public Object objectConstant,objectResult;

    /**
     * Seeds object registers 12 and 13 and int slots 14 and 15 before any instruction runs; top
     * starts at 0, so operands grow upward from below these registers.
     */
    public Build(Object code, Object object, int firstInt, int secondInt) {
        this.objectStack[12] = code;
        this.objectStack[13] = object;
        this.intStack[14] = firstInt;
        this.intStack[15] = secondInt;
        // Both indices must be reset here; readIndex stays invalid until opcode 2 places it at the
        // start of an argument block.
        this.top = 0;
        this.readIndex = -1;
    }

    /**
     * Same as the four-argument form, but leaves int slots 14 and 15 at zero.
     */
    public Build(Object code, Object object) {
        this.objectStack[12] = code;
        this.objectStack[13] = object;
        this.top = 0;
        this.readIndex = -1;
    }

    /**
     * All registers start as null or zero; only top and readIndex are set.
     */
    public Build() {
        this.top = 0;
        this.readIndex = -1;
    }

    /**
     * Only object register 12 is seeded, which opcodes 1, 36, 37, 41 and 168 read.
     */
    public Build(Object code) {
        this.objectStack[12] = code;
        this.top = 0;
        this.readIndex = -1;
    }

    /** Runs one instruction; returns 0, or the opcode itself when it is not known. */
    public int execute(int opcode) {
        // Each handled case changes state and falls through to return 0; only the default branch
        // returns early, without touching any field.
        switch (opcode) {
            // Pushes a second reference to register 12; the register keeps its value, so it can be
            // pushed again later.
            case 1: {
                Object[] objectStack = this.objectStack;
                objectStack[this.top++] = objectStack[12];
                break;
            }
            // Drops argumentCount slots and points readIndex at the lowest of them, so the reads
            // start at the first pushed argument; e.g. top 5 with argumentCount 3 gives top 2 and
            // readIndex 2, reading slots 2, 3 and 4. A push made before those reads writes at
            // index 2 and overwrites the first unread argument.
            case 2:
                this.readIndex = this.top -= this.argumentCount;
                break;
            // Reads the object at readIndex, nulls that slot and advances the index; top is not
            // changed, because opcode 2 already lowered it.
            case 3: {
                Object[] objectStack = this.objectStack;
                int readIndex = this.readIndex;
                this.readIndex = readIndex + 1;
                Object value = objectStack[readIndex];
                objectStack[readIndex] = null;
                this.objectResult = value;
                break;
            }
            // Pushes whatever objectConstant holds at call time, so the caller must assign it
            // first.
            case 4:
                this.objectStack[this.top++] = this.objectConstant;
                break;
            // Pops an object and sets flag to 0 when it is non-null and to 1 when it is null;
            // opcode 42 uses the opposite encoding.
            case 5: {
                int newTop = this.top - 1;
                this.top = newTop;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[newTop];
                objectStack[newTop] = null;
                this.flag = value != null ? 0 : 1;
                break;
            }
            // Duplicates the top object; with top 0 it reads index -1 and throws.
            case 6: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                this.top = top + 1;
                objectStack[top] = objectStack[top - 1];
                break;
            }
            // Pops an object and discards it, clearing the slot.
            case 7: {
                int newTop = --this.top;
                this.objectStack[newTop] = null;
                break;
            }
            case 8:
                this.objectStack[this.top++] = null;
                break;
            // Pushes the literal 2 onto the int array; the object slot at the same index keeps its
            // earlier contents.
            case 9:
                this.intStack[this.top++] = 2;
                break;
            // Computes the remainder of the lower int by the upper one into the lower slot, then
            // drops both slots and nulls the object at the lower index, so the stack shrinks by
            // two; a zero divisor throws ArithmeticException before top reaches its final value.
            case 10: {
                int top = this.top;
                int newTop = this.top = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] % intStack[newTop];
                int lowerTop = this.top = top - 2;
                this.objectStack[lowerTop] = null;
                break;
            }
            // Does nothing and returns 0.
            case 11:
                break;
            // Moves the top object into objectResult and nulls its slot without lowering top, so
            // the depth still counts the now-empty slot.
            case 12: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                this.objectResult = value;
                break;
            }
            // Pushes the current argumentCount as an int, e.g. 3 after a caller sets argumentCount
            // to 3.
            case 13:
                this.intStack[this.top++] = this.argumentCount;
                break;
            // One of many single-literal pushes (also 9, 22, 25-28, 33, 34, 38, 55, 64, 65 and
            // others); each writes the int at top and increments top by one.
            case 14:
                this.intStack[this.top++] = 47;
                break;
            // Adds the top two ints, stores the sum in both slots, then pushes 128: for 5 and 3
            // the stack becomes 8, 8, 128 and grows by one.
            case 15: {
                int top = this.top;
                int last = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] + intStack[last];
                intStack[last] = intStack[top - 2];
                this.top = top + 1;
                intStack[top] = 128;
                break;
            }
            // Loads flag from the int at readIndex and advances it; unlike 24 it does not touch
            // top.
            case 16:
                this.flag = this.intStack[this.readIndex++];
                break;
            // Pops b and replaces a with a % b; Java keeps the dividend's sign, so -7 and 3 give
            // -1, and b = 0 throws ArithmeticException.
            case 17: {
                int top = this.top;
                int newTop = this.top = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] % intStack[newTop];
                break;
            }
            // Uses the free slot at top as scratch for the divisor 2 and replaces the top int with
            // its remainder: 7 gives 1, -7 gives -1. Depth is unchanged.
            case 18: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 2;
                intStack[top - 1] = intStack[top - 1] % intStack[top];
                break;
            }
            // Pops an int and sets flag to 0 when it is zero, 1 otherwise; opcode 23 reverses
            // this.
            case 19: {
                int newTop = --this.top;
                this.flag = this.intStack[newTop] == 0 ? 0 : 1;
                break;
            }
            // Adds 13 in place, using the slot just above the stack as scratch; that slot keeps 13
            // but stays outside the stack.
            case 20: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 13;
                intStack[top - 1] = intStack[top - 1] + intStack[top];
                break;
            }
            // Duplicates the top int into the next slot, so the stack grows by one.
            case 21: {
                int[] intStack = this.intStack;
                int top = this.top;
                this.top = top + 1;
                intStack[top] = intStack[top - 1];
                break;
            }
            case 22:
                this.intStack[this.top++] = 128;
                break;
            // Pops an int and sets flag to 0 for any nonzero value and 1 for zero.
            case 23: {
                int newTop = --this.top;
                this.flag = this.intStack[newTop] != 0 ? 0 : 1;
                break;
            }
            // Pops an int and copies it into flag unchanged, so any value, not just 0 or 1, can
            // reach the caller.
            case 24:
                this.flag = this.intStack[--this.top];
                break;
            case 25:
                this.intStack[this.top++] = 0;
                break;
            case 26:
                this.intStack[this.top++] = 1;
                break;
            case 27:
                this.intStack[this.top++] = 74;
                break;
            case 28:
                this.intStack[this.top++] = 88;
                break;
            // Nulls every object slot from top-1 down to 0, then leaves a stack of exactly one
            // entry, objectConstant; the int, long and float slots keep their old values but lie
            // outside or beneath the reset stack.
            case 29: {
                for (int index = this.top - 1; index >= 0; index--) {
                    this.objectStack[index] = null;
                }
                Object[] objectStack = this.objectStack;
                this.top = 1;
                objectStack[0] = this.objectConstant;
                break;
            }
            // Pushes two literal 2s, raising top by two.
            case 30: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 2;
                this.top = top + 2;
                intStack[top + 1] = 2;
                break;
            }
            // Adds 93 to the top int and duplicates the sum: 10 becomes 103, 103.
            case 31: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 93;
                intStack[top - 1] = intStack[top - 1] + intStack[top];
                this.top = top + 1;
                intStack[top] = intStack[top - 1];
                break;
            }
            // Replaces the top int with its remainder by 128 in place: 300 gives 44, -300 gives
            // -44.
            case 32: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 128;
                intStack[top - 1] = intStack[top - 1] % intStack[top];
                break;
            }
            case 33:
                this.intStack[this.top++] = 28;
                break;
            case 34:
                this.intStack[this.top++] = 51;
                break;
            // Clears the top object slot and writes int 0 in its place, then pushes another 0; one
            // object becomes two int zeros.
            case 35: {
                int top = this.top;
                int last = top - 1;
                this.objectStack[last] = null;
                int[] intStack = this.intStack;
                intStack[last] = 0;
                this.top = top + 1;
                intStack[top] = 0;
                break;
            }
            case 36: {
                int top = this.top;
                int last = top - 1;
                Object[] objectStack = this.objectStack;
                // Sets the top to null and pushes register 12 above it.
                objectStack[last] = null;
                this.top = top + 1;
                objectStack[top] = objectStack[12];
                break;
            }
            // Overwrites the top object with register 12 while keeping the depth; the null write
            // first is immediately replaced.
            case 37: {
                int top = this.top;
                int last = top - 1;
                Object[] objectStack = this.objectStack;
                objectStack[last] = null;
                objectStack[last] = objectStack[12];
                break;
            }
            case 38:
                this.intStack[this.top++] = 109;
                break;
            // Pops b and replaces a with a + b, wrapping on overflow: Integer.MAX_VALUE plus 1
            // gives Integer.MIN_VALUE.
            case 39: {
                int top = this.top;
                int newTop = this.top = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] + intStack[newTop];
                break;
            }
            // Keeps the top int and pushes its remainder by 128 above it, using the slot above
            // that for the divisor: 200 becomes 200, 72.
            case 40: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = intStack[top - 1];
                intStack[top + 1] = 128;
                int newTop = this.top = top + 1;
                intStack[top] %= intStack[newTop];
                break;
            }
            // Copies register 12 into register 16 by staging it in the free slot at top, which is
            // nulled again; the depth is unchanged.
            case 41: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                objectStack[top] = objectStack[12];
                Object value = objectStack[top];
                objectStack[top] = null;
                objectStack[16] = value;
                break;
            }
            // Pops an object and sets flag to 0 when it is null and 1 when it is not.
            case 42: {
                int newTop = this.top - 1;
                this.top = newTop;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[newTop];
                objectStack[newTop] = null;
                this.flag = value == null ? 0 : 1;
                break;
            }
            // Swaps the top two objects and then drops the new top, so the object below the top is
            // removed and the former top slides down: L, U becomes U.
            case 43: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                Object upper = objectStack[top - 1];
                objectStack[top - 1] = null;
                Object lower = objectStack[top - 2];
                objectStack[top - 2] = null;
                objectStack[top - 1] = lower;
                objectStack[top - 2] = upper;
                objectStack[this.top = top - 1] = null;
                break;
            }
            // Saves the top object in register 27 and then drops three slots, nulling each; the
            // two objects beneath are discarded.
            case 44: {
                int top = this.top;
                int last = top - 1;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[last];
                objectStack[last] = null;
                objectStack[27] = value;
                objectStack[top - 2] = null;
                objectStack[this.top = top - 3] = null;
                break;
            }
            // Pushes register 27, as stored by opcodes 44 and 76.
            case 45: {
                Object[] objectStack = this.objectStack;
                objectStack[this.top++] = objectStack[27];
                break;
            }
            // Pushes longConstant onto the long array at the shared top index.
            case 46:
                this.longStack[this.top++] = this.longConstant;
                break;
            // Pops a long into long register 14; opcode 48 pushes it back.
            case 47: {
                int newTop = --this.top;
                long[] longStack = this.longStack;
                longStack[14] = longStack[newTop];
                break;
            }
            case 48: {
                long[] longStack = this.longStack;
                longStack[this.top++] = longStack[14];
                break;
            }
            // Pops two longs and writes -1, 0 or 1 as an int into the lower slot: 5 against 9
            // gives -1, 9 against 9 gives 0.
            case 49: {
                int top = this.top;
                int newTop = this.top = top - 1;
                int[] intStack = this.intStack;
                long[] longStack = this.longStack;
                long left = longStack[top - 2];
                long right = longStack[newTop];
                intStack[top - 2] = left < right ? -1 : left == right ? 0 : 1;
                break;
            }
            // Pops the upper long and adds it into the lower one, wrapping on overflow.
            case 50: {
                int top = this.top;
                int newTop = this.top = top - 1;
                long[] longStack = this.longStack;
                longStack[top - 2] = longStack[top - 2] + longStack[newTop];
                break;
            }
            // Loads longResult from the long slot at readIndex and advances readIndex; the slot
            // itself is not cleared.
            case 51:
                this.longResult = this.longStack[this.readIndex++];
                break;
            // Pushes int 14 and then long 0 in the next slot, raising top by two across different
            // arrays.
            case 52: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 14;
                long[] longStack = this.longStack;
                this.top = top + 2;
                longStack[top + 1] = 0L;
                break;
            }
            // Pops b and replaces a with a - b: 10 and 3 give 7.
            case 53: {
                int top = this.top;
                int newTop = this.top = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] - intStack[newTop];
                break;
            }
            // Narrows the top int to a signed byte in place: 200 gives -56, 0x1FF gives -1, 127
            // stays 127.
            case 54: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top - 1] = (byte) intStack[top - 1];
                break;
            }
            case 55:
                this.intStack[this.top++] = 22;
                break;
            case 56:
                this.longStack[this.top++] = 0L;
                break;
            // Pushes int 47 and then long 0 above it, raising top by two.
            case 57: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 47;
                long[] longStack = this.longStack;
                this.top = top + 2;
                longStack[top + 1] = 0L;
                break;
            }
            // Adds the top two ints, narrows the sum to a signed byte in the lower slot and
            // overwrites the upper slot with 14: 100 and 100 give -56, 14.
            case 58: {
                int top = this.top;
                int last = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] + intStack[last];
                intStack[top - 2] = (byte) intStack[top - 2];
                intStack[last] = 14;
                break;
            }
            // Pops an int and sets flag to 0 when it is negative, 1 when it is zero or positive.
            case 59: {
                int newTop = --this.top;
                this.flag = this.intStack[newTop] < 0 ? 0 : 1;
                break;
            }
            // Copies the top object into register 13 without popping, so both hold the same
            // reference.
            case 60: {
                int top = this.top;
                int last = top - 1;
                Object[] objectStack = this.objectStack;
                objectStack[13] = objectStack[last];
                break;
            }
            // Pops the top object into register 13, nulling its stack slot.
            case 61: {
                int newTop = this.top - 1;
                this.top = newTop;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[newTop];
                objectStack[newTop] = null;
                objectStack[13] = value;
                break;
            }
            // Arithmetic shift right by 16 in place, keeping the sign: 0x12345678 gives 0x1234,
            // -65536 gives -1.
            case 62: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 16;
                intStack[top - 1] = intStack[top - 1] >> intStack[top];
                break;
            }
            // Same as 396 but leaves 16 in the upper slot: 3 and 4 become 7, 16.
            case 63: {
                int top = this.top;
                int last = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] + intStack[last];
                intStack[top - 2] = (byte) intStack[top - 2];
                intStack[last] = 16;
                break;
            }
            case 64:
                this.intStack[this.top++] = 27;
                break;
            case 65:
                this.intStack[this.top++] = 16;
                break;
            // Stores an element into an Object[]: reads array, int index and element from the
            // three top slots and lowers top by three before the store, so a ClassCastException,
            // ArrayIndexOutOfBoundsException or ArrayStoreException is thrown after the stack has
            // already shrunk.
            case 66: {
                int top = this.top;
                int base = top - 3;
                this.top = base;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[base];
                objectStack[base] = null;
                Object[] array = (Object[]) value;
                int index = this.intStack[top - 2];
                Object element = objectStack[top - 1];
                objectStack[top - 1] = null;
                array[index] = element;
                break;
            }
            // Pushes int 0 and then register 16 in the slot above, an index and value pair raising
            // top by two.
            case 67: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 0;
                Object[] objectStack = this.objectStack;
                this.top = top + 2;
                objectStack[top + 1] = objectStack[16];
                break;
            }
            // Copies the top int into int register 15 without popping it, then pushes 0.
            case 68: {
                int top = this.top;
                int last = top - 1;
                int[] intStack = this.intStack;
                intStack[15] = intStack[last];
                this.top = top + 1;
                intStack[top] = 0;
                break;
            }
            // Pushes 14 and 0, raising top by two.
            case 69: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 14;
                this.top = top + 2;
                intStack[top + 1] = 0;
                break;
            }
            // Adds 20 in place, using the free slot as scratch.
            case 70: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 20;
                intStack[top - 1] = intStack[top - 1] + intStack[top];
                break;
            }
            // Replaces the top int with itself shifted right by 6, then pops it and subtracts it
            // from the int below: 100 and 640 give 100 - 10 = 90.
            case 71: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 6;
                intStack[top - 1] = intStack[top - 1] >> intStack[top];
                int newTop = this.top = top - 1;
                intStack[top - 2] = intStack[top - 2] - intStack[newTop];
                break;
            }
            case 72:
                this.intStack[this.top++] = 21;
                break;
            case 73:
                this.intStack[this.top++] = 48;
                break;
            case 74:
                this.intStack[this.top++] = 45;
                break;
            // Writes null into the object slot at top and pushes int 0 above it, so the stack
            // grows by two with an empty object slot under the zero.
            case 75: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                objectStack[top] = null;
                int[] intStack = this.intStack;
                this.top = top + 2;
                intStack[top + 1] = 0;
                break;
            }
            // Pops the top object into register 27.
            case 76: {
                int newTop = this.top - 1;
                this.top = newTop;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[newTop];
                objectStack[newTop] = null;
                objectStack[27] = value;
                break;
            }
            // Replaces the top object with register 27 without changing the depth.
            case 77: {
                int top = this.top;
                int last = top - 1;
                Object[] objectStack = this.objectStack;
                objectStack[last] = null;
                objectStack[last] = objectStack[27];
                break;
            }
            // Copies register 13 into register 25 through the scratch slot at top, which is nulled
            // again; the stack is unchanged.
            case 78: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                objectStack[top] = objectStack[13];
                Object value = objectStack[top];
                objectStack[top] = null;
                objectStack[25] = value;
                break;
            }
            // Pushes register 25 and then int index 1, the object and index layout that opcodes 80
            // and 153 consume.
            case 79: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                objectStack[top] = objectStack[25];
                int[] intStack = this.intStack;
                this.top = top + 2;
                intStack[top + 1] = 1;
                break;
            }
            // Pops the int index and replaces the Object[] beneath it with the element at that
            // index; e.g. after 79 this loads element 1 of register 25. A non-array or
            // out-of-range index throws after top has dropped.
            case 80: {
                int top = this.top;
                int newTop = this.top = top - 1;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[top - 2];
                objectStack[top - 2] = null;
                objectStack[top - 2] = ((Object[]) value)[this.intStack[newTop]];
                break;
            }
            // Reads element 0 of the int[] at the top into the same int slot, then pops that int
            // into int register 18; net effect: one array popped, its first element saved in slot
            // 18.
            case 81: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 0;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                intStack[top - 1] = ((int[]) value)[intStack[top]];
                intStack[18] = intStack[this.top = top - 1];
                break;
            }
            // Copies register 13 into register 25 and also pushes it, so the stack grows by one.
            case 82: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                objectStack[top] = objectStack[13];
                Object value = objectStack[top];
                objectStack[top] = null;
                objectStack[25] = value;
                this.top = top + 1;
                objectStack[top] = value;
                break;
            }
            // Replaces the Object[] at the top with its element 0, using the free int slot as the
            // index; depth unchanged.
            case 83: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 0;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[top - 1] = ((Object[]) value)[intStack[top]];
                break;
            }
            // Pops an int index, replaces the int[] beneath it with the element at that index, and
            // also copies that value into int register 17.
            case 84: {
                int top = this.top;
                int newTop = this.top = top - 1;
                int[] intStack = this.intStack;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[top - 2];
                objectStack[top - 2] = null;
                intStack[top - 2] = ((int[]) value)[intStack[newTop]];
                intStack[17] = intStack[top - 2];
                break;
            }
            // Pops two ints and sets flag to 1 when they are equal and 0 when they differ.
            case 85: {
                int top = this.top;
                int newTop = this.top = top - 2;
                int[] intStack = this.intStack;
                this.flag = intStack[newTop] != intStack[top - 1] ? 0 : 1;
                break;
            }
            // Pushes int register 18, as set by opcode 81.
            case 86: {
                int[] intStack = this.intStack;
                intStack[this.top++] = intStack[18];
                break;
            }
            // Pushes register 13 twice, raising top by two.
            case 87: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                objectStack[top] = objectStack[13];
                this.top = top + 2;
                objectStack[top + 1] = objectStack[13];
                break;
            }
            // Copies the top object into register 25 without popping it.
            case 88: {
                int top = this.top;
                int last = top - 1;
                Object[] objectStack = this.objectStack;
                objectStack[25] = objectStack[last];
                break;
            }
            case 89:
                this.intStack[this.top++] = 9;
                break;
            // Replaces the int[] at the top with its element 0; the object slot is nulled and the
            // int slot takes the value, so depth stays the same.
            case 90: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 0;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                intStack[top - 1] = ((int[]) value)[intStack[top]];
                break;
            }
            // Stores the top object in register 13, keeps it on the stack and pushes a second
            // copy: X becomes X, X with register 13 equal to X.
            case 91: {
                int top = this.top;
                int last = top - 1;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[last];
                objectStack[last] = null;
                objectStack[13] = value;
                objectStack[last] = value;
                this.top = top + 1;
                objectStack[top] = objectStack[13];
                break;
            }
            // Saves the top object in register 25 while keeping it, then pushes int 9 as an index
            // for a later element load.
            case 92: {
                int top = this.top;
                int last = top - 1;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[last];
                objectStack[last] = null;
                objectStack[25] = value;
                objectStack[last] = value;
                int[] intStack = this.intStack;
                this.top = top + 1;
                intStack[top] = 9;
                break;
            }
            // Pops the index, loads the int[] element into the lower slot, then restores top and
            // writes 0 into the index slot: arr, i becomes arr[i], 0.
            case 93: {
                int top = this.top;
                int last = top - 1;
                this.top = last;
                int[] intStack = this.intStack;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[top - 2];
                objectStack[top - 2] = null;
                intStack[top - 2] = ((int[]) value)[intStack[last]];
                this.top = top;
                intStack[last] = 0;
                break;
            }
            // Copies the top object into register 19 without popping it.
            case 94: {
                int top = this.top;
                int last = top - 1;
                Object[] objectStack = this.objectStack;
                objectStack[19] = objectStack[last];
                break;
            }
            // Replaces the Object[] at the top with its element 2; opcodes 98, 106, 107, 116 and
            // 152 do the same for indices 3, 7, 8, 9 and 1.
            case 95: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 2;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[top - 1] = ((Object[]) value)[intStack[top]];
                break;
            }
            // Pushes register 19.
            case 96: {
                Object[] objectStack = this.objectStack;
                objectStack[this.top++] = objectStack[19];
                break;
            }
            // Pushes register 25.
            case 97: {
                Object[] objectStack = this.objectStack;
                objectStack[this.top++] = objectStack[25];
                break;
            }
            case 98: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 3;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[top - 1] = ((Object[]) value)[intStack[top]];
                break;
            }
            // Replaces the top object with register 19, then pushes register 13 above it, so the
            // stack grows by one.
            case 99: {
                int top = this.top;
                int last = top - 1;
                Object[] objectStack = this.objectStack;
                objectStack[last] = null;
                objectStack[last] = objectStack[19];
                this.top = top + 1;
                objectStack[top] = objectStack[13];
                break;
            }
            // Saves the top object in register 25 while keeping it, then pushes int 4.
            case 100: {
                int top = this.top;
                int last = top - 1;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[last];
                objectStack[last] = null;
                objectStack[25] = value;
                objectStack[last] = value;
                int[] intStack = this.intStack;
                this.top = top + 1;
                intStack[top] = 4;
                break;
            }
            // Pushes register 19, then stages register 13 in the next slot and moves it from there
            // into register 25; the net result is one push and register 25 equal to register 13.
            case 101: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                objectStack[top] = objectStack[19];
                objectStack[top + 1] = objectStack[13];
                int next = top + 1;
                this.top = next;
                Object value = objectStack[next];
                objectStack[next] = null;
                objectStack[25] = value;
                break;
            }
            // Pushes register 25 and int 5, raising top by two.
            case 102: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                objectStack[top] = objectStack[25];
                int[] intStack = this.intStack;
                this.top = top + 2;
                intStack[top + 1] = 5;
                break;
            }
            // Overwrites the top object with register 19, keeping the depth.
            case 103: {
                int top = this.top;
                int last = top - 1;
                Object[] objectStack = this.objectStack;
                objectStack[last] = null;
                objectStack[last] = objectStack[19];
                break;
            }
            // Pushes register 25 and int 6, raising top by two.
            case 104: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                objectStack[top] = objectStack[25];
                int[] intStack = this.intStack;
                this.top = top + 2;
                intStack[top + 1] = 6;
                break;
            }
            // Pops the top object into register 25.
            case 105: {
                int newTop = this.top - 1;
                this.top = newTop;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[newTop];
                objectStack[newTop] = null;
                objectStack[25] = value;
                break;
            }
            case 106: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 7;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[top - 1] = ((Object[]) value)[intStack[top]];
                break;
            }
            case 107: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 8;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[top - 1] = ((Object[]) value)[intStack[top]];
                break;
            }
            // Widens the top int to a long in the same slot and pushes int 32 above it, the
            // operand pair that opcode 109 shifts: 5 becomes long 5 and int 32.
            case 108: {
                long[] longStack = this.longStack;
                int top = this.top;
                int[] intStack = this.intStack;
                longStack[top - 1] = intStack[top - 1];
                this.top = top + 1;
                intStack[top] = 32;
                break;
            }
            // Shifts the long below by the int on top, using only the low six bits of the
            // distance: 5 shifted by 32 gives 21474836480. It then replaces the distance with int
            // register 18 and pushes int register 17, growing the stack by one.
            case 109: {
                int top = this.top;
                int last = top - 1;
                long[] longStack = this.longStack;
                long value = longStack[top - 2];
                int[] intStack = this.intStack;
                longStack[top - 2] = value << intStack[last];
                intStack[last] = intStack[18];
                this.top = top + 1;
                intStack[top] = intStack[17];
                break;
            }
            // Pops b, replaces a with b XOR a, then widens that int into the long slot at the same
            // index: 6 and 3 give 5 and 5L.
            case 110: {
                int top = this.top;
                int newTop = this.top = top - 1;
                int[] intStack = this.intStack;
                int left = intStack[top - 2];
                intStack[top - 2] = intStack[newTop] ^ left;
                this.longStack[top - 2] = intStack[top - 2];
                break;
            }
            // Pops the upper long and XORs it into the lower one.
            case 111: {
                int top = this.top;
                int newTop = this.top = top - 1;
                long[] longStack = this.longStack;
                long left = longStack[top - 2];
                longStack[top - 2] = longStack[newTop] ^ left;
                break;
            }
            // Widens the top int into the long slot at the same index with sign extension: -1
            // gives -1L; the int slot keeps its value.
            case 112: {
                long[] longStack = this.longStack;
                int top = this.top;
                longStack[top - 1] = this.intStack[top - 1];
                break;
            }
            // Writes null into the object slot at top, then pushes int register 17 above it,
            // raising top by two.
            case 113: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                objectStack[top] = null;
                int[] intStack = this.intStack;
                this.top = top + 2;
                intStack[top + 1] = intStack[17];
                break;
            }
            // Adds the top two ints into the lower slot and overwrites the upper with 1: 4 and 5
            // give 9, 1.
            case 114: {
                int top = this.top;
                int last = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] + intStack[last];
                intStack[last] = 1;
                break;
            }
            // Pushes register 13.
            case 115: {
                Object[] objectStack = this.objectStack;
                objectStack[this.top++] = objectStack[13];
                break;
            }
            case 116: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 9;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[top - 1] = ((Object[]) value)[intStack[top]];
                break;
            }
            // Replaces the int[] at the top with its element 0, then pushes 0, so the stack grows
            // by one.
            case 117: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 0;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                intStack[top - 1] = ((int[]) value)[intStack[top]];
                this.top = top + 1;
                intStack[top] = 0;
                break;
            }
            // Drops two object slots, nulling both.
            case 118: {
                int top = this.top;
                Object[] objectStack = this.objectStack;
                objectStack[top - 1] = null;
                objectStack[this.top = top - 2] = null;
                break;
            }
            // Pops a long into long register 21; opcode 120 pushes it back.
            case 119: {
                int newTop = --this.top;
                long[] longStack = this.longStack;
                longStack[21] = longStack[newTop];
                break;
            }
            case 120: {
                long[] longStack = this.longStack;
                longStack[this.top++] = longStack[21];
                break;
            }
            case 121:
                this.intStack[this.top++] = 14;
                break;
            // Pops b and shifts a right arithmetically by b; Java masks the distance to five bits,
            // so 33 acts as 1.
            case 122: {
                int top = this.top;
                int newTop = this.top = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] >> intStack[newTop];
                break;
            }
            // Shifts the top int right by 24, pops it and adds it into the int below: 1 and
            // 0x7F000000 give 1 + 127 = 128.
            case 123: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 24;
                intStack[top - 1] = intStack[top - 1] >> intStack[top];
                int newTop = this.top = top - 1;
                intStack[top - 2] = intStack[top - 2] + intStack[newTop];
                break;
            }
            // Pushes 46, 0 and 0, raising top by three.
            case 124: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 46;
                intStack[top + 1] = 0;
                this.top = top + 3;
                intStack[top + 2] = 0;
                break;
            }
            // Same as 396 but leaves 15 in the upper slot.
            case 125: {
                int top = this.top;
                int last = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] + intStack[last];
                intStack[top - 2] = (byte) intStack[top - 2];
                intStack[last] = 15;
                break;
            }
            // Compares the top long with 0L, using the free slot for the zero, and writes -1, 0 or
            // 1 into the int slot at the same index: -3L gives -1.
            case 126: {
                long[] longStack = this.longStack;
                int top = this.top;
                longStack[top] = 0L;
                int[] intStack = this.intStack;
                int last = top - 1;
                long left = longStack[top - 1];
                long right = longStack[top];
                intStack[last] = left < right ? -1 : left == right ? 0 : 1;
                break;
            }
            // Copies the top object into register 20 without popping it.
            case 127: {
                int top = this.top;
                int last = top - 1;
                Object[] objectStack = this.objectStack;
                objectStack[20] = objectStack[last];
                break;
            }
            // Pops the top object into register 20.
            case 128: {
                int newTop = this.top - 1;
                this.top = newTop;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[newTop];
                objectStack[newTop] = null;
                objectStack[20] = value;
                break;
            }
            // Pushes two int zeros.
            case 129: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 0;
                this.top = top + 2;
                intStack[top + 1] = 0;
                break;
            }
            // Subtracts the top int from the one below, narrows to a signed byte and overwrites
            // the top with 16: 10 and 300 give -290, which narrows to -34.
            case 130: {
                int top = this.top;
                int last = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] - intStack[last];
                intStack[top - 2] = (byte) intStack[top - 2];
                intStack[last] = 16;
                break;
            }
            // Pushes 0.0F onto the float array.
            case 131:
                this.floatStack[this.top++] = 0.0F;
                break;
            // Loads floatResult from the float slot at readIndex and advances readIndex.
            case 132:
                this.floatResult = this.floatStack[this.readIndex++];
                break;
            // Pushes floatConstant, which the caller assigns beforehand.
            case 133:
                this.floatStack[this.top++] = this.floatConstant;
                break;
            // Pops two floats and writes 1, 0 or -1 into the lower int slot; NaN fails both tests,
            // so any comparison involving NaN gives -1.
            case 134: {
                int top = this.top;
                int newTop = this.top = top - 1;
                int[] intStack = this.intStack;
                float[] floatStack = this.floatStack;
                float left = floatStack[top - 2];
                float right = floatStack[newTop];
                intStack[top - 2] = left > right ? 1 : left == right ? 0 : -1;
                break;
            }
            // Pushes 26 and 0, raising top by two.
            case 135: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 26;
                this.top = top + 2;
                intStack[top + 1] = 0;
                break;
            }
            // Narrows the top int to a signed byte, then pushes 16 and 0.
            case 136: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top - 1] = (byte) intStack[top - 1];
                intStack[top] = 16;
                this.top = top + 2;
                intStack[top + 1] = 0;
                break;
            }
            // Writes null into the object slot at top and pushes int 1 above it, raising top by
            // two.
            case 137: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                objectStack[top] = null;
                int[] intStack = this.intStack;
                this.top = top + 2;
                intStack[top + 1] = 1;
                break;
            }
            // Stores register 16 into element 0 of the Object[] at the top and pops that array;
            // the index 0 and the value are staged in the two slots above the stack, and both are
            // gone once the store completes.
            case 138: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 0;
                Object[] objectStack = this.objectStack;
                objectStack[top + 1] = objectStack[16];
                int last = top - 1;
                this.top = last;
                Object value = objectStack[last];
                objectStack[last] = null;
                Object[] array = (Object[]) value;
                int index = intStack[top];
                Object element = objectStack[top + 1];
                objectStack[top + 1] = null;
                array[index] = element;
                break;
            }
            // Copies the top int into int register 22 without popping it, then pushes 0.
            case 139: {
                int top = this.top;
                int last = top - 1;
                int[] intStack = this.intStack;
                intStack[22] = intStack[last];
                this.top = top + 1;
                intStack[top] = 0;
                break;
            }
            // Pushes int 14, int 0 and float 0.0F in three consecutive slots.
            case 140: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 14;
                intStack[top + 1] = 0;
                float[] floatStack = this.floatStack;
                this.top = top + 3;
                floatStack[top + 2] = 0.0F;
                break;
            }
            // Compares the top float with 0.0F in place, giving 1, 0 or -1: -0.0F counts as equal,
            // so it gives 0, and NaN gives -1.
            case 141: {
                float[] floatStack = this.floatStack;
                int top = this.top;
                floatStack[top] = 0.0F;
                int[] intStack = this.intStack;
                int last = top - 1;
                float left = floatStack[top - 1];
                float right = floatStack[top];
                intStack[last] = left > right ? 1 : left == right ? 0 : -1;
                break;
            }
            // Narrows the top int to a signed byte, then pushes 22.
            case 142: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top - 1] = (byte) intStack[top - 1];
                this.top = top + 1;
                intStack[top] = 22;
                break;
            }
            case 143:
                this.intStack[this.top++] = 24;
                break;
            case 144:
                this.intStack[this.top++] = 46;
                break;
            // Pushes 15, 0 and 0, raising top by three.
            case 145: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 15;
                intStack[top + 1] = 0;
                this.top = top + 3;
                intStack[top + 2] = 0;
                break;
            }
            // Pushes two null object slots; the second copies the first, which was just set to
            // null.
            case 146: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                objectStack[top] = null;
                this.top = top + 2;
                objectStack[top + 1] = objectStack[top];
                break;
            }
            // Drops three object slots, nulling each.
            case 147: {
                int top = this.top;
                Object[] objectStack = this.objectStack;
                objectStack[top - 1] = null;
                objectStack[top - 2] = null;
                objectStack[this.top = top - 3] = null;
                break;
            }
            // Pushes register 27 twice.
            case 148: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                objectStack[top] = objectStack[27];
                this.top = top + 2;
                objectStack[top + 1] = objectStack[27];
                break;
            }
            // Pushes register 20.
            case 149: {
                Object[] objectStack = this.objectStack;
                objectStack[this.top++] = objectStack[20];
                break;
            }
            // Pops the top object into register 26.
            case 150: {
                int newTop = this.top - 1;
                this.top = newTop;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[newTop];
                objectStack[newTop] = null;
                objectStack[26] = value;
                break;
            }
            // Pushes register 26.
            case 151: {
                Object[] objectStack = this.objectStack;
                objectStack[this.top++] = objectStack[26];
                break;
            }
            case 152: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 1;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[top - 1] = ((Object[]) value)[intStack[top]];
                break;
            }
            // Pops an int index and replaces the int[] beneath it with its element, like 598 but
            // without saving a copy in register 17.
            case 153: {
                int top = this.top;
                int newTop = this.top = top - 1;
                int[] intStack = this.intStack;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[top - 2];
                objectStack[top - 2] = null;
                intStack[top - 2] = ((int[]) value)[intStack[newTop]];
                break;
            }
            // Copies the top int into int register 24, then replaces the top object slot with
            // register 20; after this one index holds an int and an object at once.
            case 154: {
                int top = this.top;
                int last = top - 1;
                int[] intStack = this.intStack;
                intStack[24] = intStack[last];
                Object[] objectStack = this.objectStack;
                objectStack[last] = objectStack[20];
                break;
            }
            // Reads element 0 of the int[] at the top and pops it into int register 23, like 566
            // but targeting slot 23.
            case 155: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 0;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                intStack[top - 1] = ((int[]) value)[intStack[top]];
                intStack[23] = intStack[this.top = top - 1];
                break;
            }
            // Pushes int register 23.
            case 156: {
                int[] intStack = this.intStack;
                intStack[this.top++] = intStack[23];
                break;
            }
            // Pushes int register 24.
            case 157: {
                int[] intStack = this.intStack;
                intStack[this.top++] = intStack[24];
                break;
            }
            // Pushes register 20 twice.
            case 158: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                objectStack[top] = objectStack[20];
                this.top = top + 2;
                objectStack[top + 1] = objectStack[20];
                break;
            }
            // Saves the top object in register 20, keeps it, and pushes it again, so the stack
            // grows by one.
            case 159: {
                int top = this.top;
                int last = top - 1;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[last];
                objectStack[last] = null;
                objectStack[20] = value;
                objectStack[last] = value;
                this.top = top + 1;
                objectStack[top] = objectStack[20];
                break;
            }
            // Saves the top object in register 26 while keeping it, then pushes int 2.
            case 160: {
                int top = this.top;
                int last = top - 1;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[last];
                objectStack[last] = null;
                objectStack[26] = value;
                objectStack[last] = value;
                int[] intStack = this.intStack;
                this.top = top + 1;
                intStack[top] = 2;
                break;
            }
            // Shifts the top long left by 32 in place, staging 32 in the free int slot: 1L becomes
            // 4294967296L.
            case 161: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 32;
                long[] longStack = this.longStack;
                longStack[top - 1] = longStack[top - 1] << intStack[top];
                break;
            }
            // XORs the top int with int register 23 in place, staging the register value in the
            // free slot.
            case 162: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = intStack[23];
                int left = intStack[top - 1];
                intStack[top - 1] = intStack[top] ^ left;
                break;
            }
            // Nulls the top object slot without lowering top, so the depth still counts it.
            case 163: {
                int top = this.top;
                int last = top - 1;
                Object[] objectStack = this.objectStack;
                objectStack[last] = null;
                break;
            }
            // Copies the top object beneath the one under it and keeps it on top: L, U becomes U,
            // L, U, one slot deeper.
            case 164: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                this.top = top + 1;
                Object upper = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[top] = upper;
                Object lower = objectStack[top - 2];
                objectStack[top - 2] = null;
                objectStack[top - 1] = lower;
                objectStack[top - 2] = upper;
                break;
            }
            // Swaps the top two objects, then pushes int 0 and moves the upper object into the new
            // slot: L, U becomes U, then an empty object slot holding int 0, then L.
            case 165: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                Object upper = objectStack[top - 1];
                objectStack[top - 1] = null;
                Object lower = objectStack[top - 2];
                objectStack[top - 2] = null;
                objectStack[top - 1] = lower;
                objectStack[top - 2] = upper;
                int[] intStack = this.intStack;
                this.top = top + 1;
                intStack[top] = 0;
                Object moved = objectStack[top - 1];
                objectStack[top - 1] = null;
                objectStack[top] = moved;
                intStack[top - 1] = intStack[top];
                break;
            }
            // Duplicates the top object and pushes int 0 above the copy, raising top by two.
            case 166: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                objectStack[top] = objectStack[top - 1];
                int[] intStack = this.intStack;
                this.top = top + 2;
                intStack[top + 1] = 0;
                break;
            }
            // Swaps the top two objects.
            case 167: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                Object upper = objectStack[top - 1];
                objectStack[top - 1] = null;
                Object lower = objectStack[top - 2];
                objectStack[top - 2] = null;
                objectStack[top - 1] = lower;
                objectStack[top - 2] = upper;
                break;
            }
            // Pushes a null object slot and then register 12 above it.
            case 168: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                objectStack[top] = null;
                this.top = top + 2;
                objectStack[top + 1] = objectStack[12];
                break;
            }
            // Pushes two copies of the top int: x becomes x, x, x.
            case 169: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = intStack[top - 1];
                this.top = top + 2;
                intStack[top + 1] = intStack[top];
                break;
            }
            // Pops b and replaces a with a * b, wrapping on overflow: 65536 times 65536 gives 0.
            case 170: {
                int top = this.top;
                int newTop = this.top = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] * intStack[newTop];
                break;
            }
            // Swaps the top two ints.
            case 171: {
                int[] intStack = this.intStack;
                int top = this.top;
                int upper = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = upper;
                break;
            }
            // Multiplies the top two ints, then grows the stack by one, copying the third int and
            // the product above: c, a, b becomes c, a*b, c, a*b; e.g. 1, 2, 3 becomes 1, 6, 1, 6.
            case 172: {
                int top = this.top;
                int last = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] * intStack[last];
                this.top = top + 1;
                intStack[top] = intStack[top - 2];
                intStack[last] = intStack[top - 3];
                break;
            }
            // Negates the top int in place; Integer.MIN_VALUE stays the same because negation
            // wraps.
            case 173: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top - 1] = -intStack[top - 1];
                break;
            }
            // Pops b and replaces a with a OR b.
            case 174: {
                int top = this.top;
                int newTop = this.top = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] | intStack[newTop];
                break;
            }
            // Doubles the top int, then copies it beneath the two ints under it: p, q, x becomes
            // 2x, p, q, 2x; e.g. 1, 2, 5 becomes 10, 1, 2, 10.
            case 175: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 1;
                intStack[top - 1] = intStack[top - 1] << intStack[top];
                this.top = top + 1;
                int upper = intStack[top] = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = upper;
                break;
            }
            // Nulls the top object slot, negates the int below it, drops both and XORs that
            // negation into the third: a, b, obj becomes a ^ -b; e.g. 5 and 1 give -6.
            case 176: {
                int top = this.top;
                this.objectStack[top - 1] = null;
                int[] intStack = this.intStack;
                intStack[top - 2] = -intStack[top - 2];
                int newTop = this.top = top - 2;
                intStack[top - 3] = intStack[top - 3] ^ intStack[newTop];
                break;
            }
            // Negates the top int, XORs it into the one below, then copies that result beneath the
            // next two: p, q, a, b becomes a ^ -b, p, q, a ^ -b with the depth unchanged.
            case 177: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top - 1] = -intStack[top - 1];
                int last = top - 1;
                intStack[top - 2] = intStack[top - 2] ^ intStack[last];
                int upper = intStack[last] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = upper;
                break;
            }
            // Like 1382 but with AND: a, b, obj becomes a & -b; e.g. 12 and 4 give 12.
            case 178: {
                int top = this.top;
                this.objectStack[top - 1] = null;
                int[] intStack = this.intStack;
                intStack[top - 2] = -intStack[top - 2];
                int newTop = this.top = top - 2;
                intStack[top - 3] = intStack[top - 3] & intStack[newTop];
                break;
            }
            // Doubles the top int, pops it and adds it to the one below: 3 and 5 give 13.
            case 179: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 1;
                intStack[top - 1] = intStack[top - 1] << intStack[top];
                int newTop = this.top = top - 1;
                intStack[top - 2] = intStack[top - 2] + intStack[newTop];
                break;
            }
            // Duplicates the top two ints as a pair: a, b becomes a, b, a, b.
            case 180: {
                int[] intStack = this.intStack;
                int top = this.top;
                this.top = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                break;
            }
            // XORs the top two ints into the lower slot, then copies the result beneath the next
            // two: p, q, a, b becomes a^b, p, q, a^b.
            case 181: {
                int top = this.top;
                int last = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] ^ intStack[last];
                int upper = intStack[last] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = upper;
                break;
            }
            // Pops b and replaces a with a AND b.
            case 182: {
                int top = this.top;
                int newTop = this.top = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] & intStack[newTop];
                break;
            }
            // Pops b and shifts a left by b, with the distance masked to five bits, so 32 acts as
            // 0.
            case 183: {
                int top = this.top;
                int newTop = this.top = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] << intStack[newTop];
                break;
            }
            // Arithmetic shift right by 15 in place.
            case 184: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 15;
                intStack[top - 1] = intStack[top - 1] >> intStack[top];
                break;
            }
            // Duplicates the top pair and negates the new top: a, b becomes a, b, a, -b.
            case 185: {
                int[] intStack = this.intStack;
                int top = this.top;
                this.top = top + 2;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                intStack[top + 1] = -intStack[top + 1];
                break;
            }
            // Pops b and replaces a with a XOR b.
            case 186: {
                int top = this.top;
                int newTop = this.top = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] ^ intStack[newTop];
                break;
            }
            // Rotates the top three ints so the top moves to the bottom, then negates the new top,
            // without changing top: p, q, x becomes x, p, -q; e.g. 1, 2, 3 becomes 3, 1, -2. A
            // copy of x stays just above the stack.
            case 187: {
                int[] intStack = this.intStack;
                int top = this.top;
                int upper = intStack[top] = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = upper;
                this.objectStack[top] = null;
                intStack[top - 1] = -intStack[top - 1];
                break;
            }
            // Pops b and replaces a with a / b, truncating toward zero: -7 and 2 give -3; a zero
            // divisor throws ArithmeticException, and Integer.MIN_VALUE divided by -1 stays
            // Integer.MIN_VALUE.
            case 188: {
                int top = this.top;
                int newTop = this.top = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] / intStack[newTop];
                break;
            }
            // Keeps the pair and pushes their OR and then 1: a, b becomes a, b, a|b, 1.
            case 189: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                int next = top + 1;
                intStack[top] |= intStack[next];
                this.top = top + 2;
                intStack[next] = 1;
                break;
            }
            // Shifts the lower of the top two ints by the upper, then copies the result beneath
            // the next two: p, q, a, b becomes a<<b, p, q, a<<b.
            case 190: {
                int top = this.top;
                int last = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] << intStack[last];
                int upper = intStack[last] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = upper;
                break;
            }
            // Drops the object slot on top and the int under it, XORing that int into the third:
            // a, b, obj becomes a ^ b.
            case 191: {
                int top = this.top;
                this.objectStack[top - 1] = null;
                int newTop = this.top = top - 2;
                int[] intStack = this.intStack;
                intStack[top - 3] = intStack[top - 3] ^ intStack[newTop];
                break;
            }
            // Like 1347 with subtraction: c, a, b becomes c, a-b, c, a-b.
            case 192: {
                int top = this.top;
                int last = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] - intStack[last];
                this.top = top + 1;
                intStack[top] = intStack[top - 2];
                intStack[last] = intStack[top - 3];
                break;
            }
            // Drops an object slot and three ints' worth of depth: d, c, b, obj becomes d - (c ^
            // b).
            case 193: {
                int top = this.top;
                this.objectStack[top - 1] = null;
                int[] intStack = this.intStack;
                int left = intStack[top - 3];
                intStack[top - 3] = intStack[top - 2] ^ left;
                int newTop = this.top = top - 3;
                intStack[top - 4] = intStack[top - 4] - intStack[newTop];
                break;
            }
            // Swaps the top two ints, then pushes 21.
            case 194: {
                int[] intStack = this.intStack;
                int top = this.top;
                int upper = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = upper;
                this.top = top + 1;
                intStack[top] = 21;
                break;
            }
            // Negates the top int, ORs it into the one below and overwrites the top with 1: a, b
            // becomes a | -b, 1.
            case 195: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top - 1] = -intStack[top - 1];
                int last = top - 1;
                intStack[top - 2] = intStack[top - 2] | intStack[last];
                intStack[last] = 1;
                break;
            }
            // Copies the top int beneath the two below it: p, q, x becomes x, p, q, x.
            case 196: {
                int[] intStack = this.intStack;
                int top = this.top;
                this.top = top + 1;
                int upper = intStack[top] = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = upper;
                break;
            }
            // Negates the top int, pops it and XORs it into the one below: a, b becomes a ^ -b.
            case 197: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top - 1] = -intStack[top - 1];
                int newTop = this.top = top - 1;
                intStack[top - 2] = intStack[top - 2] ^ intStack[newTop];
                break;
            }
            // Pushes 1, then the previous top, then 1 again: x becomes x, 1, x, 1.
            case 198: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 1;
                this.top = top + 3;
                intStack[top + 2] = intStack[top];
                intStack[top + 1] = intStack[top - 1];
                break;
            }
            // Rotates the top three ints as in 1477, nulls the object slot just above, then pops
            // and ANDs: p, q, x becomes x, p & q.
            case 199: {
                int[] intStack = this.intStack;
                int top = this.top;
                int upper = intStack[top] = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = upper;
                this.objectStack[top] = null;
                int newTop = this.top = top - 1;
                intStack[top - 2] = intStack[top - 2] & intStack[newTop];
                break;
            }
            // Shifts the top int left by 1 in place: 7 becomes 14, and the sign bit can flip.
            case 200: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 1;
                intStack[top - 1] = intStack[top - 1] << intStack[top];
                break;
            }
            // Pops b and replaces a with the negation of a XOR b: 6 and 3 give -5.
            case 201: {
                int top = this.top;
                int newTop = this.top = top - 1;
                int[] intStack = this.intStack;
                int left = intStack[top - 2];
                intStack[top - 2] = intStack[newTop] ^ left;
                intStack[top - 2] = -intStack[top - 2];
                break;
            }
            // Keeps the top pair and pushes their AND above it: a, b becomes a, b, a&b.
            case 202: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                int next = this.top = top + 1;
                int left = intStack[top];
                intStack[top] = intStack[next] & left;
                break;
            }
            // Drops an object slot and combines three ints: d, c, b, obj becomes d + (c | b).
            case 203: {
                int top = this.top;
                this.objectStack[top - 1] = null;
                int[] intStack = this.intStack;
                int left = intStack[top - 3];
                intStack[top - 3] = intStack[top - 2] | left;
                int newTop = this.top = top - 3;
                intStack[top - 4] = intStack[top - 4] + intStack[newTop];
                break;
            }
            // Arithmetic shift right by 20 in place.
            case 204: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 20;
                intStack[top - 1] = intStack[top - 1] >> intStack[top];
                break;
            }
            // Negates the top int in place, then pushes -1.
            case 205: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top - 1] = -intStack[top - 1];
                this.top = top + 1;
                intStack[top] = -1;
                break;
            }
            // Subtracts the top int and then 1 from the one below, ending one slot lower: 10 and 3
            // give 6.
            case 206: {
                int top = this.top;
                int last = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] - intStack[last];
                intStack[last] = 1;
                int newTop = this.top = top - 1;
                intStack[top - 2] = intStack[top - 2] - intStack[newTop];
                break;
            }
            // Pushes 1 and then -1.
            case 207: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 1;
                this.top = top + 2;
                intStack[top + 1] = -1;
                break;
            }
            // Pops two ints, XORs them and subtracts that from the third: c, a, b becomes c - (a ^
            // b).
            case 208: {
                int top = this.top;
                int[] intStack = this.intStack;
                int left = intStack[top - 2];
                intStack[top - 2] = intStack[top - 1] ^ left;
                int newTop = this.top = top - 2;
                intStack[top - 3] = intStack[top - 3] - intStack[newTop];
                break;
            }
            // Subtracts the top int from the one below and overwrites the top with 1: a, b becomes
            // a - b, 1.
            case 209: {
                int top = this.top;
                int last = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] - intStack[last];
                intStack[last] = 1;
                break;
            }
            // Nulls the top object slot, ANDs the int below into the third, then leaves 1 above:
            // c, b, obj becomes c & b, 1.
            case 210: {
                int top = this.top;
                this.objectStack[top - 1] = null;
                int below = top - 2;
                int[] intStack = this.intStack;
                intStack[top - 3] = intStack[top - 3] & intStack[below];
                this.top = top - 1;
                intStack[below] = 1;
                break;
            }
            // Shifts the middle int left by the top one and adds the result to the third: c, a, b
            // becomes c + (a << b); e.g. 1, 1, 3 gives 9.
            case 211: {
                int top = this.top;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] << intStack[top - 1];
                int newTop = this.top = top - 2;
                intStack[top - 3] = intStack[top - 3] + intStack[newTop];
                break;
            }
            // Negates the top int, pops it and ANDs it into the one below: 12 and 4 give 12 & -4 =
            // 12.
            case 212: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top - 1] = -intStack[top - 1];
                int newTop = this.top = top - 1;
                intStack[top - 2] = intStack[top - 2] & intStack[newTop];
                break;
            }
            // Swaps the top two ints, then divides, so the former top is the dividend: a, b
            // becomes b / a; e.g. 2 and 10 give 5. A zero in the former second slot throws
            // ArithmeticException.
            case 213: {
                int[] intStack = this.intStack;
                int top = this.top;
                int upper = intStack[top - 1];
                intStack[top - 1] = intStack[top - 2];
                intStack[top - 2] = upper;
                int newTop = this.top = top - 1;
                intStack[top - 2] = intStack[top - 2] / intStack[newTop];
                break;
            }
            // Copies the top object into register 26 without popping it.
            case 214: {
                int top = this.top;
                int last = top - 1;
                Object[] objectStack = this.objectStack;
                objectStack[26] = objectStack[last];
                break;
            }
            // Multiplies the top two ints, pops one and swaps the product below the third: c, a, b
            // becomes a*b, c.
            case 215: {
                int top = this.top;
                int newTop = this.top = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] * intStack[newTop];
                int upper = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = upper;
                break;
            }
            // ANDs the top pair, copies the result beneath the next two, then drops the top and
            // nulls its object slot: p, q, a, b becomes a&b, p, q.
            case 216: {
                int top = this.top;
                int last = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] & intStack[last];
                int upper = intStack[last] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = upper;
                int newTop = this.top = top - 1;
                this.objectStack[newTop] = null;
                break;
            }
            // ORs the top pair, adds that to the third, then swaps with the fourth: d, c, a, b
            // becomes c + (a|b), d.
            case 217: {
                int top = this.top;
                int[] intStack = this.intStack;
                int left = intStack[top - 2];
                intStack[top - 2] = intStack[top - 1] | left;
                int newTop = this.top = top - 2;
                intStack[top - 3] = intStack[top - 3] + intStack[newTop];
                int upper = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = upper;
                break;
            }
            // Keeps the top pair and pushes a XOR the negated top: a, b becomes a, b, a ^ -b.
            case 218: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                intStack[top + 1] = -intStack[top + 1];
                int next = this.top = top + 1;
                int left = intStack[top];
                intStack[top] = intStack[next] ^ left;
                break;
            }
            // Drops the object slot on top and ANDs the int below into the third: a, b, obj
            // becomes a & b.
            case 219: {
                int top = this.top;
                this.objectStack[top - 1] = null;
                int newTop = this.top = top - 2;
                int[] intStack = this.intStack;
                intStack[top - 3] = intStack[top - 3] & intStack[newTop];
                break;
            }
            case 220:
                this.intStack[this.top++] = 23;
                break;
            // Adds the top pair, swaps the sum below the third and overwrites the top with 21: c,
            // a, b becomes a+b, c, 21 at the same depth.
            case 221: {
                int top = this.top;
                int last = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] + intStack[last];
                int upper = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = upper;
                intStack[last] = 21;
                break;
            }
            // Like 1742 but keeps the depth: p, q, a, b becomes a&b, p, q, a&b.
            case 222: {
                int top = this.top;
                int last = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] & intStack[last];
                int upper = intStack[last] = intStack[top - 2];
                intStack[top - 2] = intStack[top - 3];
                intStack[top - 3] = intStack[top - 4];
                intStack[top - 4] = upper;
                break;
            }
            // Negates the top int, pops it and ORs it into the one below: a, b becomes a | -b.
            case 223: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top - 1] = -intStack[top - 1];
                int newTop = this.top = top - 1;
                intStack[top - 2] = intStack[top - 2] | intStack[newTop];
                break;
            }
            case 224:
                this.intStack[this.top++] = -1;
                break;
            // XORs the top pair, subtracts that from the third, then leaves 1 above: c, a, b
            // becomes c - (a ^ b), 1.
            case 225: {
                int top = this.top;
                int[] intStack = this.intStack;
                int left = intStack[top - 2];
                intStack[top - 2] = intStack[top - 1] ^ left;
                int below = top - 2;
                intStack[top - 3] = intStack[top - 3] - intStack[below];
                this.top = top - 1;
                intStack[below] = 1;
                break;
            }
            // Subtracts the top int from the one below and XORs the difference into the third: c,
            // a, b becomes c ^ (a - b).
            case 226: {
                int top = this.top;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] - intStack[top - 1];
                int newTop = this.top = top - 2;
                intStack[top - 3] = intStack[top - 3] ^ intStack[newTop];
                break;
            }
            case 227:
                this.intStack[this.top++] = 18;
                break;
            // Keeps the top pair and pushes a AND the negated top: a, b becomes a, b, a & -b.
            case 228: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top + 1] = intStack[top - 1];
                intStack[top] = intStack[top - 2];
                intStack[top + 1] = -intStack[top + 1];
                int next = this.top = top + 1;
                int left = intStack[top];
                intStack[top] = intStack[next] & left;
                break;
            }
            // Drops the top object slot and negates the int beneath it.
            case 229: {
                int top = this.top;
                int newTop = this.top = top - 1;
                this.objectStack[newTop] = null;
                int[] intStack = this.intStack;
                intStack[top - 2] = -intStack[top - 2];
                break;
            }
            // ORs the top pair and adds the result to the third: c, a, b becomes c + (a | b).
            case 230: {
                int top = this.top;
                int[] intStack = this.intStack;
                int left = intStack[top - 2];
                intStack[top - 2] = intStack[top - 1] | left;
                int newTop = this.top = top - 2;
                intStack[top - 3] = intStack[top - 3] + intStack[newTop];
                break;
            }
            // Divides the lower int by the top one, then places 1 and -1 above the quotient: 7 and
            // 2 give 3, 1, -1. A zero divisor throws while top is already one lower.
            case 231: {
                int top = this.top;
                int last = top - 1;
                this.top = last;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] / intStack[last];
                intStack[last] = 1;
                this.top = top + 1;
                intStack[top] = -1;
                break;
            }
            // ORs the top pair into the lower slot and overwrites the top with 1.
            case 232: {
                int top = this.top;
                int last = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] | intStack[last];
                intStack[last] = 1;
                break;
            }
            // Pushes the result of 2 % 2, which is 0, using the slot above as scratch for the
            // divisor.
            case 233: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 2;
                intStack[top + 1] = 2;
                int next = this.top = top + 1;
                intStack[top] %= intStack[next];
                break;
            }
            // Computes the top int modulo 2 in place, then pops that slot and nulls its object, so
            // the stack shrinks by one.
            case 234: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 2;
                intStack[top - 1] = intStack[top - 1] % intStack[top];
                int newTop = this.top = top - 1;
                this.objectStack[newTop] = null;
                break;
            }
            // Adds the top pair and stores the sum in both slots: 4 and 5 give 9, 9.
            case 235: {
                int top = this.top;
                int last = top - 1;
                int[] intStack = this.intStack;
                intStack[top - 2] = intStack[top - 2] + intStack[last];
                intStack[last] = intStack[top - 2];
                break;
            }
            // Adds 31 in place, using the free slot as scratch.
            case 236: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 31;
                intStack[top - 1] = intStack[top - 1] + intStack[top];
                break;
            }
            // Duplicates the top int and pushes 128 above it: x becomes x, x, 128.
            case 237: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = intStack[top - 1];
                this.top = top + 2;
                intStack[top + 1] = 128;
                break;
            }
            // Pushes the result of 3 << 3, which is 24.
            case 238: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 3;
                intStack[top + 1] = 3;
                int next = this.top = top + 1;
                intStack[top] <<= intStack[next];
                break;
            }
            // Adds 5 in place and then duplicates the sum: 10 becomes 15, 15.
            case 239: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 5;
                intStack[top - 1] = intStack[top - 1] + intStack[top];
                this.top = top + 1;
                intStack[top] = intStack[top - 1];
                break;
            }
            case 240:
                this.intStack[this.top++] = 121;
                break;
            case 241: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 61;
                intStack[top - 1] = intStack[top - 1] + intStack[top];
                this.top = top + 1;
                intStack[top] = intStack[top - 1];
                break;
            }
            case 242:
                this.intStack[this.top++] = 79;
                break;
            case 243:
                this.intStack[this.top++] = 71;
                break;
            case 244:
                this.intStack[this.top++] = 82;
                break;
            case 245:
                this.intStack[this.top++] = 25;
                break;
            case 246:
                this.intStack[this.top++] = 83;
                break;
            // Copies the top object up one slot, reads it as int[] and writes its length into that
            // int slot, then resets top and nulls the copy; the depth is unchanged, so the length
            // sits in the free slot just above the stack. A null or non-int[] top throws.
            case 247: {
                Object[] objectStack = this.objectStack;
                int top = this.top;
                this.top = top + 1;
                objectStack[top] = objectStack[top - 1];
                int[] intStack = this.intStack;
                Object value = objectStack[top];
                objectStack[top] = null;
                intStack[top] = ((int[]) value).length;
                this.top = top;
                objectStack[top] = null;
                break;
            }
            // Adds 25 in place and then duplicates the sum.
            case 248: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 25;
                intStack[top - 1] = intStack[top - 1] + intStack[top];
                this.top = top + 1;
                intStack[top] = intStack[top - 1];
                break;
            }
            case 249:
                this.intStack[this.top++] = 75;
                break;
            case 250:
                this.intStack[this.top++] = 13;
                break;
            // Copies the top int into flag without popping it.
            case 251:
                this.flag = this.intStack[this.top - 1];
                break;
            // Pushes 24 divided by the top int, keeping the original: 5 becomes 5, 4. A zero top
            // throws ArithmeticException once top has already risen.
            case 252: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 24;
                intStack[top + 1] = intStack[top - 1];
                int next = this.top = top + 1;
                intStack[top] /= intStack[next];
                break;
            }
            case 253:
                this.intStack[this.top++] = 57;
                break;
            case 254:
                this.intStack[this.top++] = 33;
                break;
            // Clears the top object slot and writes int 2 in the same position, keeping the depth.
            case 255: {
                int top = this.top;
                int last = top - 1;
                this.objectStack[last] = null;
                int[] intStack = this.intStack;
                intStack[last] = 2;
                break;
            }
            // Adds 11 in place.
            case 256: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 11;
                intStack[top - 1] = intStack[top - 1] + intStack[top];
                break;
            }
            // Clears the top object slot and writes int 5 in the same position.
            case 257: {
                int top = this.top;
                int last = top - 1;
                this.objectStack[last] = null;
                int[] intStack = this.intStack;
                intStack[last] = 5;
                break;
            }
            case 258:
                this.intStack[this.top++] = 37;
                break;
            case 259:
                this.intStack[this.top++] = 101;
                break;
            case 260:
                this.intStack[this.top++] = 53;
                break;
            // Adds 45 in place.
            case 261: {
                int[] intStack = this.intStack;
                int top = this.top;
                intStack[top] = 45;
                intStack[top - 1] = intStack[top - 1] + intStack[top];
                break;
            }
            // Replaces the int[] at the top with its length, clearing the object slot; a null top
            // throws NullPointerException.
            case 262: {
                int[] intStack = this.intStack;
                int top = this.top;
                Object[] objectStack = this.objectStack;
                Object value = objectStack[top - 1];
                objectStack[top - 1] = null;
                intStack[top - 1] = ((int[]) value).length;
                break;
            }
            // An unknown opcode changes no state and is echoed back; since opcode 0 has no case,
            // execute(0) returns 0, the same value a handled opcode returns.
            default:
                return opcode;
        }
        // Every handled opcode ends here, so callers read results from the public fields, not from
        // this return value.
        return 0;
    }
}
