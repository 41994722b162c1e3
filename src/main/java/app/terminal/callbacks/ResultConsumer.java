package app.terminal.callbacks;

import com.stripe.stripeterminal.external.models.TerminalException;

/**
 * Consumes a value and may fail with a {@link TerminalException}.
 */
public interface ResultConsumer {
    /**
     * Unlike the other callbacks, this may throw TerminalException, which callers must handle or
     * propagate.
     */
    void accept(Object result) throws TerminalException;
}
