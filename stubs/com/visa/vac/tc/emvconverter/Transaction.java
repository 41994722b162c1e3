// Stand-in for the card-kernel SDK's transaction record, which no registry here serves: what the
// caller hands in and what the kernel leaves in it.
package com.visa.vac.tc.emvconverter;

import java.util.HashMap;

public class Transaction {
    public String amount;
    public String transactionType;
    public EmvReader emvReader;
    public String cvm;
    public HashMap<String, byte[]> resultTlv = new HashMap<>();
    public String finalStatus;
}
