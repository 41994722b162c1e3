/*
 * Feeds opcode sequences to Build.execute one at a time, expecting 0 from each, then reads the
 * flag or a result field. Arithmetic, long and float stacks, a long register, array identity,
 * division and the return of an unknown opcode are covered.
 */
package com.stripe.cots.aidlservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** Short programs for the stack machine, checked against what its comments state. */
public class BuildTest {
    /**
     * A nonzero return fails the run at the opcode that produced it.
     */
    private static Build run(Build machine, int... program) {
        for (int opcode : program) {
            assertEquals(0, machine.execute(opcode));
        }
        return machine;
    }

    @Test
    public void intConstantsAndArithmetic() {
        assertEquals(49, run(new Build(), 9, 14, 39, 24).flag);  // 2 + 47
        assertEquals(94, run(new Build(), 9, 14, 170, 24).flag); // 2 * 47
        // Pushing 47 before 2 and getting 45 shows opcode 53 subtracts the top from the value
        // below it.
        assertEquals(45, run(new Build(), 14, 9, 53, 24).flag);  // 47 - 2
    }

    @Test
    public void longAndFloatStacks() {
        Build machine = new Build();
        machine.longConstant = 5;
        machine.argumentCount = 1;
        // Two pushes of the constant 5 give 10, so opcode 50 adds longs; opcode 51 is preceded by
        // 2, which it needs.
        assertEquals(10, run(machine, 46, 46, 50, 2, 51).longResult);

        Build compare = new Build();
        compare.longConstant = 5;
        run(compare, 46);
        // Changing the constant between two runs on one machine puts 5 and then 9 on its long
        // stack, so that stack survives between run calls.
        compare.longConstant = 9;
        assertEquals(-1, run(compare, 46, 49, 24).flag); // [5L, 9L] leaves -1

        Build floats = new Build();
        floats.floatConstant = 1.5F;
        floats.argumentCount = 1;
        // Equal floats compare to 0; the same machine then runs a second program that returns 1.5
        // through floatResult.
        assertEquals(0, run(floats, 133, 133, 134, 24).flag);
        assertEquals(1.5F, run(floats, 133, 2, 132).floatResult, 0F);
    }

    @Test
    public void longRegisterKeepsWhatIsStored() {
        Build machine = new Build();
        machine.longConstant = 42;
        machine.argumentCount = 1;
        run(machine, 46, 47);
        // Zeroing the constant after opcode 47 stored 42 proves that opcode 48 reloads the stored
        // value, not the constant.
        machine.longConstant = 0;
        assertEquals(42, run(machine, 48, 2, 51).longResult);
    }

    @Test
    public void arrayLengthAndDivisionReadTheTop() {
        int[] array = new int[3];
        // The result must be the very array passed in, checked by identity.
        assertSame(array, run(new Build(array), 1, 247, 12).objectResult);
        assertEquals(12, run(new Build(), 9, 252, 24).flag); // 24 / 2
    }

    @Test
    public void unknownOpcodeComesBackAndReadsNeedOpcodeTwo() {
        // An opcode with no case comes back as the return value instead of 0.
        assertEquals(1000, new Build().execute(1000));
        // Opcode 51 without a preceding opcode 2 throws ArrayIndexOutOfBoundsException.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new Build().execute(51));
    }
}
