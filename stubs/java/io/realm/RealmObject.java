package io.realm;

/**
 * Stand-in for Realm's RealmObject (Realm's native store does not run on this JVM).
 * Base class of the app's stored models.
 */
public abstract class RealmObject {
}
