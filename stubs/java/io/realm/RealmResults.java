// Stand-in for Realm's io.realm.RealmResults: the objects a query of the in-memory Realm stand-in found.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends ArrayList<E> {

    private final Realm realm;

    RealmResults(Realm realm, List<E> objects) {
        super(objects);
        this.realm = realm;
    }

    /** Deletes every object found from the Realm and empties these results. */
    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        // No transaction check here; Realm throws IllegalStateException outside one.
        for (E e : this) realm.remove(e);
        clear();
        return any;
    }
}
