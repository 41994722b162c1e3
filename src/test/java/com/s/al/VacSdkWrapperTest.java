/*
 * Runs VacSdkWrapper.performTransaction against a ContactlessCard built with the identifier below,
 * feeding it the shared SessionStore's data map. Each test seeds an amount under 9F02 and a type
 * under 009C, sometimes a limit under DF01, then reads the outcome, the results map and the
 * protected tags. The cases cover a completed payment, which type bytes run, an absent or refusing
 * card, the default limit, the verification chosen above the limit, and clearing between runs.
 */
package com.s.al;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A contactless transaction through VacSdkWrapper, with the card and the kernel from stubs/. */
@RunWith(RobolectricTestRunner.class)
public class VacSdkWrapperTest {
    private static final byte[] AID = {(byte) 0xA0, 0, 0, 0, 0x03, 0x10, 0x10};
    /**
     * Six bytes of 0x99, expected in DF01 when no limit was seeded.
     */
    private static final byte[] DEFAULT_LIMIT = {(byte) 0x99, (byte) 0x99, (byte) 0x99, (byte) 0x99, (byte) 0x99, (byte) 0x99};

    /**
     * The live map inside SessionStore, so writes here reach performTransaction and what it writes
     * back shows up here.
     */
    private HashMap<String, byte[]> data;
    private final ContactlessCard card = new ContactlessCard(AID);

    @Before
    public void setUp() {
        data = SessionStore.getInstance().getData();
        // Cleared first so a DF01 or other entry left by an earlier test cannot leak into this
        // one.
        data.clear();
        data.put("9F02", new byte[]{0, 0, 0, 0, 0x10, 0x00});
        // The type byte the type test varies: 0x00 and 0x20 complete, 0x01 aborts.
        data.put("009C", new byte[]{0x00});
    }

    /**
     * Fetches the wrapper for the Robolectric application each time and hands it the same store
     * whose map the tests edit.
     */
    private TransactionState run(CardChannel channel) {
        return VacSdkWrapper.getInstance(RuntimeEnvironment.getApplication())
                .performTransaction(channel, SessionStore.getInstance());
    }

    @Test
    public void contactlessPaymentCompletes() {
        // Limit above the amount: in the low bytes 0x50 exceeds the amount's 0x10, so no PIN
        // should be asked.
        data.put("DF01", new byte[]{0, 0, 0, 0, 0x50, 0x00});
        TransactionState state = run(card);
        assertEquals(TransactionOutcome.COMPLETED, state.getTerminal());
        assertArrayEquals(data.get("9F02"), state.getResults().get("9F02"));
        assertEquals(0x6F, state.getResults().get("006F")[0]);
        assertArrayEquals(data.get("DF01"), state.getProtectedTags().get("DF01"));
        // DF03 is the tag bytes DF 03, a length of 1 and the CVM code; 0x1F matches
        // CvmResult.CVM_NOT_REQUIRED.
        assertArrayEquals(new byte[]{(byte) 0xDF, 0x03, 1, 0x1F}, state.getProtectedTags().get("DF03"));
    }

    @Test
    public void onlyPaymentAndRefundTypesRun() {
        // Type 0x20 completes like 0x00.
        data.put("009C", new byte[]{0x20});
        assertEquals(TransactionOutcome.COMPLETED, run(card).getTerminal());
        // Type 0x01 aborts before any CVM is chosen, so DF03 stays absent.
        data.put("009C", new byte[]{0x01});
        TransactionState state = run(card);
        assertEquals(TransactionOutcome.ABORTED, state.getTerminal());
        assertNull(state.getProtectedTags().get("DF03"));
    }

    @Test
    public void cardAbsentOrRefusingEndsTheRun() {
        card.setPresent(false);
        assertEquals(TransactionOutcome.SELECTAGAIN, run(card).getTerminal());
        // Present but answering every command with status 6A 82, which the test expects to end as
        // DECLINED rather than SELECTAGAIN.
        CardChannel refusing = new CardChannel() {
            @Override
            public boolean isCardPresent() {
                return true;
            }

            @Override
            public byte[] exchange(byte[] apdu) {
                return new byte[]{0x6A, (byte) 0x82};
            }
        };
        assertEquals(TransactionOutcome.DECLINED, run(refusing).getTerminal());
    }

    @Test
    public void missingLimitGetsTheDefaultWhichStaysInTheSession() {
        // No DF01 was seeded, so the run must write the default into the shared map as well as
        // into the protected tags.
        TransactionState state = run(card);
        assertArrayEquals(DEFAULT_LIMIT, data.get("DF01"));
        assertArrayEquals(DEFAULT_LIMIT, state.getProtectedTags().get("DF01"));
    }

    @Test
    public void amountAboveTheLimitAsksForOnlinePin() {
        // Low bytes 0x09 0x99 are below the amount's 0x10 0x00, so the CVM byte becomes 0x02,
        // CvmResult.ONLINE_PIN.
        data.put("DF01", new byte[]{0, 0, 0, 0, 0x09, (byte) 0x99});
        assertArrayEquals(new byte[]{(byte) 0xDF, 0x03, 1, 0x02}, run(card).getProtectedTags().get("DF03"));
    }

    @Test
    public void secondTransactionStartsFromClearedResults() {
        // The first run must yield results, so the empty map after the second run proves clearing
        // rather than a map that is always empty.
        assertFalse(run(card).getResults().isEmpty());
        // The absent card ends the second run early, yet its results must still start empty and
        // carry no DF03.
        card.setPresent(false);
        TransactionState state = run(card);
        assertTrue(state.getResults().isEmpty());
        assertNull(state.getProtectedTags().get("DF03"));
    }
}
