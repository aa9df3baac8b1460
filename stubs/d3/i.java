package d3;

/** Stand-in for Play Billing's purchases query: a is the product type. */
public final class i {
    public final String a;

    i(String type) {
        a = type;
    }

    public static final class a_2 {
        public String a;

        public i a() {
            return new i(a);
        }
    }
}
