/*
 * Immutable record of one Realm property's key, field type and name, read from the Property once
 * at construction.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.Property;

public final class ColumnDetails {
    public final long key;
    public final RealmFieldType type;
    public final String name;

    public ColumnDetails(Property property) {
        this.key = property.a();
        this.type = property.c();
        this.name = property.b();
    }

    /**
     * Prints in the form ColumnDetails[3, STRING, title].
     */
    @Override
    public final String toString() {
        return "ColumnDetails[" +
                key +
                ", " +
                type +
                ", " +
                name +
                ']';
    }
}
