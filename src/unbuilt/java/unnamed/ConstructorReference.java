/*
 * Zero-argument Supplier that builds a new ReferencedObject on each invoke. It describes itself to
 * FunctionReference with the owner class, the name "<init>" and the signature "<init>()V".
 */
package unnamed;

public final class ConstructorReference extends FunctionReference implements Supplier {

    public static final int ARITY = 0;

    static {
        new ConstructorReference(0, ReferencedObject.class, "<init>", "<init>()V", 0);
    }

    public ConstructorReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new ReferencedObject();
    }
}
