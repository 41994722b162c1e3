/*
 * Declares a no-argument callback that returns nothing and declares no checked exceptions.
 */
package app.terminal.callbacks;

public interface Action {
    void run();
}
