/*
 * An unchangeable id and type pair, taken from the first and second fields of a BillingResponse.
 */
package unnamed;

public final class ProductEntry {
    public final String productId;
    public final String productType;

    public ProductEntry(BillingResponse billingResponse) {
        this.productId = (String) billingResponse.first;
        this.productType = (String) billingResponse.second;
    }
}
