/*
 * Backs a stored IPTVPlaylist with a database row. Each getter and setter checks that the owning
 * realm is valid, then reads or writes a column at the index held in columnInfo.
 * injectDependencies must run before any accessor, because it attaches the realm, the row and the
 * column indexes from the current proxy context. The static block builds the table schema once for
 * the id, name, url and created properties. Equality and hashing identify the row by realm path,
 * table name and row index.
 */
package unnamed;

import solmenia.app.allcast.model.IPTVPlaylist;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;

import java.util.Date;

public final class PlaylistRealmProxy extends IPTVPlaylist implements ManagedObjectProxy {
    public static final OsObjectSchemaInfo schemaInfo;
    public PlaylistColumnInfo columnInfo;
    public ConnectionHolder proxyState;

    static {
        SchemaBuilder schemaBuilder = new SchemaBuilder();
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        // Only id passes true as the third flag; the fourth flag is false only for name, the one
        // property whose setter accepts null.
        schemaBuilder.addProperty("id", realmFieldType, true, true);
        schemaBuilder.addProperty("name", realmFieldType, false, false);
        schemaBuilder.addProperty("url", realmFieldType, false, true);
        schemaBuilder.addProperty("created", RealmFieldType.DATE, false, true);
        OsObjectSchemaInfo info = null;
        // The builder may only be used once; its positions are reset to -1 after building
        if (schemaBuilder.propertyPosition != -1 && schemaBuilder.computedPosition != -1) {
            info = new OsObjectSchemaInfo();
            OsObjectSchemaInfo.a(info.a, schemaBuilder.propertyPointers, schemaBuilder.computedPointers);
            schemaBuilder.propertyPosition = -1;
            schemaBuilder.computedPosition = -1;
        } else {
            Logger2.throwIllegalState("'OsObjectSchemaInfo.build()' has been called before on this object.");
        }
        schemaInfo = info;
    }

    public PlaylistRealmProxy() {
        this.proxyState.ignoreChanges = false;
    }

    @Override
    public final ConnectionHolder getProxyState() {
        return this.proxyState;
    }

    @Override
    public final void injectDependencies() {
        // Runs at most once per object: a second call keeps the first realm and row.
        if (this.proxyState != null) {
            return;
        }
        ProxyContext proxyContext = (ProxyContext) RealmHandle.LOCAL_CONTEXT.get();
        this.columnInfo = proxyContext.columnInfo;
        ConnectionHolder connectionHolder = new ConnectionHolder(this);
        this.proxyState = connectionHolder;
        connectionHolder.realm = proxyContext.realm;
        this.proxyState.row = proxyContext.row;
        this.proxyState.acceptDefaultValue = proxyContext.acceptDefaultValue;
    }

    @Override
    public final boolean equals(Object obj) {
        // Requires the exact proxy class, then the same realm file path (two null paths match),
        // realm version, shared-realm version id, table name and row index.
        if (this != obj) {
            PlaylistRealmProxy other = null;
            if (obj != null) {
                Class<?> aClass = obj.getClass();
                if (PlaylistRealmProxy.class == aClass) {
                    other = (PlaylistRealmProxy) obj;
                }
            }
            if (other == null) {
                return false;
            }
            RealmHandle baseRealm = (RealmHandle) this.proxyState.realm;
            RealmHandle otherRealm = (RealmHandle) other.proxyState.realm;
            String path = baseRealm.configuration.path;
            String otherPath = otherRealm.configuration.path;
            if (!(path != null ? path.equals(otherPath) : otherPath == null)) {
                return false;
            }
            if (baseRealm.getVersion() != otherRealm.getVersion()) {
                return false;
            }
            if (!baseRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                return false;
            }
            String name = ((ObjectRow) this.proxyState.row).getTable().getName();
            String otherObjName = ((ObjectRow) other.proxyState.row).getTable().getName();
            if (name != null ? !name.equals(otherObjName) : otherObjName != null) {
                return false;
            }
            // Row index decides last, so two distinct proxy objects on the same row of the same
            // table and snapshot are equal.
            return ((ObjectRow) this.proxyState.row).getIndex() == ((ObjectRow) other.proxyState.row).getIndex();
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ConnectionHolder connectionHolder = this.proxyState;
        String path = ((RealmHandle) connectionHolder.realm).configuration.path;
        String name = ((ObjectRow) connectionHolder.row).getTable().getName();
        long index = ((ObjectRow) this.proxyState.row).getIndex();
        // Uses only path, table name and row index, all of which equals also checks, so equal
        // proxies hash alike; 527 is 17 × 31, and the long index folds its high 32 bits into the
        // low ones.
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) ((index >>> 32) ^ index));
    }


    @Override
    public final Date realmGet$created() {
        ((RealmHandle) this.proxyState.realm).checkIfValid();
        // Reads the column at the index captured by injectDependencies; checkIfValid runs first in
        // every accessor.
        return ((ObjectRow) this.proxyState.row).getDate(this.columnInfo.createdIndex);
    }

    @Override
    public final String realmGet$id() {
        ((RealmHandle) this.proxyState.realm).checkIfValid();
        return ((ObjectRow) this.proxyState.row).getString(this.columnInfo.idIndex);
    }

    @Override
    public final String realmGet$name() {
        ((RealmHandle) this.proxyState.realm).checkIfValid();
        return ((ObjectRow) this.proxyState.row).getString(this.columnInfo.nameIndex);
    }

    @Override
    public final String realmGet$url() {
        ((RealmHandle) this.proxyState.realm).checkIfValid();
        return ((ObjectRow) this.proxyState.row).getString(this.columnInfo.urlIndex);
    }

    @Override
    public final void realmSet$created(Date value) {
        // While ignoreChanges is set, every setter returns without touching the row.
        if (!this.proxyState.ignoreChanges) {
            ((RealmHandle) this.proxyState.realm).checkIfValid();
            if (value != null) {
                ((ObjectRow) this.proxyState.row).setDate(this.columnInfo.createdIndex, value);
                return;
            }
            // A null date is not written; it goes to Logger2.throwIllegalArgument instead.
            Logger2.throwIllegalArgument("Trying to set non-nullable field 'created' to null.");
        }
    }

    @Override
    public final void realmSet$id(String value) {
        if (!this.proxyState.ignoreChanges) {
            ((RealmHandle) this.proxyState.realm).checkIfValid();
            // The primary key is fixed once created, so any value, even the current one, is
            // rejected here.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final void realmSet$name(String value) {
        if (!this.proxyState.ignoreChanges) {
            ((RealmHandle) this.proxyState.realm).checkIfValid();
            // name is the only property that is cleared with setNull when given null.
            if (value == null) {
                ((ObjectRow) this.proxyState.row).setNull(this.columnInfo.nameIndex);
            } else {
                ((ObjectRow) this.proxyState.row).setString(this.columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    public final void realmSet$url(String value) {
        if (!this.proxyState.ignoreChanges) {
            ((RealmHandle) this.proxyState.realm).checkIfValid();
            if (value != null) {
                ((ObjectRow) this.proxyState.row).setString(this.columnInfo.urlIndex, value);
                return;
            }
            // Same null rule as created.
            Logger2.throwIllegalArgument("Trying to set non-nullable field 'url' to null.");
        }
    }

    @Override
    public final String toString() {
        // An invalid object prints only a fixed placeholder and never reads its row.
        if (RealmObjectUtils.isValid(this)) {
            StringBuilder stringBuilder = new StringBuilder("IPTVPlaylist = proxy[");
            stringBuilder.append("{id:");
            stringBuilder.append(realmGet$id());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{name:");
            // name is the only nullable column, so it alone gets an explicit null check.
            stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{url:");
            stringBuilder.append(realmGet$url());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{created:");
            stringBuilder.append(realmGet$created());
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
        return "Invalid object";
    }

}
