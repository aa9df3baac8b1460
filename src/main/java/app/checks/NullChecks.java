package app.checks;

/** The null checks that the listeners make on their captured values. */
public final class NullChecks {

    private NullChecks() {}

    /** Throws when a parameter the caller was handed is null. */
    public static void requireParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Throws when a value that a call returned is null. */
    public static void requireValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
