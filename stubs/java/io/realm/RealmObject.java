// Stand-in for Realm's io.realm.RealmObject: the base of the app's stored models in the in-memory Realm stand-in.
package io.realm;

import java.util.List;
import java.util.Map;

public abstract class RealmObject implements RealmModel {

    // transient: Gson and Java serialization of the app's models leave it out.
    private transient boolean deleted;

    /** False once the object was deleted from the Realm. */
    public final boolean isValid() {
        return !deleted;
    }

    /** Removes this object from every in-memory store that keeps it. */
    public final void deleteFromRealm() {
        // Works on any object and outside a transaction; Realm throws IllegalArgumentException for
        // an unmanaged object.
        deleted = true;
        synchronized (Realm.STORES) {
            for (Map<Class<?>, List<Object>> store : Realm.STORES.values()) {
                synchronized (store) {
                    List<Object> list = store.get(getClass());
                    if (list != null) list.removeIf(o -> o == this);
                }
            }
        }
    }
}
