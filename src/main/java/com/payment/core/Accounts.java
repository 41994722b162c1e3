package com.payment.core;

/**
 * Accounts read from the card in the current session.
 */
public class Accounts {
}
