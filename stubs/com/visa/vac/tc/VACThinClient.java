// Stand-in for the card-kernel SDK's payment kernel, which no registry here serves and which is not
// rebuilt. It works only from what it is given: it selects the contactless directory on the card,
// chooses the CVM from the amount and the session's limit, and reports the outcome.
package com.visa.vac.tc;

import android.content.Context;
import android.util.ArrayMap;

import com.visa.vac.tc.emvconverter.EmvReader;
import com.visa.vac.tc.emvconverter.Transaction;
import com.visa.vac.tc.emvconverter.Utils;

import java.nio.charset.StandardCharsets;

public final class VACThinClient {
    private static final String DIRECTORY = "2PAY.SYS.DDF01";
    private static VACThinClient instance;

    private Transaction last;

    public interface TransactionCallback {
        void onProgress(int state, Transaction transaction);

        void onCVM(int cvm, Transaction transaction);

        void onFailure(int failureType, Transaction transaction);

        void onComplete(int complete, Transaction transaction);
    }

    public static synchronized VACThinClient getInstance() {
        if (instance == null) {
            instance = new VACThinClient();
        }
        return instance;
    }

    public void init(Context context, String apiKey, String profile, Object options) {
    }

    /** Drops what the last transaction left. */
    public void clearInternalData() {
        if (last != null) {
            last.resultTlv.clear();
            last = null;
        }
    }

    public void startTransaction(Context context, Transaction transaction, TransactionCallback callback,
                                 ArrayMap<Object, Object> sessionData) {
        last = transaction;
        if (transaction.transactionType == null) {
            fail("TERMINATED", transaction, callback);
            return;
        }
        EmvReader reader = transaction.emvReader;
        if (!reader.isCardPresent()) {
            fail("TRYAGAIN", transaction, callback);
            return;
        }
        byte[] name = DIRECTORY.getBytes(StandardCharsets.US_ASCII);
        byte[] select = new byte[6 + name.length];
        select[1] = (byte) 0xA4;
        select[2] = 0x04;
        select[4] = (byte) name.length;
        System.arraycopy(name, 0, select, 5, name.length);
        byte[] reply = reader.sendAndReceive(select);
        int length = reply.length;
        if (length < 2 || reply[length - 2] != (byte) 0x90 || reply[length - 1] != 0x00) {
            fail("DECLINED", transaction, callback);
            return;
        }
        byte[] limit = (byte[]) sessionData.get(Utils.shortToString((short) 0xDF01));
        boolean overLimit = Long.parseLong(transaction.amount) > Long.parseLong(Utils.getHexString(limit));
        transaction.cvm = overLimit ? "CVMOnlinePIN" : "CVMNotRequired";
        callback.onCVM(overLimit ? 2 : 0, transaction);
        byte[] data = new byte[length - 2];
        System.arraycopy(reply, 0, data, 0, data.length);
        transaction.resultTlv.put(Utils.shortToString((short) 0x6F), data);
        transaction.resultTlv.put(Utils.shortToString((short) 0x9F02),
                (byte[]) sessionData.get(Utils.shortToString((short) 0x9F02)));
        transaction.finalStatus = "COMPLETED";
        callback.onComplete(0, transaction);
    }

    private static void fail(String status, Transaction transaction, TransactionCallback callback) {
        transaction.finalStatus = status;
        callback.onFailure(0, transaction);
    }
}
