package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm's RealmQuery (see Realm): the stored objects of one class that match every
 * equalTo condition, in the order they were stored.
 */
public final class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> type;
    private final Map<String, String> conditions = new LinkedHashMap<>();

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // A second condition on the same field replaces the first; Realm would require both.
        conditions.put(fieldName, value);
        return this;
    }

    public List<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : realm.read(type)) {
            if (matches(object)) {
                found.add(object);
            }
        }
        return found;
    }

    public E findFirst() {
        List<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    private boolean matches(E object) {
        for (Map.Entry<String, String> condition : conditions.entrySet()) {
            Object value = Realm.get(Realm.field(type, condition.getKey()), object);
            if (value == null ? condition.getValue() != null : !value.equals(condition.getValue())) {
                return false;
            }
        }
        return true;
    }
}
