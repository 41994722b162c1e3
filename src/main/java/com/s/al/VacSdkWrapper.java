/*
 * Runs a payment through the VAC thin client over a caller-supplied CardChannel and turns the
 * result into a TransactionState. getInstance builds one shared wrapper that keeps the Context and
 * initializes the client. performTransaction clears the client's data, resets the shared state,
 * and builds a Transaction from SessionStore entries. It starts that transaction, then reads cvm,
 * resultTlv and finalStatus back into the state. During the run the inner Reader relays each
 * command through the card channel and records it. On failure the outcome becomes ABORTED and the
 * exception goes to a Throwable method named by a decoded string.
 */
package com.s.al;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;

import com.s.reflect.ReflectionSupport;
import com.s.support.IndexHolder;
import com.visa.vac.tc.VACThinClient;
import com.visa.vac.tc.emvconverter.EmvReader;
import com.visa.vac.tc.emvconverter.Transaction;
import com.visa.vac.tc.emvconverter.Utils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

// A class that wraps the VAC thin client SDK
public class VacSdkWrapper {
    private static final String TAG = VacSdkWrapper.class.getSimpleName();

    /**
     * Set on each performTransaction call and read by Reader; it stays set after the call returns.
     */
    private CardChannel cardChannel;

    private static HashMap<String, byte[]> sdkMap;

    private static VacSdkWrapper instance = null;

    /**
     * Shared with Reader, which writes every command and status word into it; assigned at the
     * start of each performTransaction.
     */
    private static TransactionState transactionState = null;


    /**
     * Maps the client's final status string to an outcome; TERMINATED becomes ABORTED and TRYAGAIN
     * becomes SELECTAGAIN. An unknown or null status yields null, which setTerminal then stores.
     */
    private static final HashMap<String, TransactionOutcome> statusMap = new HashMap<String, TransactionOutcome>() {
        {
            this.put("COMPLETED", TransactionOutcome.COMPLETED);
            this.put("TERMINATED", TransactionOutcome.ABORTED);
            this.put("DECLINED", TransactionOutcome.DECLINED);
            this.put("TRYAGAIN", TransactionOutcome.SELECTAGAIN);
            this.put("TRYNEXT", TransactionOutcome.TRYNEXT);
        }
    };

    /**
     * Maps the client's cvm string to a CvmResult whose code becomes the DF03 value; an unlisted
     * string yields null, so getCode throws and control reaches the catch block.
     */
    private static final HashMap<String, CvmResult> cvmMap = new HashMap<String, CvmResult>() {
        {
            this.put("CVMNotRequired", CvmResult.CVM_NOT_REQUIRED);
            this.put("CVMSignature", CvmResult.SIGNATURE);
            this.put("CVMOnlinePIN", CvmResult.ONLINE_PIN);
            this.put("CVMDeclined", CvmResult.CVM_DECLINED);
        }
    };


    /**
     * Written by the constructor, so only the context from the first getInstance call is kept and
     * later passed to startTransaction.
     */
    private static Context appContext = null;



    // Scrambling counters; some branches taken on their parity throw
    private static int stateC = 0;
    private static int stateD = 1;

    static {
        initKeys();
        int next = stateD + 37;
        stateC = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Creates the single instance on first use; later calls ignore their context argument.
     */
    public static VacSdkWrapper getInstance(Context context) {
        int next = stateC + 15;
        stateD = next % 128;
        if (next % 2 == 0) {
            int trap = 50 / 0;
        }
        if (instance == null){
            instance = new VacSdkWrapper(context);
        }
        next = stateD + 35;
        stateC = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return instance;
    }
    /**
     * Source table and key for decodeString, filled once by initKeys from the static initializer.
     */
    private static char[] keyChars;
    private static long key;
    static void initKeys()
    {
        keyChars = new char[] {'\u2218', '\u8b8f', '\u712b', '\udeb9', '\u8448', '\u6dd2', '\udb62', '\u811a',
                '\u6ea3', '\ud43e', '\ubdee', '\u6b7d', '\ud0f5', '\ube9a', '\u642b',
                };
        key = 4864792287053057021L;
    }
    public TransactionState performTransaction(CardChannel cardChannel, SessionStore sessionStore)  {

        // Cleared here and again after the try block, so data from one run is gone before the next
        // begins and again once this one returns.
        VACThinClient.getInstance().clearInternalData();
        this.cardChannel = cardChannel;
        HashMap<String, byte[]>  data = SessionStore.getInstance().getData();
        transactionState = TransactionState.getInstance();
        // Reset before Reader records anything, so the command, status word and result maps hold
        // only this run; the outcome keeps its old value until setTerminal below.
        transactionState.reset();
        try {
            Transaction transaction = new Transaction();
            // The amount comes from tag 9F02, converted to a hex string.
            transaction.amount = Utils.getHexString(data.get(Utils.shortToString((short) 0x9F02)));
            // Null when the type entry is missing or its first byte is neither 0x00 nor 0x20.
            transaction.transactionType = this.transactionTypeOf(data);
            transaction.emvReader = new Reader();

            // When DF01 is absent, a fixed six-byte value is written into the shared session map
            // itself, so it stays for later transactions and is also passed to the client.
            if (data.get(Utils.shortToString((short) 0xDF01)) == null) {
                data.put(Utils.shortToString((short) 0xDF01), new byte[]{(byte) 0x99, (byte) 0x99, (byte) 0x99, (byte) 0x99, (byte) 0x99, (byte) 0x99});
            }

            // The client receives a copy of the session entries in an ArrayMap, so entries it adds
            // or removes do not reach SessionStore.
            VACThinClient.getInstance().startTransaction(appContext, transaction, new Callback(), this.toArrayMap(data));

            // DF03 is stored as a TLV built from the CVM code, or as null when no CVM was set;
            // storeEntries files it under protectedTags because DF03 is a protected key.
            if (transaction.cvm != null) {
                byte[] cvmTlv = Utils.toTlv(Utils.shortToString((short) 0xDF03),
                        new byte[]{cvmMap.get(transaction.cvm).getCode()});
                stateD = (stateC + 117) % 128;
                transaction.resultTlv.put(Utils.shortToString((short) 0xDF03), cvmTlv);
            }
            else {
                stateD = (stateC + 87) % 128;
                transaction.resultTlv.put(Utils.shortToString((short) 0xDF03), null);
            }

            // DF01 is copied as the bare session value, unlike DF03, which is built with toTlv,
            // and it also lands in protectedTags.
            transaction.resultTlv.put(Utils.shortToString((short) 0xDF01), SessionStore.getInstance().getData().get(Utils.shortToString((short) 0xDF01)));
            transactionState.storeEntries(transaction.resultTlv);
            // The outcome is set last; if anything earlier throws, the catch block sets ABORTED
            // instead, and entries already stored remain.
            transactionState.setTerminal(statusMap.get(transaction.finalStatus));
        } catch (Exception e) {
            transactionState = TransactionState.getInstance();
            transactionState.setTerminal(TransactionOutcome.ABORTED);
            // If the reflected call throws, its cause propagates out of performTransaction
            // unchecked.
            invokeEncodedMethod(e);
        }
        VACThinClient.getInstance().clearInternalData();
        // This is the shared instance, so the next call's reset clears what the caller is holding.
        return transactionState;
    }

    private VacSdkWrapper(Context context) {
        // Stored before init, so the context is kept even if init throws; a failure there leaves
        // sdkMap unfilled.
        appContext = context;
        try {
            VACThinClient.getInstance().init(context, "", "", null);
            sdkMap = new HashMap<>();
            sdkMap.put(Utils.shortToString((short) 0xDF02), TransactionCodes.getCodes());
        } catch (Exception e) {
            invokeEncodedMethod(e);
        }
    }

    /**
     * Handed to startTransaction; its handlers only advance this class's own counters and never
     * touch the transaction or the shared state.
     */
    final class Callback implements VACThinClient.TransactionCallback {
        private static int stateA = 1;
        private static int stateB = 0;
        @Override
        public final void onProgress(int state, Transaction transaction) {
            int next = stateB + 25;
            stateA = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        }

        @Override
        public final void onCVM(int cvm, Transaction transaction) {
            stateB = (stateA + 33) % 128;
        }

        @Override
        public final void onFailure(int failureType, Transaction transaction) {
            stateB = (stateA + 39) % 128;
        }

        @Override
        public final void onComplete(int complete, Transaction transaction) {
            int next = stateA + 53;
            stateB = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }
    }

    /**
     * EmvReader given to the client; it reports interface type 1 and forwards card presence and
     * each command to the wrapper's current cardChannel.
     */
    final class Reader extends EmvReader {

        private static int stateA = 0;
        private static int stateB = 1;

        @Override
        public final void updateActivity(Activity activity) {
            int next = stateB + 39;
            stateA = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }

        @Override
        public final boolean start() {
            int next = stateA + 69;
            stateB = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return true;
        }

        @Override
        public final void stop() {
            stateB = (stateA + 97) % 128;
        }

        @Override
        public final int getInterfaceType() {
            int next = stateA + 59;
            stateB = next % 128;
            if (next % 2 == 0) {
                int trap = 32 / 0;
            }
            return 1;
        }

        @Override
        public final int getActiveInterface() {
            stateB = (stateA + 13) % 128;
            stateA = (stateB + 53) % 128;
            return 1;
        }

        @Override
        public final boolean isCardPresent() {
            int next = stateA + 7;
            stateB = next % 128;
            if (next % 2 == 0) {
                cardChannel.isCardPresent();
                throw null;
            }
            // Delegates to the card channel that performTransaction set.
            boolean present = cardChannel.isCardPresent();
            stateA = (stateB + 97) % 128;
            return present;
        }

        @Override
        public final byte[] sendAndReceive(byte[] data) {

            int next = stateA + 73;
            stateB = next % 128;
            // The command is recorded before the exchange and the status word after it, so the
            // state ends up holding the last command and its response's status word.
            transactionState.setCommand(data);
            byte[] resp = cardChannel.exchange(data);
            // A null response throws when setStatusWord reads its length.
            transactionState.setStatusWord(resp);
            if (next % 2 == 0) {
                throw null;
            }
            next = stateB + 91;
            stateA = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return resp;
        }

        @Override
        public final void sendCancel() {
            int next = stateB + 17;
            stateA = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }

    }

    /**
     * Looks for the type under tag 9C first, then under a second key built with trimLeadingZero.
     * Only first bytes 0x00 (Payment) and 0x20 (Refund) are named; for example, {0x20} gives
     * Refund and {0x01} gives null.
     */
    private String transactionTypeOf(HashMap<String, byte[]> data) {
        stateC = (stateD + 1) % 128;

        String result = null;
        byte[] typeBytes = data.get(Utils.shortToString((short) 0x9C));

        if (typeBytes == null) {
            int next = stateD + 73;
            stateC = next % 128;
            typeBytes = data.get(Utils.trimLeadingZero(Utils.shortToString(
                    next % 2 != 0 ?
                            (short) 0x5219
                            : (short) 0x9C
            )));
        }

        if (typeBytes != null && typeBytes.length > 0) {
            switch (typeBytes[0]) {
                case 0x00:
                    result = "Payment";
                    break;
                case 0x20:
                    result = "Refund";
                    break;
            }
        } else {
            stateC = (stateD + 49) % 128;
        }

        return result;
    }

    /**
     * Copies every entry with the same key strings and byte-array references into a new ArrayMap.
     */
    private ArrayMap<Object, Object> toArrayMap(HashMap<String, byte[]> data) {
        ArrayMap<Object, Object> result = new ArrayMap<>();
        Iterator<Map.Entry<String, byte[]>> iterator = data.entrySet().iterator();
        while(iterator.hasNext()) {
            stateC = (stateD + 47) % 128;
            Map.Entry<String, byte[]> pair = iterator.next();
            result.put(pair.getKey(), pair.getValue());
        }
        int next = stateC + 93;
        stateD = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    // Calls a parameterless Throwable method whose name is stored encoded in keyChars
    private static void invokeEncodedMethod(Exception e) {
        // Decodes 15 chars from keyChars, starting at index 0 with seed 0, then calls the public
        // no-argument Throwable method of that name on the exception. Reflection wraps errors
        // raised by the call, so the catch rethrows the cause when there is one, and otherwise the
        // error itself.
        try {
            Object[] name = new Object[1];
            decodeString((char) 0, 0, 15, name);
            Throwable.class.getMethod((String) name[0]).invoke(e);
        } catch (Throwable t) {
            Throwable cause = t.getCause();
            throw sneakyThrow(cause != null ? cause : t);
        }
    }

    // Decodes a string from keyChars through helper methods resolved at runtime
    private static void decodeString(char seed, int offset, int length, Object[] out) {
        try {
            // Two passes: the first turns each of length chars from keyChars[offset] onward into a
            // long through the reflected helpers t and y, mixing in the position, key and seed;
            // the second narrows each long to a char. Nothing else changes counter.index in either
            // loop, so both rely on the reflected v call to move it forward.
            IndexHolder counter = new IndexHolder();
            long[] decoded = new long[length];
            counter.index = 0;
            while (counter.index < length) {
                int position = counter.index;
                long charValue = (Long) lookupMethod(-1304362483, 11044, 26, "t", int.class)
                        .invoke(null, (int) keyChars[offset + position]);
                long value = (Long) lookupMethod(-930005558, 31493, 20, "y",
                        long.class, long.class, long.class, int.class)
                        .invoke(null, charValue, (long) counter.index, key, (int) seed);
                decoded[position] = value;
                lookupMethod(137244879, 25726, 24, "v", Object.class, Object.class)
                        .invoke(null, counter, counter);
            }
            char[] chars = new char[length];
            counter.index = 0;
            while (counter.index < length) {
                int position = counter.index;
                chars[position] = (char) decoded[position];
                lookupMethod(137244879, 25726, 24, "v", Object.class, Object.class)
                        .invoke(null, counter, counter);
            }
            out[0] = new String(chars);
        } catch (Throwable t) {
            // Unwraps the reflection wrapper and rethrows the underlying cause unchecked.
            Throwable cause = t.getCause();
            throw sneakyThrow(cause != null ? cause : t);
        }
    }

    /**
     * Caches resolved methods in the shared ReflectionSupport.methodCache by numeric id, so each
     * id is resolved once: first the class from resolveClass with the given offset and length,
     * then its public method by name and parameter types. A later call with the same id gets the
     * cached method whatever name it passes.
     */
    private static Method lookupMethod(int id, int classOffset, int classLength, String name,
                                       Class<?>... parameterTypes) throws Exception {
        Map methods = ReflectionSupport.methodCache;
        Object method = methods.get(id);
        if (method == null) {
            method = ((Class<?>) ReflectionSupport.resolveClass((char) 0, classOffset, classLength))
                    .getMethod(name, parameterTypes);
            methods.put(id, method);
        }
        return (Method) method;
    }

    /**
     * Throws any Throwable, checked ones included, without declaring it: the cast to T is
     * unchecked and erased, so the compiler treats the throw as T. The return type only lets
     * callers write throw sneakyThrow(...); it never actually returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
