// Stand-in for Realm's io.realm.RealmList: a plain list; the in-memory Realm stand-in also keeps the models in it.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    /** A list of the in-memory stand-in never goes stale. */
    public boolean isValid() {
        return true;
    }
}
