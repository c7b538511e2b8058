/*
 * Maps PropertyDiscountCodeModel onto a Realm table row with eleven columns: four required
 * integers, four nullable integers and three nullable strings. Column keys are resolved once per
 * schema into PropertyDiscountCodeModelColumnInfo, and every realmGet$/realmSet$ accessor reads or
 * writes the bound Row through those keys after checking the Realm is still valid. Static entry
 * points bring data in from a JSONObject or a JsonReader, copy unmanaged objects into a Realm,
 * bulk-insert rows, or detach a managed object into a plain PropertyDiscountCodeModel. A proxy is
 * only usable after newProxyInstance has placed its Realm, row and column info in the shared
 * object context, which realm$injectObjectContext reads during construction.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.evlenia.android.models.PropertyDiscountCodeModel;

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

/**
 * Subclasses the model so that code holding a PropertyDiscountCodeModel reference transparently
 * reads and writes a stored row; the interface supplies the accessors that the static helpers call
 * on both managed proxies and plain model instances.
 */
@SuppressWarnings("all")
public class com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy extends PropertyDiscountCodeModel
    implements RealmObjectProxy, com_evlenia_android_models_PropertyDiscountCodeModelRealmProxyInterface {

    /**
     * Holds the numeric column key for each persisted field. A key is only meaningful for the
     * schema it was resolved against, so the accessors and insert helpers must use an instance
     * built from the same Realm's schema.
     */
    static final class PropertyDiscountCodeModelColumnInfo extends ColumnInfo {
        long idColKey;
        long propertyIdColKey;
        long property_discount_idColKey;
        long codeColKey;
        long total_no_of_usesColKey;
        long no_of_used_codesColKey;
        long statusColKey;
        long unit_idColKey;
        long applied_by_user_idColKey;
        long createdAtColKey;
        long updatedAtColKey;

        /**
         * Resolves each field's column key by looking up the "PropertyDiscountCodeModel" object
         * schema, so a table created with a different property set shows up here rather than later
         * inside an accessor.
         */
        PropertyDiscountCodeModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed to the base class matches the eleven addColumnDetails calls
            // below; adding or removing a persisted field means changing both.
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PropertyDiscountCodeModel");
            // The Java field name and the stored column name are the same string for every field,
            // because the schema registers every property with an empty alias.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.propertyIdColKey = addColumnDetails("propertyId", "propertyId", objectSchemaInfo);
            this.property_discount_idColKey = addColumnDetails("property_discount_id", "property_discount_id", objectSchemaInfo);
            this.codeColKey = addColumnDetails("code", "code", objectSchemaInfo);
            this.total_no_of_usesColKey = addColumnDetails("total_no_of_uses", "total_no_of_uses", objectSchemaInfo);
            this.no_of_used_codesColKey = addColumnDetails("no_of_used_codes", "no_of_used_codes", objectSchemaInfo);
            this.statusColKey = addColumnDetails("status", "status", objectSchemaInfo);
            this.unit_idColKey = addColumnDetails("unit_id", "unit_id", objectSchemaInfo);
            this.applied_by_user_idColKey = addColumnDetails("applied_by_user_id", "applied_by_user_id", objectSchemaInfo);
            this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
        }

        /**
         * Builds a copy of an existing column-info object, used when the base class needs a
         * mutable or immutable snapshot of the keys.
         */
        PropertyDiscountCodeModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The base constructor copies only generic state, so the per-field keys are copied
            // explicitly here; without this the new instance would hold zero for every key.
            copy(src, this);
        }

        /**
         * Lets the base class duplicate this object without knowing its concrete field set.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PropertyDiscountCodeModelColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be PropertyDiscountCodeModelColumnInfo instances or the casts throw
         * ClassCastException; every key field has to appear here, otherwise copies would silently
         * point that field at key zero.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PropertyDiscountCodeModelColumnInfo src = (PropertyDiscountCodeModelColumnInfo) rawSrc;
            final PropertyDiscountCodeModelColumnInfo dst = (PropertyDiscountCodeModelColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.propertyIdColKey = src.propertyIdColKey;
            dst.property_discount_idColKey = src.property_discount_idColKey;
            dst.codeColKey = src.codeColKey;
            dst.total_no_of_usesColKey = src.total_no_of_usesColKey;
            dst.no_of_used_codesColKey = src.no_of_used_codesColKey;
            dst.statusColKey = src.statusColKey;
            dst.unit_idColKey = src.unit_idColKey;
            dst.applied_by_user_idColKey = src.applied_by_user_idColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
        }
    }

    /**
     * Empty alias, meaning the public name of the class and its properties is the same as the
     * internal one.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and reused by getExpectedObjectSchemaInfo, so the schema
     * description is not rebuilt per Realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's Realm; assigned in realm$injectObjectContext and read by every
     * accessor.
     */
    private PropertyDiscountCodeModelColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, its row and the construction-time flags; it stays null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<PropertyDiscountCodeModel> proxyState;

    /**
     * The field has no initializer, so Java does not reset it after the superclass constructor
     * returns; this body therefore relies on realm$injectObjectContext having already run during
     * superclass construction, otherwise proxyState is null here and the call throws
     * NullPointerException.
     */
    com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy() {
        // Ends the construction phase, after which the setters stop taking the default-value
        // branch and write through the live row instead.
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls Realm, row, column info and the two construction flags out of the shared object
     * context that newProxyInstance fills just before creating the proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the method idempotent, so a second call from an overriding constructor chain
        // cannot replace an already bound state.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry column info for this model; a context set up for
        // another class would fail here with ClassCastException.
        this.columnInfo = (PropertyDiscountCodeModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PropertyDiscountCodeModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag decides whether writes made while the object is under
        // construction reach the row; newProxyInstance passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the required integer column; the stored long is narrowed to int, so a stored value of
     * 4294967297 (2^32 + 1) would come back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Throws if the Realm has been closed or is used on the wrong thread, before any native
        // read is attempted.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Under construction, the write is dropped unless defaults are accepted, and otherwise goes
     * through the table with the trailing true flag marking it as a default value; after
     * construction it writes to the live row after the validity check.
     */
    public void realmSet$id(int value) {
        // The construction phase lasts from proxy creation until the constructor body calls
        // setConstructionFinished, which covers any field initializers of the model that call this
        // setter.
        if (proxyState.isUnderConstruction()) {
            // With newProxyInstance passing false, a value assigned by the model's own constructor
            // or field initializers is ignored so the stored value is not overwritten.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Goes through the table rather than the row so the default flag can be passed along
            // with the object key.
            row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
        } else {
            // Outside construction a write needs a valid Realm; Realm also requires an open write
            // transaction for this, which the row call enforces.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
        }
    }

    /**
     * Same narrowing read as realmGet$id, applied to the required propertyId column.
     */
    @SuppressWarnings("cast")
    public int realmGet$propertyId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.propertyIdColKey);
    }

    /**
     * Follows the same construction-phase and live-row branches as realmSet$id.
     */
    public void realmSet$propertyId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.propertyIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.propertyIdColKey, value);
        }
    }

    /**
     * Same narrowing read, applied to the required property_discount_id column.
     */
    @SuppressWarnings("cast")
    public int realmGet$property_discount_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.property_discount_idColKey);
    }

    /**
     * Follows the same two branches as realmSet$id for property_discount_id.
     */
    public void realmSet$property_discount_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.property_discount_idColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.property_discount_idColKey, value);
        }
    }

    /**
     * Returns the stored string, or null when the nullable code column holds no value.
     */
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codeColKey);
    }

    /**
     * Null is stored with setNull rather than setString, and each branch returns right after it so
     * the string write is skipped; this is how the nullable code column is cleared.
     */
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The early return is needed because the setString call below takes the non-null path
            // only.
            if (value == null) {
                row.getTable().setNull(columnInfo.codeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.codeColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.codeColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.codeColKey, value);
        }
    }

    /**
     * Checks the null marker first, because getLong on a null cell would not distinguish null from
     * zero; a stored null yields null and a stored 5 yields Integer 5.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$total_no_of_uses() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.total_no_of_usesColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.total_no_of_usesColKey);
    }

    /**
     * Accepts null to clear the nullable column; a non-null Integer is unboxed and widened to long
     * for storage.
     */
    public void realmSet$total_no_of_uses(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.total_no_of_usesColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.total_no_of_usesColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.total_no_of_usesColKey);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.total_no_of_usesColKey, value);
        }
    }

    /**
     * Same null-aware read as total_no_of_uses, applied to no_of_used_codes.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$no_of_used_codes() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.no_of_used_codesColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.no_of_used_codesColKey);
    }

    /**
     * Same null-aware write as realmSet$total_no_of_uses for no_of_used_codes.
     */
    public void realmSet$no_of_used_codes(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.no_of_used_codesColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.no_of_used_codesColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.no_of_used_codesColKey);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.no_of_used_codesColKey, value);
        }
    }

    /**
     * Required integer read with int narrowing; status has no null marker, so an unset value reads
     * back as the column's stored default.
     */
    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusColKey);
    }

    /**
     * Same two-branch write as realmSet$id; status is required, so there is no null branch.
     */
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.statusColKey, value);
        }
    }

    /**
     * Null-aware read for the nullable unit_id column.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$unit_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.unit_idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.unit_idColKey);
    }

    /**
     * Null-aware write for unit_id; passing null clears the cell instead of storing zero.
     */
    public void realmSet$unit_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unit_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.unit_idColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.unit_idColKey);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.unit_idColKey, value);
        }
    }

    /**
     * Null-aware read for the nullable applied_by_user_id column.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$applied_by_user_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.applied_by_user_idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.applied_by_user_idColKey);
    }

    /**
     * Null-aware write for applied_by_user_id, following the same construction-phase rules as the
     * other setters.
     */
    public void realmSet$applied_by_user_id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.applied_by_user_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.applied_by_user_idColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.applied_by_user_idColKey);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.applied_by_user_idColKey, value);
        }
    }

    /**
     * Returns createdAt exactly as stored; no date parsing or format check happens here.
     */
    public String realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
    }

    /**
     * Stores the createdAt text or clears it on null, under the same construction-phase rules.
     */
    public void realmSet$createdAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.createdAtColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.createdAtColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.createdAtColKey, value);
        }
    }

    /**
     * Returns updatedAt exactly as stored, or null when unset.
     */
    public String realmGet$updatedAt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    /**
     * Stores the updatedAt text or clears it on null.
     */
    public void realmSet$updatedAt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.updatedAtColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.updatedAtColKey, value);
        }
    }

    /**
     * Exposes the bound state so static helpers can find this object's Realm and row, as
     * copyOrUpdate and insert do through RealmObjectProxy.
     */
    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Describes the table this proxy expects: eleven persisted properties and no computed ones,
     * none of them a primary key or indexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 11 must match the addPersistedProperty calls that follow, and 0 is the number
        // of computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PropertyDiscountCodeModel", false, 11, 0);
        // The final true makes the column required; id, propertyId, property_discount_id and
        // status are the four required columns, which is why the JSON readers reject null for
        // exactly those names.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "propertyId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "property_discount_id", RealmFieldType.INTEGER, false, false, true);
        // The final false marks code as nullable, matching the null branch in its setter.
        builder.addPersistedProperty("", "code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "total_no_of_uses", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "no_of_used_codes", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "unit_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "applied_by_user_id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "createdAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "updatedAt", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys from the given schema; the result is what the accessors and
     * insert helpers cast the Realm's column info to.
     */
    public static PropertyDiscountCodeModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PropertyDiscountCodeModelColumnInfo(schemaInfo);
    }

    /**
     * Matches the object schema name used in the column-info lookup and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "PropertyDiscountCodeModel";
    }

    /**
     * Creates a new managed object and copies every key present in the JSON onto it; keys that are
     * absent leave the new row's values untouched, and an explicit null on a required field throws
     * IllegalArgumentException.
     */
    public static PropertyDiscountCodeModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // No fields are excluded, so every known key present in the JSON is applied.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument asks for default values to be accepted, so values the model assigns
        // during construction reach the new row before the JSON values overwrite them.
        PropertyDiscountCodeModel obj = realm.createObjectInternal(PropertyDiscountCodeModel.class, true, excludeFields);
        final com_evlenia_android_models_PropertyDiscountCodeModelRealmProxyInterface objProxy = (com_evlenia_android_models_PropertyDiscountCodeModelRealmProxyInterface) obj;
        // has and isNull are checked separately so a key that is missing differs from a key set to
        // JSON null; only the latter clears a nullable column or triggers the exception for a
        // required one.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                // getInt also accepts numeric strings and narrows fractional numbers, so "7" and
                // 7.9 both set id to 7; a non-numeric value throws JSONException.
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("propertyId")) {
            if (json.isNull("propertyId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'propertyId' to null.");
            } else {
                objProxy.realmSet$propertyId((int) json.getInt("propertyId"));
            }
        }
        if (json.has("property_discount_id")) {
            if (json.isNull("property_discount_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'property_discount_id' to null.");
            } else {
                objProxy.realmSet$property_discount_id((int) json.getInt("property_discount_id"));
            }
        }
        // Nullable string: JSON null clears the column, and any other value is stored through
        // getString.
        if (json.has("code")) {
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
                objProxy.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("total_no_of_uses")) {
            if (json.isNull("total_no_of_uses")) {
                objProxy.realmSet$total_no_of_uses(null);
            } else {
                objProxy.realmSet$total_no_of_uses((int) json.getInt("total_no_of_uses"));
            }
        }
        if (json.has("no_of_used_codes")) {
            if (json.isNull("no_of_used_codes")) {
                objProxy.realmSet$no_of_used_codes(null);
            } else {
                objProxy.realmSet$no_of_used_codes((int) json.getInt("no_of_used_codes"));
            }
        }
        // status is required like id, so null is rejected instead of being stored.
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("unit_id")) {
            if (json.isNull("unit_id")) {
                objProxy.realmSet$unit_id(null);
            } else {
                objProxy.realmSet$unit_id((int) json.getInt("unit_id"));
            }
        }
        if (json.has("applied_by_user_id")) {
            if (json.isNull("applied_by_user_id")) {
                objProxy.realmSet$applied_by_user_id(null);
            } else {
                objProxy.realmSet$applied_by_user_id((int) json.getInt("applied_by_user_id"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                objProxy.realmSet$createdAt(null);
            } else {
                objProxy.realmSet$createdAt((String) json.getString("createdAt"));
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt(null);
            } else {
                objProxy.realmSet$updatedAt((String) json.getString("updatedAt"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object field by field into an unmanaged model and then copies it into the
     * Realm, so the caller receives a managed object.
     */
    @SuppressWarnings("cast")
    public static PropertyDiscountCodeModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Built unmanaged because a row is only created once the whole object has been read, by
        // copyToRealm at the end.
        PropertyDiscountCodeModel obj = new PropertyDiscountCodeModel();
        final com_evlenia_android_models_PropertyDiscountCodeModelRealmProxyInterface objProxy = (com_evlenia_android_models_PropertyDiscountCodeModelRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; otherwise beginObject throws
        // IllegalStateException.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek is needed because nextInt and nextString cannot consume a JSON null.
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null before throwing, so the reader stands after this value;
                    // the enclosing object is still open when the exception propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt throws if the token is not an integer, for example a fractional
                    // number such as 1.5.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("propertyId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'propertyId' to null.");
                } else {
                    objProxy.realmSet$propertyId((int) reader.nextInt());
                }
            } else if (name.equals("property_discount_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'property_discount_id' to null.");
                } else {
                    objProxy.realmSet$property_discount_id((int) reader.nextInt());
                }
            } else if (name.equals("code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A null for a nullable field is stored as null on the unmanaged object rather
                    // than skipped.
                    objProxy.realmSet$code(null);
                } else {
                    objProxy.realmSet$code((String) reader.nextString());
                }
            } else if (name.equals("total_no_of_uses")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$total_no_of_uses(null);
                } else {
                    objProxy.realmSet$total_no_of_uses((int) reader.nextInt());
                }
            } else if (name.equals("no_of_used_codes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$no_of_used_codes(null);
                } else {
                    objProxy.realmSet$no_of_used_codes((int) reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("unit_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$unit_id(null);
                } else {
                    objProxy.realmSet$unit_id((int) reader.nextInt());
                }
            } else if (name.equals("applied_by_user_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$applied_by_user_id(null);
                } else {
                    objProxy.realmSet$applied_by_user_id((int) reader.nextInt());
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createdAt(null);
                } else {
                    objProxy.realmSet$createdAt((String) reader.nextString());
                }
            } else if (name.equals("updatedAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updatedAt(null);
                } else {
                    objProxy.realmSet$updatedAt((String) reader.nextString());
                }
            } else {
                // Names that do not match any persisted field are consumed and ignored, so extra
                // keys in the input do not fail the import.
                reader.skipValue();
            }
        }
        // Closes the object; the reader must be at its end, which holds once hasNext returns
        // false.
        reader.endObject();
        // Only at this point does the Realm receive the data; any exception above leaves the Realm
        // unchanged.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the shared object context before
     * construction, so realm$injectObjectContext can pick it up from inside the constructor.
     */
    static com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy newProxyInstance(
            BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false flag makes the setters ignore writes during construction, so the model's own
        // initial values do not overwrite data already stored in the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PropertyDiscountCodeModel.class), false, Collections.<String> emptyList());
        // Construction runs realm$injectObjectContext, which reads the context set on the previous
        // line; reversing these two lines would leave the proxy without state.
        com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy obj = new com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy();
        // Clearing right after construction keeps a later, unrelated construction from binding to
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself if it is already managed by a Realm at the same path, and
     * otherwise returns a cached or newly made managed copy; the update flag is passed on to copy.
     */
    public static PropertyDiscountCodeModel copyOrUpdate(Realm realm,
            PropertyDiscountCodeModelColumnInfo columnInfo, PropertyDiscountCodeModel object, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the ownership checks and are always copied, even when they come from
        // this Realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object from a Realm on another thread cannot be read here, so this is
                // rejected before any data is touched.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path and same thread means the object already lives in this Realm, so no
                // copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache lets an object referenced several times in one operation map to one managed
        // copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PropertyDiscountCodeModel) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates one new row from the unmanaged object's current values and records it in the cache;
     * every column is written in one builder call.
     */
    public static PropertyDiscountCodeModel copy(Realm realm,
            PropertyDiscountCodeModelColumnInfo columnInfo, PropertyDiscountCodeModel newObject, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can also be called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PropertyDiscountCodeModel) cachedRealmObject;
        }

        final com_evlenia_android_models_PropertyDiscountCodeModelRealmProxyInterface newObjectProxy = (com_evlenia_android_models_PropertyDiscountCodeModelRealmProxyInterface) newObject;

        // The builder collects all values first and creates the row in one step, so a failure
        // while reading values leaves no half-filled row.
        Table table = realm.getTable(PropertyDiscountCodeModel.class);
        // The flags are handed to the builder, which applies them when the object is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, newObjectProxy.realmGet$id());
        // Primitive int values are boxed here; the nullable Integer getters below may pass null,
        // which the builder records as a null cell.
        builder.addInteger(columnInfo.propertyIdColKey, newObjectProxy.realmGet$propertyId());
        builder.addInteger(columnInfo.property_discount_idColKey, newObjectProxy.realmGet$property_discount_id());
        builder.addString(columnInfo.codeColKey, newObjectProxy.realmGet$code());
        builder.addInteger(columnInfo.total_no_of_usesColKey, newObjectProxy.realmGet$total_no_of_uses());
        builder.addInteger(columnInfo.no_of_used_codesColKey, newObjectProxy.realmGet$no_of_used_codes());
        builder.addInteger(columnInfo.statusColKey, newObjectProxy.realmGet$status());
        builder.addInteger(columnInfo.unit_idColKey, newObjectProxy.realmGet$unit_id());
        builder.addInteger(columnInfo.applied_by_user_idColKey, newObjectProxy.realmGet$applied_by_user_id());
        builder.addString(columnInfo.createdAtColKey, newObjectProxy.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, newObjectProxy.realmGet$updatedAt());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Turns the new row into a proxy with default values ignored, so the values just written
        // remain in place.
        com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object so later references to it within the same operation resolve
        // to this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object into a new row through direct native setters without creating a proxy, and
     * returns the new object key, or the existing key when the object is already managed by this
     * Realm.
     */
    public static long insert(Realm realm, PropertyDiscountCodeModel object, Map<RealmModel,Long> cache) {
        // Frozen objects are not treated as managed here, so they get a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // Managed by a Realm at the same path means the row already exists; its key is
            // returned and nothing is written.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PropertyDiscountCodeModel.class);
        long tableNativePtr = table.getNativePtr();
        PropertyDiscountCodeModelColumnInfo columnInfo = (PropertyDiscountCodeModelColumnInfo) realm.getSchema().getColumnInfo(PropertyDiscountCodeModel.class);
        // The row is created before any value is set; the cache entry is added straight away so
        // the key is known even while the fields are being written.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_evlenia_android_models_PropertyDiscountCodeModelRealmProxyInterface objProxy = (com_evlenia_android_models_PropertyDiscountCodeModelRealmProxyInterface) object;
        // The false argument means these are ordinary writes, not default-value writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, objProxy.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.propertyIdColKey, objKey, objProxy.realmGet$propertyId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.property_discount_idColKey, objKey, objProxy.realmGet$property_discount_id(), false);
        // Null values are skipped rather than written, leaving the column at the new row's initial
        // content.
        String realmGet$code = objProxy.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, objKey, realmGet$code, false);
        }
        Integer realmGet$total_no_of_uses = objProxy.realmGet$total_no_of_uses();
        if (realmGet$total_no_of_uses != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.total_no_of_usesColKey, objKey, realmGet$total_no_of_uses, false);
        }
        Integer realmGet$no_of_used_codes = objProxy.realmGet$no_of_used_codes();
        if (realmGet$no_of_used_codes != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.no_of_used_codesColKey, objKey, realmGet$no_of_used_codes, false);
        }
        // status is written unconditionally because it is a required column with a primitive
        // getter.
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, objKey, objProxy.realmGet$status(), false);
        Integer realmGet$unit_id = objProxy.realmGet$unit_id();
        if (realmGet$unit_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unit_idColKey, objKey, realmGet$unit_id, false);
        }
        Integer realmGet$applied_by_user_id = objProxy.realmGet$applied_by_user_id();
        if (realmGet$applied_by_user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.applied_by_user_idColKey, objKey, realmGet$applied_by_user_id, false);
        }
        String realmGet$createdAt = objProxy.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, objKey, realmGet$createdAt, false);
        }
        String realmGet$updatedAt = objProxy.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, objKey, realmGet$updatedAt, false);
        }
        // This is the key of the row created above.
        return objKey;
    }

    /**
     * Bulk version of the single insert: table, native pointer and column info are fetched once
     * and reused for every object in the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PropertyDiscountCodeModel.class);
        long tableNativePtr = table.getNativePtr();
        PropertyDiscountCodeModelColumnInfo columnInfo = (PropertyDiscountCodeModelColumnInfo) realm.getSchema().getColumnInfo(PropertyDiscountCodeModel.class);
        PropertyDiscountCodeModel object = null;
        while (objects.hasNext()) {
            // Every element must be a PropertyDiscountCodeModel, or the cast throws
            // ClassCastException partway through, after earlier rows have been created.
            object = (PropertyDiscountCodeModel) objects.next();
            // An object already seen, in this call or by the caller, is skipped, so the same
            // instance appearing twice yields one row; for example [a, b, a] creates two rows.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same Realm is recorded with its existing key and
                    // gets no new row.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Each object that is not skipped gets its own new row and cache entry before its
            // fields are written.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_evlenia_android_models_PropertyDiscountCodeModelRealmProxyInterface objProxy = (com_evlenia_android_models_PropertyDiscountCodeModelRealmProxyInterface) object;
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, objProxy.realmGet$id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.propertyIdColKey, objKey, objProxy.realmGet$propertyId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.property_discount_idColKey, objKey, objProxy.realmGet$property_discount_id(), false);
            String realmGet$code = objProxy.realmGet$code();
            // As in the single insert, null nullable values are not written, so the column keeps
            // the new row's initial content.
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, objKey, realmGet$code, false);
            }
            Integer realmGet$total_no_of_uses = objProxy.realmGet$total_no_of_uses();
            if (realmGet$total_no_of_uses != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.total_no_of_usesColKey, objKey, realmGet$total_no_of_uses, false);
            }
            Integer realmGet$no_of_used_codes = objProxy.realmGet$no_of_used_codes();
            if (realmGet$no_of_used_codes != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.no_of_used_codesColKey, objKey, realmGet$no_of_used_codes, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, objKey, objProxy.realmGet$status(), false);
            Integer realmGet$unit_id = objProxy.realmGet$unit_id();
            if (realmGet$unit_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.unit_idColKey, objKey, realmGet$unit_id, false);
            }
            Integer realmGet$applied_by_user_id = objProxy.realmGet$applied_by_user_id();
            if (realmGet$applied_by_user_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.applied_by_user_idColKey, objKey, realmGet$applied_by_user_id, false);
            }
            String realmGet$createdAt = objProxy.realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, objKey, realmGet$createdAt, false);
            }
            String realmGet$updatedAt = objProxy.realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, objKey, realmGet$updatedAt, false);
            }
        }
    }

    /**
     * Writes one object into a new row like insert, except that null values are stored explicitly
     * as null instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, PropertyDiscountCodeModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PropertyDiscountCodeModel.class);
        long tableNativePtr = table.getNativePtr();
        PropertyDiscountCodeModelColumnInfo columnInfo = (PropertyDiscountCodeModelColumnInfo) realm.getSchema().getColumnInfo(PropertyDiscountCodeModel.class);
        // A new row is created for each object that is not managed by this Realm; no lookup of an
        // existing row by field value happens here.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_evlenia_android_models_PropertyDiscountCodeModelRealmProxyInterface objProxy = (com_evlenia_android_models_PropertyDiscountCodeModelRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, objProxy.realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.propertyIdColKey, objKey, objProxy.realmGet$propertyId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.property_discount_idColKey, objKey, objProxy.realmGet$property_discount_id(), false);
        // Each nullable column takes one of two writes, the value or an explicit null.
        String realmGet$code = objProxy.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, objKey, realmGet$code, false);
        } else {
            // Writing null explicitly makes the stored cell match the object's null instead of
            // depending on the row's initial content.
            Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, objKey, false);
        }
        Integer realmGet$total_no_of_uses = objProxy.realmGet$total_no_of_uses();
        if (realmGet$total_no_of_uses != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.total_no_of_usesColKey, objKey, realmGet$total_no_of_uses, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.total_no_of_usesColKey, objKey, false);
        }
        Integer realmGet$no_of_used_codes = objProxy.realmGet$no_of_used_codes();
        if (realmGet$no_of_used_codes != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.no_of_used_codesColKey, objKey, realmGet$no_of_used_codes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.no_of_used_codesColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, objKey, objProxy.realmGet$status(), false);
        Integer realmGet$unit_id = objProxy.realmGet$unit_id();
        if (realmGet$unit_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unit_idColKey, objKey, realmGet$unit_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unit_idColKey, objKey, false);
        }
        Integer realmGet$applied_by_user_id = objProxy.realmGet$applied_by_user_id();
        if (realmGet$applied_by_user_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.applied_by_user_idColKey, objKey, realmGet$applied_by_user_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.applied_by_user_idColKey, objKey, false);
        }
        String realmGet$createdAt = objProxy.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, objKey, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, objKey, false);
        }
        String realmGet$updatedAt = objProxy.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, objKey, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of the single insertOrUpdate, with the same skip rules as the bulk insert and
     * explicit null writes.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PropertyDiscountCodeModel.class);
        long tableNativePtr = table.getNativePtr();
        PropertyDiscountCodeModelColumnInfo columnInfo = (PropertyDiscountCodeModelColumnInfo) realm.getSchema().getColumnInfo(PropertyDiscountCodeModel.class);
        PropertyDiscountCodeModel object = null;
        while (objects.hasNext()) {
            object = (PropertyDiscountCodeModel) objects.next();
            // An already cached object is skipped, so duplicates in the iterator produce a single
            // row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Records the existing key of a managed same-path object so that later lookups
                    // in the cache resolve to it.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Row creation and cache registration happen before the field writes, the same order
            // as in the bulk insert.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_evlenia_android_models_PropertyDiscountCodeModelRealmProxyInterface objProxy = (com_evlenia_android_models_PropertyDiscountCodeModelRealmProxyInterface) object;
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, objProxy.realmGet$id(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.propertyIdColKey, objKey, objProxy.realmGet$propertyId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.property_discount_idColKey, objKey, objProxy.realmGet$property_discount_id(), false);
            String realmGet$code = objProxy.realmGet$code();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, objKey, realmGet$code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, objKey, false);
            }
            Integer realmGet$total_no_of_uses = objProxy.realmGet$total_no_of_uses();
            if (realmGet$total_no_of_uses != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.total_no_of_usesColKey, objKey, realmGet$total_no_of_uses, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.total_no_of_usesColKey, objKey, false);
            }
            Integer realmGet$no_of_used_codes = objProxy.realmGet$no_of_used_codes();
            if (realmGet$no_of_used_codes != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.no_of_used_codesColKey, objKey, realmGet$no_of_used_codes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.no_of_used_codesColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.statusColKey, objKey, objProxy.realmGet$status(), false);
            Integer realmGet$unit_id = objProxy.realmGet$unit_id();
            if (realmGet$unit_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.unit_idColKey, objKey, realmGet$unit_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.unit_idColKey, objKey, false);
            }
            Integer realmGet$applied_by_user_id = objProxy.realmGet$applied_by_user_id();
            if (realmGet$applied_by_user_id != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.applied_by_user_idColKey, objKey, realmGet$applied_by_user_id, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.applied_by_user_idColKey, objKey, false);
            }
            String realmGet$createdAt = objProxy.realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, objKey, realmGet$createdAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, objKey, false);
            }
            String realmGet$updatedAt = objProxy.realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, objKey, realmGet$updatedAt, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, objKey, false);
            }
        }
    }

    /**
     * Copies a managed object into a plain PropertyDiscountCodeModel, using depth limits and a
     * cache shared across the whole copy graph; null input or a depth past the limit yields null.
     */
    public static PropertyDiscountCodeModel createDetachedCopy(PropertyDiscountCodeModel realmObject,
            int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth counts from the root of the detach call: with maxDepth 0, the root at depth 0 is
        // copied, while anything reached at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed source object to its unmanaged copy and the lowest depth it
        // was reached at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PropertyDiscountCodeModel unmanagedObject;
        // First time this source is seen: a new unmanaged object is created and registered before
        // its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new PropertyDiscountCodeModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so the existing copy is
                // complete enough and is returned as is.
                return (PropertyDiscountCodeModel)cachedObject.object;
            }
            // Reached at a shallower depth than before, for example depth 1 after depth 2, so the
            // same instance is filled again and its recorded depth lowered to 1.
            unmanagedObject = (PropertyDiscountCodeModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The unmanaged object is not a proxy, so these realmSet$ calls only store the values in
        // the model's own fields.
        com_evlenia_android_models_PropertyDiscountCodeModelRealmProxyInterface unmanagedCopy = (com_evlenia_android_models_PropertyDiscountCodeModelRealmProxyInterface) unmanagedObject;
        com_evlenia_android_models_PropertyDiscountCodeModelRealmProxyInterface realmSource = (com_evlenia_android_models_PropertyDiscountCodeModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Each getter reads from the source row, so the source Realm must still be open, or
        // checkIfValid throws part way through the copy.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$propertyId(realmSource.realmGet$propertyId());
        unmanagedCopy.realmSet$property_discount_id(realmSource.realmGet$property_discount_id());
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$total_no_of_uses(realmSource.realmGet$total_no_of_uses());
        unmanagedCopy.realmSet$no_of_used_codes(realmSource.realmGet$no_of_used_codes());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$unit_id(realmSource.realmGet$unit_id());
        unmanagedCopy.realmSet$applied_by_user_id(realmSource.realmGet$applied_by_user_id());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());

        return unmanagedObject;
    }

    /**
     * Combines the Realm path, table name and object key with the usual 31-multiplier scheme, so
     * proxies for the same row share a hash code.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // With 17 as the seed, a null path adds 0, giving 31 * 17 = 527 before the table name is
        // folded in.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its high half into the low half; a key of 5
        // contributes 5 and a key of 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table in the same
     * Realm file, at the same frozen state and transaction version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class equality, so a plain PropertyDiscountCodeModel is never equal to a proxy,
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy aPropertyDiscountCodeModel = (com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aPropertyDiscountCodeModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Handles null paths on both sides: two nulls match, one null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen object and a live object for the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies at different transaction versions are not equal even for the same row; hashCode
        // ignores the version, which is consistent because equals is the stricter of the two.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        // Table names are compared with the same null handling as the paths.
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPropertyDiscountCodeModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key identifies the row within the table; equal keys complete the match.
        if (proxyState.getRow$realm().getObjectKey() != aPropertyDiscountCodeModel.proxyState.getRow$realm().getObjectKey())
            return false;

        return true;
    }

    /**
     * Exposes the stored class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        /**
         * Must equal the object schema name used in createExpectedObjectSchemaInfo and in the
         * column-info lookup.
         */
        public static final String INTERNAL_CLASS_NAME = "PropertyDiscountCodeModel";
    }

}
