/*
 * Holds one boxed value for a RealmAny-style holder and bases casting, equality, hashing and text
 * on that value. The second constructor also passes the native value to the superclass, while the
 * first relies on its no-argument constructor.
 */
package unnamed;

import io.realm.internal.core.NativeRealmAny;

import java.io.Serializable;

public abstract class AnyValue extends RealmAnyHolder {

    public final Object value;

    public AnyValue(String string) {
        this.value = string;
    }

    public AnyValue(Serializable serializable, NativeRealmAny nativeRealmAny) {
        super(nativeRealmAny);
        this.value = serializable;
    }

    @Override // unnamed.RealmAnyHolder
    public final Object unwrap(Class cls) {
        // cls.cast throws ClassCastException if the stored value is not of the requested type, and
        // a null value comes back as null.
        return cls.cast(this.value);
    }

    @Override
    public boolean equals(Object obj) {
        // Both objects must have exactly the same runtime class, so two different subclasses
        // holding equal values are not equal.
        if (obj != null && getClass().equals(obj.getClass())) {
            Object otherValue = ((AnyValue) obj).value;
            Object ownValue = this.value;
            if (ownValue == null) {
                return otherValue == null;
            }
            return ownValue.equals(otherValue);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return this.value.toString();
    }
}
