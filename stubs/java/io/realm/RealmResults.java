// Stand-in for Realm's RealmResults: the objects a query found, as a snapshot taken when it ran; not the real
// library.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Never updates, unlike Realm's live results.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }
}
