/*
 * Nine shared SmallIntPool instances are created once, when the class initializes, each passing 16
 * to the BundleBuilder constructor. Every field refers to a separate object, and the fields are
 * final, so the references never change after that.
 */
package unnamed;

public final class SmallIntPool extends BundleBuilder {

    public static final SmallIntPool smallPool1;
    public static final SmallIntPool smallPool2;
    public static final SmallIntPool smallPool3;
    public static final SmallIntPool smallPool4;
    public static final SmallIntPool smallPool5;
    public static final SmallIntPool smallPool6;
    public static final SmallIntPool smallPool7;
    public static final SmallIntPool smallPool8;
    public static final SmallIntPool smallPool9;

    static {
        smallPool1 = new SmallIntPool( 16);
        smallPool2 = new SmallIntPool( 16);
        smallPool3 = new SmallIntPool( 16);
        smallPool4 = new SmallIntPool(16);
        smallPool5 = new SmallIntPool(16);
        smallPool6 = new SmallIntPool(16);
        smallPool7 = new SmallIntPool(16);
        smallPool8 = new SmallIntPool(16);
        smallPool9 = new SmallIntPool(16);
    }

    /**
     * Adds nothing to BundleBuilder; the argument goes straight to the superclass constructor.
     */
    public SmallIntPool( int i) {
        super(i);
    }
}
