/*
 * Abstracts a card link as a presence check plus one command-and-response byte exchange.
 */
package com.s.al;

public interface CardChannel
{
    boolean isCardPresent();

    byte[] exchange(byte[] apdu);

}
