/*
 * Abstract type combining java.util.Set with RealmCollection, adding no members of its own.
 */
package unnamed;

import io.realm.RealmCollection;

import java.util.Set;

public abstract class RealmSetCollection implements Set, RealmCollection {
}
