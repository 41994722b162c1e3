/*
 * Declares a single no-argument cancel callback with no return value.
 */
package app.terminal.callbacks;

public interface Cancelable {
    void cancel();
}
