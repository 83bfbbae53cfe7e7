/*
 * Stand-in for Realm's Realm class. The real AAR holds only Android-ABI native libraries, which no
 * JVM (and so no Robolectric run) can load. This one keeps the objects in memory, per class, for as
 * long as the process runs; Realm.init starts an empty store. Only the members the app calls.
 */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static Realm defaultInstance;

    private final Map<Class<?>, List<Object>> objects = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
        defaultInstance = new Realm();
    }

    public static Realm getDefaultInstance() {
        if (defaultInstance == null) {
            throw new IllegalStateException("Call Realm.init(Context) first");
        }
        return defaultInstance;
    }

    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    // Nothing native is held in memory, so there is nothing to release.
    public void close() {
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            stored(clazz).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a public no-argument constructor", e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        RealmResults<E> all = new RealmResults<>();
        for (Object object : stored(clazz)) {
            all.add(clazz.cast(object));
        }
        return new RealmQuery<>(all);
    }

    private List<Object> stored(Class<?> clazz) {
        List<Object> list = objects.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            objects.put(clazz, list);
        }
        return list;
    }
}
