/*
 * Base for holders of a NativeRealmAny value; subclasses supply the value and convert it to a
 * requested class. The no-argument constructor leaves realmAny null.
 */
package unnamed;

import io.realm.internal.core.NativeRealmAny;

public abstract class RealmAnyHolder {
    public NativeRealmAny realmAny;

    public abstract NativeRealmAny getRealmAny();

    public abstract Object unwrap(Class type);

    public RealmAnyHolder(NativeRealmAny nativeRealmAny) {
        this.realmAny = nativeRealmAny;
    }

    public RealmAnyHolder() {
    }
}
