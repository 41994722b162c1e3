package com.s.al;

/**
 * How a transaction ended, as the caller of performTransaction reads it.
 */
public enum TransactionOutcome {
    COMPLETED,
    ABORTED,
    DECLINED,
    SELECTAGAIN,
    TRYNEXT
}
