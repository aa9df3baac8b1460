package d3;

/** Stand-in for Play Billing's product details: the product id and its formatted price. */
public final class e {
    public final String productId;
    public final String price;

    public e(String productId, String price) {
        this.productId = productId;
        this.price = price;
    }
}
