package app.terminal.callbacks;

/**
 * Tests a condition on two values.
 */
public interface BinaryPredicate {
    /**
     * Both arguments are untyped, so implementations must cast and handle any nulls themselves.
     */
    boolean matches(Object a, Object b);
}
