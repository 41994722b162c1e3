/*
 * Declares a callback that tests one Object sample and returns a boolean.
 */
package app.terminal.callbacks;

public interface Filter {
    boolean test(Object sample);
}
