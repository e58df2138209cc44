package io.realm;

/**
 * Stand-in for Realm's RealmObject (Realm's native store does not run on this JVM).
 * Base class of the app's stored models. An object read from a Realm, or copied into one, is
 * managed: it knows its Realm and can be deleted from it.
 */
public abstract class RealmObject {
    transient Realm realm;

    /** Deletes the stored object with this object's primary key; needs a write transaction. */
    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        // Without a primary key this throws; Realm deletes such objects too.
        realm.delete(this);
        realm = null;
    }
}
