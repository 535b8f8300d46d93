// Stand-in for Realm's RealmQuery: all stored objects of one class, read when the query runs; not the real
// library.
package io.realm;

import androidx.annotation.NonNull;

/**
 * Only findAll; Realm's filters are absent.
 */
public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    @NonNull
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm.objectsOf(clazz));
    }
}
