package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Realm Java's Realm (its native library does not run on this JVM): a small store
 * that keeps the objects of each RealmObject class as JSON in one file, "default.realm" in the
 * app's files directory (set by init). It stores String and Date fields; the field marked
 * PrimaryKey tells stored objects apart. Changes need a write transaction (one at a time) and reach
 * the file when it is committed; every query reads the file, so what was committed is there after
 * a restart.
 */
public final class Realm implements Closeable {
    private static final ReentrantLock writeLock = new ReentrantLock();
    private static File file;

    /** The whole store while a write transaction is open, written out on commit. */
    private JSONObject transaction;

    private Realm() {
    }

    public static void init(Context context) {
        file = new File(context.getFilesDir(), "default.realm");
    }

    public static Realm getDefaultInstance() {
        if (file == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Each call makes a new instance, with its own transaction state; Realm returns the
        // thread's cached, reference-counted instance.
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(this, type);
    }

    public void beginTransaction() {
        writeLock.lock();
        transaction = load();
    }

    public void commitTransaction() {
        checkInTransaction();
        try {
            File temporary = new File(file.getPath() + ".tmp");
            Files.write(temporary.toPath(), transaction.toString().getBytes(StandardCharsets.UTF_8));
            Files.move(temporary.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        } finally {
            transaction = null;
            writeLock.unlock();
        }
    }

    /** Stores the object's fields and gives the stored copy, managed by this Realm. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        JSONObject row = new JSONObject();
        try {
            for (Field field : fields(object.getClass())) {
                Object value = get(field, object);
                row.put(field.getName(), value instanceof Date ? ((Date) value).getTime() : value == null ? JSONObject.NULL : value);
            }
            // The row is appended even when a stored row has the same primary key, where Realm
            // throws; a later delete drops every row with that key.
            table(transaction, object.getClass()).put(row);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return (E) toObject(object.getClass(), row);
    }

    /** Unmanaged copies, which stay readable after the Realm is closed. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            // The given objects are detached and returned as they are, not copied, so they stop
            // being managed; Realm leaves them managed and returns new copies.
            object.realm = null;
            copies.add(object);
        }
        return copies;
    }

    /** Closing in an open write transaction drops its changes. */
    @Override
    public void close() {
        if (transaction != null) {
            transaction = null;
            writeLock.unlock();
        }
    }

    <E extends RealmObject> List<E> read(Class<E> type) {
        // Each read builds new objects from the open transaction's store or from the file, so
        // results are snapshots, not live as Realm's are.
        JSONArray rows = table(transaction != null ? transaction : load(), type);
        List<E> objects = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            objects.add(toObject(type, rows.optJSONObject(i)));
        }
        return objects;
    }

    void delete(RealmObject object) {
        checkInTransaction();
        Field key = null;
        for (Field field : fields(object.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                key = field;
            }
        }
        if (key == null) {
            throw new IllegalArgumentException(object.getClass() + " has no primary key");
        }
        JSONArray rows = table(transaction, object.getClass());
        for (int i = rows.length() - 1; i >= 0; i--) {
            if (String.valueOf(get(key, object)).equals(rows.optJSONObject(i).optString(key.getName()))) {
                rows.remove(i);
            }
        }
    }

    private <E extends RealmObject> E toObject(Class<E> type, JSONObject row) {
        try {
            java.lang.reflect.Constructor<E> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            for (Field field : fields(type)) {
                Object value = null;
                if (!row.isNull(field.getName())) {
                    value = field.getType() == Date.class ? new Date(row.getLong(field.getName())) : row.getString(field.getName());
                }
                field.set(object, value);
            }
            // Setting a field of a managed object changes only this Java object and never its
            // stored row, unlike Realm, whose managed objects write through.
            object.realm = this;
            return object;
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalStateException("Could not read a " + type.getSimpleName(), e);
        }
    }

    private void checkInTransaction() {
        if (transaction == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private static JSONObject load() {
        try {
            return file.exists() ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : new JSONObject();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
    }

    private static JSONArray table(JSONObject store, Class<?> type) {
        JSONArray rows = store.optJSONArray(type.getSimpleName());
        if (rows == null) {
            rows = new JSONArray();
            try {
                store.put(type.getSimpleName(), rows);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return rows;
    }

    /** The stored fields of a model class: those it declares below RealmObject, String or Date. */
    static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || field.isSynthetic()) {
                    continue;
                }
                if (field.getType() != String.class && field.getType() != Date.class) {
                    throw new IllegalArgumentException("This store keeps String and Date fields only: " + field);
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static Field field(Class<?> type, String name) {
        for (Field field : fields(type)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + type.getSimpleName());
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
