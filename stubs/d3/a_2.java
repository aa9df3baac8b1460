package d3;

/** Stand-in for Play Billing's consume parameters: a is the purchase token. */
public final class a_2 {
    public String a;
}
