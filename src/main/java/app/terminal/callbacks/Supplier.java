/*
 * Declares a no-argument callback that produces an Object and declares no checked exceptions.
 */
package app.terminal.callbacks;

public interface Supplier {
    Object get();
}
