// Stand-in for Realm's io.realm.RealmModel: marks a class whose objects the in-memory Realm stand-in keeps.
package io.realm;

public interface RealmModel {
}
