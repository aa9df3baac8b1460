package d3;

import java.util.List;

/** Stand-in for Play Billing's product-details query: a lists the products (b_2: id a, type b). */
public final class h_2 {
    public final List<b_2> a;

    public h_2(a_2 builder) {
        a = builder.a;
    }

    public static final class a_2 {
        public List<b_2> a;
    }

    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static final class a_2 {
            public String a;
            public String b;
        }
    }
}
