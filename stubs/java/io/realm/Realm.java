// Stand-in for Realm's Realm: objects kept in memory per realm name and class, for the life of the process;
// writes must sit between beginTransaction and commitTransaction. Not the real library.
package io.realm;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    /**
     * Objects stay in this map, keyed by realm file name, only for the life of the process; Realm
     * stores them in a file.
     */
    private static final Map<String, Map<Class<?>, List<RealmObject>>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<RealmObject>> store;
    private boolean inTransaction;

    private Realm(Map<Class<?>, List<RealmObject>> store) {
        this.store = store;
    }

    public static synchronized void init(@NonNull Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(@NonNull RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    @NonNull
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Map<Class<?>, List<RealmObject>> store = STORES.get(defaultConfiguration.getRealmFileName());
        if (store == null) {
            store = new HashMap<>();
            STORES.put(defaultConfiguration.getRealmFileName(), store);
        }
        // A new instance, with its own transaction flag, on every call; Realm hands back one
        // cached instance per thread.
        return new Realm(store);
    }

    @NonNull
    public <E extends RealmObject> RealmQuery<E> where(@NonNull Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        // Sets only this instance's flag; in Realm, beginTransaction blocks while another thread
        // holds the write transaction.
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changes cannot be committed outside a write transaction.");
        }
        inTransaction = false;
    }

    /**
     * A new object of the class, made with its no-argument constructor and stored at once.
     */
    @NonNull
    public <E extends RealmObject> E createObject(@NonNull Class<E> clazz) {
        checkInTransaction();
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz.getName(), e);
        }
        synchronized (store) {
            List<RealmObject> objects = store.get(clazz);
            if (objects == null) {
                objects = new ArrayList<>();
                store.put(clazz, objects);
            }
            objects.add(object);
        }
        return object;
    }

    public void deleteAll() {
        checkInTransaction();
        synchronized (store) {
            store.clear();
        }
    }

    /** A copy of the stored objects of the class, in insertion order. */
    <E extends RealmObject> List<E> objectsOf(Class<E> clazz) {
        List<E> copy = new ArrayList<>();
        synchronized (store) {
            List<RealmObject> objects = store.get(clazz);
            if (objects != null) {
                for (RealmObject object : objects) {
                    copy.add(clazz.cast(object));
                }
            }
        }
        return copy;
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }
}
