// Stand-in for the card-kernel SDK's transaction type, which no registry here serves.
package com.mastercard.terminalsdk.objects;

public enum TransactionType {
    TRANSACTION_TYPE_PURCHASE
}
