// Stand-in for Realm's io.realm.Realm (Realm's native library runs on Android only): a plain in-memory object
// store with the members the app calls. Instances opened with the same configuration name share one store.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm implements java.io.Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    // Objects kept per configuration name, then per class, in insertion order.
    static final Map<String, Map<Class<?>, List<Object>>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    final Map<Class<?>, List<Object>> store;

    private Realm(RealmConfiguration configuration) {
        synchronized (STORES) {
            Map<Class<?>, List<Object>> s = STORES.get(configuration.getRealmFileName());
            if (s == null) {
                s = new HashMap<>();
                STORES.put(configuration.getRealmFileName(), s);
            }
            store = s;
        }
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
        }
        return new Realm(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (STORES) {
            // Drops the store even while instances of it are open; Realm throws
            // IllegalStateException in that case.
            return STORES.remove(configuration.getRealmFileName()) != null;
        }
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            // An exception here leaves the changes made so far in place, whereas Realm cancels the
            // transaction and rolls them back.
            transaction.execute(this);
        }
    }

    /** Runs the transaction at once on the calling thread; the stand-in has no background writer. */
    public void executeTransactionAsync(Transaction transaction) {
        executeTransaction(transaction);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        synchronized (store) {
            // Copies the list now, so later writes are not seen; a Realm query reads the store
            // when it runs, and its results update live.
            return new RealmQuery<>(this, clazz, new ArrayList<>(objects(clazz)));
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        // Stores the given object itself, even outside a transaction, and replaces one with the
        // same primary key; Realm stores and returns a managed copy and throws on a duplicate key.
        put(object);
        return object;
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E e : objects) out.add(copyToRealm(e));
        return out;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyToRealm(object);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyToRealm(objects);
    }

    public void insert(RealmModel object) {
        put(object);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel o : objects) put(o);
    }

    public void insertOrUpdate(RealmModel object) {
        put(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel o : objects) put(o);
    }

    /** Returns the object itself; the stand-in's objects stay usable after close. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return object;
    }

    /** Returns the objects in a list of their own; the objects themselves are shared with the store. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E e : objects) out.add(e);
        return out;
    }

    public void deleteAll() {
        synchronized (store) {
            store.clear();
        }
    }

    /**
     * Does nothing, so the instance stays usable; Realm throws IllegalStateException on use of a
     * closed instance.
     */
    public void close() {
    }

    List<Object> objects(Class<?> clazz) {
        List<Object> list = store.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            store.put(clazz, list);
        }
        return list;
    }

    void remove(Object object) {
        synchronized (store) {
            List<Object> list = store.get(object.getClass());
            if (list != null) list.removeIf(o -> o == object);
        }
    }

    // Keeps the object, replacing one of the same class and primary key, and keeps the objects it links to
    // (fields and RealmList elements that are models) as Realm does.
    private void put(Object object) {
        put(object, java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>()));
    }

    private void put(Object object, java.util.Set<Object> seen) {
        if (object == null || !seen.add(object)) return;
        synchronized (store) {
            List<Object> list = objects(object.getClass());
            Field key = primaryKey(object.getClass());
            int at = -1;
            for (int i = 0; i < list.size(); i++) {
                Object o = list.get(i);
                if (o == object || (key != null && java.util.Objects.equals(value(key, o), value(key, object)))) {
                    at = i;
                    break;
                }
            }
            if (at >= 0) list.set(at, object); else list.add(object);
            for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                    Object v = value(f, object);
                    if (v instanceof RealmModel) put(v, seen);
                    else if (v instanceof RealmList) for (Object e : (RealmList<?>) v) if (e instanceof RealmModel) put(e, seen);
                }
            }
        }
    }

    static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) return f;
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object value(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
