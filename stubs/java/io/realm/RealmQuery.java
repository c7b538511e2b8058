// Stand-in for Realm's io.realm.RealmQuery: filters the objects of one class in the in-memory Realm stand-in by
// the values of their fields, read by reflection under the field names the app passes.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private List<Object> objects;
    private boolean negate;

    RealmQuery(Realm realm, Class<E> clazz, List<Object> objects) {
        this.realm = realm;
        this.clazz = clazz;
        this.objects = objects;
    }

    public RealmQuery<E> not() {
        negate = true;
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, new Object[]{value});
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, new Object[]{value});
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return filter(fieldName, new Object[]{value});
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filter(fieldName, new Object[]{value});
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        // A null array matches nothing here; Realm throws IllegalArgumentException on null or
        // empty values.
        return filter(fieldName, values == null ? new Object[0] : values);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return filter(fieldName, values == null ? new Object[0] : values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return filter(fieldName, values == null ? new Object[0] : values);
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        return objects.isEmpty() ? null : (E) objects.get(0);
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, (List<E>) (List<?>) objects);
    }

    public long count() {
        return objects.size();
    }

    // Keeps the objects whose field equals one of the values (numbers compare by value), or, after not(), those
    // whose field equals none of them.
    private RealmQuery<E> filter(String fieldName, Object[] values) {
        // Only a direct field name works; a dotted link path, which Realm accepts, throws
        // IllegalArgumentException here.
        Field field = Realm.field(clazz, fieldName);
        List<Object> kept = new ArrayList<>();
        for (Object o : objects) {
            Object v = Realm.value(field, o);
            boolean match = Arrays.stream(values).anyMatch(x -> same(v, x));
            if (match != negate) kept.add(o);
        }
        negate = false;
        objects = kept;
        return this;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }
}
