/*
 * Backs a DeveloperProfileModel with a row in a Realm table, so each property getter and setter
 * reads or writes one of six columns instead of a Java field. The nested column-info class looks
 * up the column keys from the schema once. Each proxy holds those keys and a ProxyState (Realm,
 * row, default-value and excluded-field settings), filled from a per-thread context while the
 * proxy is constructed. Static helpers build the expected schema, create objects from JSON, copy
 * plain objects into a Realm, insert them in bulk without proxies, and copy managed objects back
 * out to plain objects down to a given depth. Equality and hashing go by Realm path, table and
 * object key, never by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.evlenia.android.features.properties.models.details.DeveloperProfileModel;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/** This class is the implementation class of the proxy class. It must implement the class
 * com.evlenia.android.features.properties.models.details.DeveloperProfileModel, backed by a Realm. It has some additional fields
 * for being able to fast access the Realm data. */
public class com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy extends DeveloperProfileModel implements io.realm.internal.RealmObjectProxy, com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface {

    /**
     * Holds the column key of each of the six persisted properties, found by name in the Realm's
     * schema. These keys, not the names, are what every getter, setter and insert helper passes to
     * the row or table.
     */
    static final class DeveloperProfileModelColumnInfo extends ColumnInfo {
        long developerIdColKey;
        long bizRegNoColKey;
        long aboutColKey;
        long awardsColKey;
        long awardPicsColKey;
        long websiteColKey;

        /**
         * super(6) sizes the base for six columns. Each addColumnDetails call registers the Java
         * field name against the stored column name, which is identical here, and returns that
         * column's key.
         */
        DeveloperProfileModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DeveloperProfileModel");
            this.developerIdColKey = addColumnDetails("developerId", "developerId", objectSchemaInfo);
            this.bizRegNoColKey = addColumnDetails("bizRegNo", "bizRegNo", objectSchemaInfo);
            this.aboutColKey = addColumnDetails("about", "about", objectSchemaInfo);
            this.awardsColKey = addColumnDetails("awards", "awards", objectSchemaInfo);
            this.awardPicsColKey = addColumnDetails("awardPics", "awardPics", objectSchemaInfo);
            this.websiteColKey = addColumnDetails("website", "website", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base copies the shared details with the requested mutability, then
         * copy(src, this) duplicates the six keys.
         */
        DeveloperProfileModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DeveloperProfileModelColumnInfo(this, mutable);
        }

        /**
         * Overwrites every key in rawDst with the one from rawSrc. Both must be of this class, or
         * the casts throw ClassCastException. A property added to the class also needs its key
         * copied here; otherwise copies made through this method hold 0 for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DeveloperProfileModelColumnInfo src = (DeveloperProfileModelColumnInfo) rawSrc;
            final DeveloperProfileModelColumnInfo dst = (DeveloperProfileModelColumnInfo) rawDst;
            dst.developerIdColKey = src.developerIdColKey;
            dst.bizRegNoColKey = src.bizRegNoColKey;
            dst.aboutColKey = src.aboutColKey;
            dst.awardsColKey = src.awardsColKey;
            dst.awardPicsColKey = src.awardPicsColKey;
            dst.websiteColKey = src.websiteColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialized and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every getter and setter
     * dereferences them, so a proxy used before injection throws NullPointerException.
     */
    private DeveloperProfileModelColumnInfo columnInfo;
    private ProxyState<DeveloperProfileModel> proxyState;

    /**
     * Reads proxyState, so it must already be set when this line runs. newProxyInstance fills the
     * per-thread context first, and realm$injectObjectContext copies that context into this proxy.
     * Marking construction finished switches the setters from the default-value path to the
     * validated write path.
     */
    com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DeveloperProfileModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DeveloperProfileModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$developerId() {
        // checkIfValid makes the read fail on a closed or wrong-thread Realm instead of touching
        // the row. The column holds a 64-bit integer and the cast keeps only its low 32 bits, so a
        // stored 4294967297 reads back as 1.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.developerIdColKey);
    }

    @Override
    public void realmSet$developerId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.developerIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.developerIdColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$bizRegNo() {
        // Returns null when the column holds null; all five string columns are declared nullable
        // in createExpectedObjectSchemaInfo.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bizRegNoColKey);
    }

    @Override
    public void realmSet$bizRegNo(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bizRegNoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.bizRegNoColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bizRegNoColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.bizRegNoColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$about() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the about column of the bound row after the same validity check as the other
        // getters; null comes back as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.aboutColKey);
    }

    @Override
    public void realmSet$about(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.aboutColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.aboutColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.aboutColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.aboutColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$awards() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the awards column; a closed or wrong-thread Realm makes checkIfValid throw before
        // the row is read.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.awardsColKey);
    }

    @Override
    public void realmSet$awards(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.awardsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.awardsColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.awardsColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.awardsColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$awardPics() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the awardPics column as a single string; null is passed through unchanged.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.awardPicsColKey);
    }

    @Override
    public void realmSet$awardPics(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.awardPicsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.awardPicsColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.awardPicsColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.awardPicsColKey, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$website() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the website column after the validity check; null is passed through unchanged.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.websiteColKey);
    }

    @Override
    public void realmSet$website(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.websiteColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.websiteColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.websiteColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.websiteColKey, value);
            }
        }
    }

    /**
     * Describes the table this proxy expects: class DeveloperProfileModel with six persisted
     * properties and no computed ones. In each addPersistedProperty call, the three trailing flags
     * are primary key, indexed and required. Only developerId is required, and no property is a
     * primary key or indexed, so the five strings accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DeveloperProfileModel", false, 6, 0);
        builder.addPersistedProperty("", "developerId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "bizRegNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "about", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "awards", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "awardPics", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "website", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialization, not a fresh one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column-key table for the given schema by looking up each of the six properties
     * by name.
     */
    public static DeveloperProfileModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DeveloperProfileModelColumnInfo(schemaInfo);
    }

    /**
     * Same name as ClassNameHelper.INTERNAL_CLASS_NAME and the class name in the expected schema;
     * all three must match.
     */
    public static String getSimpleClassName() {
        return "DeveloperProfileModel";
    }

    /**
     * Exposes the stored class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DeveloperProfileModel";
    }

    /**
     * Creates a managed object first, then sets only the keys present in json, so absent keys keep
     * the new object's values. The string fields accept null, but a null developerId raises
     * IllegalArgumentException. The row exists before any field is read, so an exception thrown
     * partway leaves it in the Realm's current transaction with only the earlier fields set.
     */
    @SuppressWarnings("cast")
    public static com.evlenia.android.features.properties.models.details.DeveloperProfileModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty list means no field is excluded from default-value handling when the object is
        // created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.evlenia.android.features.properties.models.details.DeveloperProfileModel obj = realm.createObjectInternal(com.evlenia.android.features.properties.models.details.DeveloperProfileModel.class, true, excludeFields);
        final com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface objProxy = (com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface) obj;
        if (json.has("developerId")) {
            if (json.isNull("developerId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'developerId' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int. The
                // exception leaves this method after the object has already been created.
                objProxy.realmSet$developerId((int) json.getInt("developerId"));
            }
        }
        if (json.has("bizRegNo")) {
            if (json.isNull("bizRegNo")) {
                objProxy.realmSet$bizRegNo(null);
            } else {
                // The cast only satisfies the setter's type, since getString already returns a
                // String.
                objProxy.realmSet$bizRegNo((String) json.getString("bizRegNo"));
            }
        }
        if (json.has("about")) {
            if (json.isNull("about")) {
                objProxy.realmSet$about(null);
            } else {
                objProxy.realmSet$about((String) json.getString("about"));
            }
        }
        if (json.has("awards")) {
            if (json.isNull("awards")) {
                objProxy.realmSet$awards(null);
            } else {
                objProxy.realmSet$awards((String) json.getString("awards"));
            }
        }
        if (json.has("awardPics")) {
            if (json.isNull("awardPics")) {
                objProxy.realmSet$awardPics(null);
            } else {
                objProxy.realmSet$awardPics((String) json.getString("awardPics"));
            }
        }
        if (json.has("website")) {
            if (json.isNull("website")) {
                objProxy.realmSet$website(null);
            } else {
                objProxy.realmSet$website((String) json.getString("website"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new plain DeveloperProfileModel and only then
     * copies it into the Realm, so a parse failure adds no row. Keys match exactly and
     * case-sensitively. Unknown keys are skipped along with their values, and a key seen twice
     * keeps its last value. Example: {"developerId":7,"about":null,"x":1} gives developerId 7,
     * about null, and ignores x.
     */
    @SuppressWarnings("cast")
    public static com.evlenia.android.features.properties.models.details.DeveloperProfileModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.evlenia.android.features.properties.models.details.DeveloperProfileModel obj = new com.evlenia.android.features.properties.models.details.DeveloperProfileModel();
        final com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface objProxy = (com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("developerId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, leaving the reader positioned
                    // after the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'developerId' to null.");
                } else {
                    // nextInt throws when the token is not a number that fits an int, which aborts
                    // before anything reaches the Realm.
                    objProxy.realmSet$developerId((int) reader.nextInt());
                }
            } else if (name.equals("bizRegNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bizRegNo(null);
                } else {
                    objProxy.realmSet$bizRegNo((String) reader.nextString());
                }
            } else if (name.equals("about")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$about(null);
                } else {
                    objProxy.realmSet$about((String) reader.nextString());
                }
            } else if (name.equals("awards")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$awards(null);
                } else {
                    objProxy.realmSet$awards((String) reader.nextString());
                }
            } else if (name.equals("awardPics")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$awardPics(null);
                } else {
                    objProxy.realmSet$awardPics((String) reader.nextString());
                }
            } else if (name.equals("website")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$website(null);
                } else {
                    objProxy.realmSet$website((String) reader.nextString());
                }
            } else {
                // skipValue consumes the whole value, including any nested object or array, which
                // keeps the loop aligned on the next name.
                reader.skipValue();
            }
        }
        // Closes the object started by beginObject; the reader must be positioned at an object
        // when this method is called.
        reader.endObject();
        // Returns the managed copy made by copyToRealm, not the plain obj filled above.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by staging the Realm, row and column info in the
     * per-thread context that realm$injectObjectContext reads during construction.
     */
    static com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info comes from the Realm's schema, so the proxy uses the keys of that
        // Realm's actual table.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.evlenia.android.features.properties.models.details.DeveloperProfileModel.class), false, Collections.<String> emptyList());
        com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy obj = new com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy();
        // Clearing the context right after construction keeps a later construction on this thread
        // from binding to the same row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object unchanged if it is a live proxy of a Realm at the same path. It throws if
     * object belongs to a Realm on another thread. Otherwise it returns the copy already in cache,
     * or makes one with copy. Frozen proxies and proxies with no Realm skip the thread and path
     * checks and go on to the cache lookup or copy.
     */
    public static com.evlenia.android.features.properties.models.details.DeveloperProfileModel copyOrUpdate(Realm realm, DeveloperProfileModelColumnInfo columnInfo, com.evlenia.android.features.properties.models.details.DeveloperProfileModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so an object from the same file but
                // another thread is rejected rather than returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one import, so an object
        // reached twice yields one row.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (com.evlenia.android.features.properties.models.details.DeveloperProfileModel) realmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes all six values of newObject into a new row through OsObjectBuilder, then wraps that
     * row in a proxy. Reading through the proxy interface works both for plain objects and for
     * proxies of another Realm.
     */
    public static com.evlenia.android.features.properties.models.details.DeveloperProfileModel copy(Realm realm, DeveloperProfileModelColumnInfo columnInfo, com.evlenia.android.features.properties.models.details.DeveloperProfileModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.evlenia.android.features.properties.models.details.DeveloperProfileModel) cachedRealmObject;
        } else {
            com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface realmObjectSource = (com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface) newObject;
            Table table = realm.getTable(com.evlenia.android.features.properties.models.details.DeveloperProfileModel.class);
            // The import flags are handed to the builder, which applies them when the row is
            // created.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.developerIdColKey, realmObjectSource.realmGet$developerId());
            builder.addString(columnInfo.bizRegNoColKey, realmObjectSource.realmGet$bizRegNo());
            builder.addString(columnInfo.aboutColKey, realmObjectSource.realmGet$about());
            builder.addString(columnInfo.awardsColKey, realmObjectSource.realmGet$awards());
            builder.addString(columnInfo.awardPicsColKey, realmObjectSource.realmGet$awardPics());
            builder.addString(columnInfo.websiteColKey, realmObjectSource.realmGet$website());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            // The new proxy is bound to the just-created row through newProxyInstance.
            com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Storing the copy under the source object lets copyOrUpdate and copy return this
            // proxy when the same source is seen again.
            cache.put(newObject, realmObjectCopy);

            return realmObjectCopy;
        }
    }

    /**
     * Writes object straight into a new table row without creating a proxy, and returns the row's
     * object key. A live proxy of a Realm at the same path is not copied; its existing key is
     * returned instead. Null string fields are skipped, so those columns of the new row are left
     * unwritten.
     */
    public static long insert(Realm realm, com.evlenia.android.features.properties.models.details.DeveloperProfileModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.evlenia.android.features.properties.models.details.DeveloperProfileModel.class);
        long tableNativePtr = table.getNativePtr();
        DeveloperProfileModelColumnInfo columnInfo = (DeveloperProfileModelColumnInfo) realm.getSchema().getColumnInfo(com.evlenia.android.features.properties.models.details.DeveloperProfileModel.class);
        // A fresh row is created on every call that gets past the check above; no lookup by value
        // is made.
        long objKey = OsObject.createRow(table);
        // The key is recorded before the fields are written. The trailing false on each native set
        // marks an ordinary write, not a default-value one.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.developerIdColKey, objKey, ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$developerId(), false);
        String realmGet$bizRegNo = ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$bizRegNo();
        if (realmGet$bizRegNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bizRegNoColKey, objKey, realmGet$bizRegNo, false);
        }
        String realmGet$about = ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$about();
        if (realmGet$about != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aboutColKey, objKey, realmGet$about, false);
        }
        String realmGet$awards = ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$awards();
        if (realmGet$awards != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.awardsColKey, objKey, realmGet$awards, false);
        }
        String realmGet$awardPics = ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$awardPics();
        if (realmGet$awardPics != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.awardPicsColKey, objKey, realmGet$awardPics, false);
        }
        String realmGet$website = ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$website();
        if (realmGet$website != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.websiteColKey, objKey, realmGet$website, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert. The table, native pointer and column info are fetched once for the
     * whole batch. Objects already in cache are skipped, and same-Realm proxies are recorded with
     * their existing key without being copied. Example: for the iterator [a, a, b] with b managed
     * in this Realm, one row is created for a, and cache ends with two entries. Nothing is
     * returned; callers read the keys from cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.evlenia.android.features.properties.models.details.DeveloperProfileModel.class);
        long tableNativePtr = table.getNativePtr();
        DeveloperProfileModelColumnInfo columnInfo = (DeveloperProfileModelColumnInfo) realm.getSchema().getColumnInfo(com.evlenia.android.features.properties.models.details.DeveloperProfileModel.class);
        com.evlenia.android.features.properties.models.details.DeveloperProfileModel object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a different model type.
            object = (com.evlenia.android.features.properties.models.details.DeveloperProfileModel) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Only objects that passed both checks above reach this point and get a new row.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.developerIdColKey, objKey, ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$developerId(), false);
            String realmGet$bizRegNo = ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$bizRegNo();
            if (realmGet$bizRegNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bizRegNoColKey, objKey, realmGet$bizRegNo, false);
            }
            String realmGet$about = ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$about();
            if (realmGet$about != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aboutColKey, objKey, realmGet$about, false);
            }
            String realmGet$awards = ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$awards();
            if (realmGet$awards != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.awardsColKey, objKey, realmGet$awards, false);
            }
            String realmGet$awardPics = ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$awardPics();
            if (realmGet$awardPics != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.awardPicsColKey, objKey, realmGet$awardPics, false);
            }
            String realmGet$website = ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$website();
            if (realmGet$website != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.websiteColKey, objKey, realmGet$website, false);
            }
        }
    }

    /**
     * Unlike insert, writes each null string as an explicit null. No property is a primary key, so
     * there is no existing row to match: every object not already in this Realm gets a new row and
     * a new key, just as with insert.
     */
    public static long insertOrUpdate(Realm realm, com.evlenia.android.features.properties.models.details.DeveloperProfileModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.evlenia.android.features.properties.models.details.DeveloperProfileModel.class);
        long tableNativePtr = table.getNativePtr();
        DeveloperProfileModelColumnInfo columnInfo = (DeveloperProfileModelColumnInfo) realm.getSchema().getColumnInfo(com.evlenia.android.features.properties.models.details.DeveloperProfileModel.class);
        long objKey = OsObject.createRow(table);
        // Recorded before the field writes, as in insert, so the returned key and the cache entry
        // agree.
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.developerIdColKey, objKey, ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$developerId(), false);
        String realmGet$bizRegNo = ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$bizRegNo();
        if (realmGet$bizRegNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bizRegNoColKey, objKey, realmGet$bizRegNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bizRegNoColKey, objKey, false);
        }
        String realmGet$about = ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$about();
        if (realmGet$about != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.aboutColKey, objKey, realmGet$about, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.aboutColKey, objKey, false);
        }
        String realmGet$awards = ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$awards();
        if (realmGet$awards != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.awardsColKey, objKey, realmGet$awards, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.awardsColKey, objKey, false);
        }
        String realmGet$awardPics = ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$awardPics();
        if (realmGet$awardPics != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.awardPicsColKey, objKey, realmGet$awardPics, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.awardPicsColKey, objKey, false);
        }
        String realmGet$website = ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$website();
        if (realmGet$website != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.websiteColKey, objKey, realmGet$website, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.websiteColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Follows the same batch rules as the iterator form of insert: a single lookup of table and
     * column info, cached objects skipped, same-Realm proxies recorded by key. The difference is
     * that each null string is written as an explicit null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.evlenia.android.features.properties.models.details.DeveloperProfileModel.class);
        long tableNativePtr = table.getNativePtr();
        DeveloperProfileModelColumnInfo columnInfo = (DeveloperProfileModelColumnInfo) realm.getSchema().getColumnInfo(com.evlenia.android.features.properties.models.details.DeveloperProfileModel.class);
        com.evlenia.android.features.properties.models.details.DeveloperProfileModel object = null;
        while (objects.hasNext()) {
            object = (com.evlenia.android.features.properties.models.details.DeveloperProfileModel) objects.next();
            // A key already in cache, whether from this batch or an earlier call sharing the map,
            // is never written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.developerIdColKey, objKey, ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$developerId(), false);
            String realmGet$bizRegNo = ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$bizRegNo();
            if (realmGet$bizRegNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bizRegNoColKey, objKey, realmGet$bizRegNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bizRegNoColKey, objKey, false);
            }
            String realmGet$about = ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$about();
            if (realmGet$about != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.aboutColKey, objKey, realmGet$about, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.aboutColKey, objKey, false);
            }
            String realmGet$awards = ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$awards();
            if (realmGet$awards != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.awardsColKey, objKey, realmGet$awards, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.awardsColKey, objKey, false);
            }
            String realmGet$awardPics = ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$awardPics();
            if (realmGet$awardPics != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.awardPicsColKey, objKey, realmGet$awardPics, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.awardPicsColKey, objKey, false);
            }
            String realmGet$website = ((com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface)object).realmGet$website();
            if (realmGet$website != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.websiteColKey, objKey, realmGet$website, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.websiteColKey, objKey, false);
            }
        }
    }

    /**
     * Copies a managed object into a new plain DeveloperProfileModel, returning null for a null
     * input or when currentDepth exceeds maxDepth. The cache maps each managed object to its copy
     * and the shallowest depth at which it was copied. At an equal or deeper depth, the cached
     * copy is returned unchanged; at a shallower depth, it is refilled and its minDepth lowered.
     * Example: an object cached at depth 2 and reached again at depth 1 has the same instance
     * refilled, and minDepth becomes 1; reached at depth 3, it is returned untouched.
     */
    public static com.evlenia.android.features.properties.models.details.DeveloperProfileModel createDetachedCopy(com.evlenia.android.features.properties.models.details.DeveloperProfileModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.evlenia.android.features.properties.models.details.DeveloperProfileModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.evlenia.android.features.properties.models.details.DeveloperProfileModel();
            // The copy is cached before its fields are filled, so a path leading back to this
            // object returns the same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Returning here skips the field copy, so a copy already made at this depth or
                // shallower keeps its current values.
                return (com.evlenia.android.features.properties.models.details.DeveloperProfileModel) cachedObject.object;
            }
            unmanagedObject = (com.evlenia.android.features.properties.models.details.DeveloperProfileModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface unmanagedCopy = (com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface) unmanagedObject;
        com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface realmSource = (com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of developerId
        unmanagedCopy.realmSet$developerId(realmSource.realmGet$developerId());

        // Deep copy of bizRegNo
        unmanagedCopy.realmSet$bizRegNo(realmSource.realmGet$bizRegNo());

        // Deep copy of about
        unmanagedCopy.realmSet$about(realmSource.realmGet$about());

        // Deep copy of awards
        unmanagedCopy.realmSet$awards(realmSource.realmGet$awards());

        // Deep copy of awardPics
        unmanagedCopy.realmSet$awardPics(realmSource.realmGet$awardPics());

        // Deep copy of website
        unmanagedCopy.realmSet$website(realmSource.realmGet$website());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checking validity first turns a deleted object or closed Realm into the text "Invalid
        // object" instead of an exception from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like DeveloperProfileModel =
        // proxy[{developerId:7},{bizRegNo:null},{about:...},...]. A null string is printed as the
        // word null.
        StringBuilder stringBuilder = new StringBuilder("DeveloperProfileModel = proxy[");
        stringBuilder.append("{developerId:");
        stringBuilder.append(realmGet$developerId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bizRegNo:");
        stringBuilder.append(realmGet$bizRegNo() != null ? realmGet$bizRegNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{about:");
        stringBuilder.append(realmGet$about() != null ? realmGet$about() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{awards:");
        stringBuilder.append(realmGet$awards() != null ? realmGet$awards() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{awardPics:");
        stringBuilder.append(realmGet$awardPics() != null ? realmGet$awardPics() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{website:");
        stringBuilder.append(realmGet$website() != null ? realmGet$website() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm's helpers access to this proxy's Realm and row; the value is null before
     * realm$injectObjectContext runs.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity, not content: the Realm path, table name and object key, combined with the
     * 17/31 scheme. Field values play no part, so changing a field keeps the hash stable in a
     * HashMap. The key is folded into 32 bits by XOR of its halves; for example, objKey
     * 0x100000002 contributes 1 ^ 2 = 3.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Returns true only when both objects are this proxy class and point at the same object key in
     * the same table, in a Realm with the same path, frozen state and version. Field values are
     * never compared. A plain DeveloperProfileModel is never equal to a proxy, because the
     * getClass check fails.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy aDeveloperProfileModel = (com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aDeveloperProfileModel.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared null-safely: two null paths match, and one null path does not match a
        // non-null one.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check separates proxies from different snapshots, such as two frozen
        // versions, even when they point at the same row. hashCode ignores the version, so such
        // pairs share a hash without being equal, which is allowed.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDeveloperProfileModel.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Compared last, because an object key is only meaningful within the same table of the
        // same Realm.
        if (proxyState.getRow$realm().getObjectKey() != aDeveloperProfileModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
