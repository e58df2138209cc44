/*
 * Property reference that builds its reflected form through the shared reflection factory and
 * takes its getter from that form.
 */
package unnamed;

public final class ReflectedPropertyReference extends ReflectedPropertyBase implements PropertyAccessor {
    @Override
    public final CallableMember computeReflected() {
        return ReflectionSupport.factory.createProperty(this);
    }

    @Override
    public final PropertyGetter getGetter() {
        return ((PropertyAccessor) getReflected()).getGetter();
    }

    @Override
    public final Object invoke() {
        // Returns the receiver's runtime simple class name; a null receiver would throw
        // NullPointerException.
        return this.receiver.getClass().getSimpleName();
    }

    public ReflectedPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
