/*
 * Stand-in for Realm's RealmQuery (see Realm.java here): filters the in-memory objects by the value
 * of a field, read by its name. Only the members the app calls.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final RealmResults<E> results;

    RealmQuery(RealmResults<E> results) {
        this.results = results;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        RealmResults<E> matching = new RealmResults<>();
        for (E object : results) {
            if (Objects.equals(value, read(object, fieldName))) {
                matching.add(object);
            }
        }
        return new RealmQuery<>(matching);
    }

    public E findFirst() {
        return results.isEmpty() ? null : results.get(0);
    }

    public RealmResults<E> findAll() {
        return results;
    }

    private static Object read(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass().getName(), e);
        }
    }
}
