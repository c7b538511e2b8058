/*
 * Maps the PropertyDiscountsModel entity onto a Realm table. It uses a subclass proxy whose
 * accessors read and write a native row through cached column keys, plus static helpers that
 * build, copy, insert and detach such objects. PropertyDiscountsModelColumnInfo resolves nineteen
 * column keys once from the schema, and every accessor indexes the row with them. New proxies come
 * from newProxyInstance, which passes realm, row and column info through BaseRealm.objectContext;
 * realm$injectObjectContext reads that context during construction. JSON import, copy, insert and
 * insertOrUpdate each walk all columns and recurse into the discount-code proxy for the
 * propertyDiscountCodes link list, sharing an identity cache so an object reached twice yields one
 * result.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.evlenia.android.models.PropertyDiscountCodeModel;
import com.evlenia.android.models.PropertyDiscountsModel;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of PropertyDiscountsModel. Once it is bound to a row, every overridden
 * realmGet$ and realmSet$ goes to that row through proxyState and columnInfo. Instances are built
 * by newProxyInstance, which primes the context that realm$injectObjectContext consumes.
 */
public class com_evlenia_android_models_PropertyDiscountsModelRealmProxy extends PropertyDiscountsModel
    implements RealmObjectProxy, com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface {

    /**
     * Holds the native column key for each persisted property, looked up by name in the table's
     * schema, so accessors address columns by key instead of resolving names on every call. The
     * copy constructor and both copy methods let the base class duplicate a holder with a chosen
     * mutability while keeping the same keys.
     */
    static final class PropertyDiscountsModelColumnInfo extends ColumnInfo {
        /**
         * Key of the required integer id column. Every field below follows the same pattern: one
         * long key per persisted property, nineteen in all, each filled by the schema constructor
         * or by copy.
         */
        long idColKey;
        long propertyIdColKey;
        long typeColKey;
        long nameColKey;
        long amountTypeColKey;
        long amountValueColKey;
        long availabilityStartDateColKey;
        long availabilityEndDateColKey;
        long unitIdsStringColKey;
        long combinationOptionsColKey;
        long orderColKey;
        long is_ActiveColKey;
        /**
         * Key of the link-list column pointing at PropertyDiscountCodeModel rows; accessors open
         * it with getModelList rather than a scalar getter.
         */
        long propertyDiscountCodesColKey;
        long createdAtColKey;
        long updatedAtColKey;
        long calculation_typeColKey;
        long marketingSchemeColKey;
        long roundToColKey;
        long roundingMethodColKey;

        PropertyDiscountsModelColumnInfo(OsSchemaInfo schemaInfo) {
            // Passes 19, which equals both the number of addColumnDetails calls that follow and
            // the property count declared in createExpectedObjectSchemaInfo.
            super(19);
            // The schema entry is fetched by the same internal name that getSimpleClassName and
            // ClassNameHelper return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PropertyDiscountsModel");
            // Each call pairs the Java field name with the stored column name and returns that
            // column's key. The two names are identical for all nineteen properties here, and they
            // also match the strings used by the schema builder and the JSON readers.
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.propertyIdColKey = this.addColumnDetails("propertyId", "propertyId", objectSchemaInfo);
            this.typeColKey = this.addColumnDetails("type", "type", objectSchemaInfo);
            this.nameColKey = this.addColumnDetails("name", "name", objectSchemaInfo);
            this.amountTypeColKey = this.addColumnDetails("amountType", "amountType", objectSchemaInfo);
            this.amountValueColKey = this.addColumnDetails("amountValue", "amountValue", objectSchemaInfo);
            this.availabilityStartDateColKey = this.addColumnDetails("availabilityStartDate", "availabilityStartDate", objectSchemaInfo);
            this.availabilityEndDateColKey = this.addColumnDetails("availabilityEndDate", "availabilityEndDate", objectSchemaInfo);
            this.unitIdsStringColKey = this.addColumnDetails("unitIdsString", "unitIdsString", objectSchemaInfo);
            this.combinationOptionsColKey = this.addColumnDetails("combinationOptions", "combinationOptions", objectSchemaInfo);
            this.orderColKey = this.addColumnDetails("order", "order", objectSchemaInfo);
            this.is_ActiveColKey = this.addColumnDetails("is_Active", "is_Active", objectSchemaInfo);
            // The link list is registered exactly like the scalar columns; only the way accessors
            // use its key differs.
            this.propertyDiscountCodesColKey = this.addColumnDetails("propertyDiscountCodes", "propertyDiscountCodes", objectSchemaInfo);
            this.createdAtColKey = this.addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.updatedAtColKey = this.addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.calculation_typeColKey = this.addColumnDetails("calculation_type", "calculation_type", objectSchemaInfo);
            this.marketingSchemeColKey = this.addColumnDetails("marketingScheme", "marketingScheme", objectSchemaInfo);
            this.roundToColKey = this.addColumnDetails("roundTo", "roundTo", objectSchemaInfo);
            this.roundingMethodColKey = this.addColumnDetails("roundingMethod", "roundingMethod", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor records the source and
         * mutability, then copy(src, this) transfers all nineteen keys.
         */
        PropertyDiscountsModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PropertyDiscountsModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PropertyDiscountsModelColumnInfo src = (PropertyDiscountsModelColumnInfo) rawSrc;
            final PropertyDiscountsModelColumnInfo dst = (PropertyDiscountsModelColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.propertyIdColKey = src.propertyIdColKey;
            dst.typeColKey = src.typeColKey;
            dst.nameColKey = src.nameColKey;
            dst.amountTypeColKey = src.amountTypeColKey;
            dst.amountValueColKey = src.amountValueColKey;
            dst.availabilityStartDateColKey = src.availabilityStartDateColKey;
            dst.availabilityEndDateColKey = src.availabilityEndDateColKey;
            dst.unitIdsStringColKey = src.unitIdsStringColKey;
            dst.combinationOptionsColKey = src.combinationOptionsColKey;
            dst.orderColKey = src.orderColKey;
            dst.is_ActiveColKey = src.is_ActiveColKey;
            dst.propertyDiscountCodesColKey = src.propertyDiscountCodesColKey;
            dst.createdAtColKey = src.createdAtColKey;
            dst.updatedAtColKey = src.updatedAtColKey;
            dst.calculation_typeColKey = src.calculation_typeColKey;
            dst.marketingSchemeColKey = src.marketingSchemeColKey;
            dst.roundToColKey = src.roundToColKey;
            dst.roundingMethodColKey = src.roundingMethodColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised, then handed out by getExpectedObjectSchemaInfo. It
     * describes the table layout this proxy works with.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to, taken from the object context during
     * realm$injectObjectContext.
     */
    private PropertyDiscountsModelColumnInfo columnInfo;
    /**
     * Binds the proxy to its Realm and row. It stays null until realm$injectObjectContext runs,
     * and every accessor and equals/hashCode dereference it.
     */
    private ProxyState<PropertyDiscountsModel> proxyState;
    /**
     * Lazily created wrapper around the native link list. realmGet$propertyDiscountCodes fills it
     * on first use and returns the same RealmList instance afterwards.
     */
    private RealmList<PropertyDiscountCodeModel> propertyDiscountCodesRealmList;

    /**
     * The body dereferences proxyState, which has no field initializer. A value set by
     * realm$injectObjectContext while the superclass constructor runs therefore survives to this
     * point; if it were still null this line would throw NullPointerException. Marking
     * construction finished switches every setter from the default-value path to the normal write
     * path.
     */
    com_evlenia_android_models_PropertyDiscountsModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call keeps the existing state instead of rereading
        // a context that newProxyInstance may already have cleared.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that newProxyInstance sets just before calling the constructor and
        // clears right after. Column info, Realm, row and the two construction options all come
        // from that single snapshot.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PropertyDiscountsModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PropertyDiscountsModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made during construction reach the row.
        // excludeFields names properties whose setter must ignore such calls; only the list setter
        // consults it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // checkIfValid runs before the read, so an unusable Realm raises an exception before the
        // row is touched. The stored long is narrowed to int, so an out-of-range value wraps:
        // 4294967297 (2^32 + 1) reads back as 1.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(int value) {
        // During construction the value is either dropped or stored as a default. It is dropped
        // when acceptDefaultValue is false, as newProxyInstance sets it. Otherwise it is written
        // through the table with the trailing true flag, which marks it as a default. checkIfValid
        // is skipped on this path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), (long) value, true);
            return;
        }

        // After construction the Realm is validated first, then the int is widened to long for the
        // integer column. There is no null branch because id is a primitive, required column.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idColKey, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$propertyId() {
        // Same narrowing read as realmGet$id. propertyId is a required integer column, so no null
        // check is needed.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.propertyIdColKey);
    }

    @Override
    public void realmSet$propertyId(int value) {
        // Same construction rule as realmSet$id: with acceptDefaultValue false the value is
        // ignored and the row keeps what it already holds.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.propertyIdColKey, row.getObjectKey(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Normal write: validate, widen int to long, store in the propertyId column.
        proxyState.getRow$realm().setLong(columnInfo.propertyIdColKey, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$type() {
        // Reads the required type column and narrows it from long to int; values are stored and
        // returned as plain numbers.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeColKey);
    }

    @Override
    public void realmSet$type(int value) {
        // Construction-time write for type, governed by acceptDefaultValue like the other scalar
        // setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typeColKey, row.getObjectKey(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typeColKey, (long) value);
    }

    @Override
    public String realmGet$name() {
        // name is an optional string column, so a stored null comes back as null without a
        // separate isNull test.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    @Override
    public void realmSet$name(String value) {
        // Under construction a null name is written with setNull and a non-null one with
        // setString, both flagged as defaults. This mirrors the normal path below, because the
        // column is declared nullable.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null argument clears the column instead of passing null to setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$amountType() {
        // Required integer read for amountType, narrowed to int the same way as id.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.amountTypeColKey);
    }

    @Override
    public void realmSet$amountType(int value) {
        // Construction rule as for the other required integers; no null handling because the
        // parameter is a primitive.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.amountTypeColKey, row.getObjectKey(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.amountTypeColKey, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public float realmGet$amountValue() {
        // amountValue lives in a FLOAT column and getFloat already returns a float, so the cast
        // does not change the value.
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.amountValueColKey);
    }

    @Override
    public void realmSet$amountValue(float value) {
        // The float setter follows the same construction rule. No widening is needed, and 32-bit
        // precision applies on both paths.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.amountValueColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Normal float write after validating the Realm.
        proxyState.getRow$realm().setFloat(columnInfo.amountValueColKey, (float) value);
    }

    @Override
    public String realmGet$availabilityStartDate() {
        // availabilityStartDate is kept as a plain, nullable string. The proxy neither parses it
        // nor checks its format.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.availabilityStartDateColKey);
    }

    @Override
    public void realmSet$availabilityStartDate(String value) {
        // Construction path: null becomes setNull, anything else setString, both flagged as
        // defaults.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.availabilityStartDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.availabilityStartDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the column, any other value is stored verbatim.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.availabilityStartDateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.availabilityStartDateColKey, value);
    }

    @Override
    public String realmGet$availabilityEndDate() {
        // availabilityEndDate is read back exactly as stored, with no comparison against the start
        // date.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.availabilityEndDateColKey);
    }

    @Override
    public void realmSet$availabilityEndDate(String value) {
        // Same nullable-string construction handling as availabilityStartDate.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.availabilityEndDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.availabilityEndDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.availabilityEndDateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.availabilityEndDateColKey, value);
    }

    @Override
    public String realmGet$unitIdsString() {
        // unitIdsString is stored and returned as a single string; the proxy does not split it
        // into ids.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.unitIdsStringColKey);
    }

    @Override
    public void realmSet$unitIdsString(String value) {
        // Nullable-string construction handling as for the other optional strings.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unitIdsStringColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.unitIdsStringColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitIdsStringColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.unitIdsStringColKey, value);
    }

    @Override
    public String realmGet$combinationOptions() {
        // combinationOptions is an optional string read without interpretation.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.combinationOptionsColKey);
    }

    @Override
    public void realmSet$combinationOptions(String value) {
        // Construction path for combinationOptions; a null is written as a default null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.combinationOptionsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.combinationOptionsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.combinationOptionsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.combinationOptionsColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$order() {
        proxyState.getRealm$realm().checkIfValid();
        // order is a nullable integer. isNull is tested first so an empty column yields null
        // rather than a number. A present value is narrowed from long to int.
        if (proxyState.getRow$realm().isNull(columnInfo.orderColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderColKey);
    }

    @Override
    public void realmSet$order(Integer value) {
        // Under construction a null Integer becomes setNull and a value becomes setLong, both
        // flagged as defaults.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.orderColKey, row.getObjectKey(), true);
                return;
            }
            // Unboxing happens only after the null branch has returned, so this cast never sees
            // null.
            row.getTable().setLong(columnInfo.orderColKey, row.getObjectKey(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Normal path: null clears the column, otherwise the unboxed value is widened to long.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orderColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.orderColKey, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$is_Active() {
        proxyState.getRealm$realm().checkIfValid();
        // is_Active is an optional integer column, not a boolean. Any int, including values other
        // than 0 and 1, is stored and read back unchanged, and null is kept distinct from 0.
        if (proxyState.getRow$realm().isNull(columnInfo.is_ActiveColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_ActiveColKey);
    }

    @Override
    public void realmSet$is_Active(Integer value) {
        // Construction handling for is_Active is identical to order's.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.is_ActiveColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.is_ActiveColKey, row.getObjectKey(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.is_ActiveColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.is_ActiveColKey, (long) value);
    }

    @Override
    public RealmList<PropertyDiscountCodeModel> realmGet$propertyDiscountCodes() {
        // The Realm is validated on every call, even when the cached list is returned.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (propertyDiscountCodesRealmList != null) {
            return propertyDiscountCodesRealmList;
        } else {
            // The first call wraps the row's native list once; later calls reuse this wrapper,
            // which reads through to the native OsList rather than holding a snapshot.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.propertyDiscountCodesColKey);
            propertyDiscountCodesRealmList = new RealmList<PropertyDiscountCodeModel>(PropertyDiscountCodeModel.class, osList, proxyState.getRealm$realm());
            return propertyDiscountCodesRealmList;
        }
    }

    @Override
    public void realmSet$propertyDiscountCodes(RealmList<PropertyDiscountCodeModel> value) {
        // During construction the list setter also honours excludeFields.
        // createOrUpdateUsingJsonObject excludes propertyDiscountCodes whenever the JSON carries
        // that key, so a list supplied during construction is ignored and the JSON contents are
        // loaded afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("propertyDiscountCodes")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so it is rebuilt. Each unmanaged item
            // is copied in with copyToRealm, while managed items and nulls are kept as they are.
            // This branch has no return, so the converted list then goes through the write code
            // below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<PropertyDiscountCodeModel> original = value;
                value = new RealmList<PropertyDiscountCodeModel>();
                for (PropertyDiscountCodeModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here the value is written to the row; a null value is handled exactly like an empty
        // list.
        proxyState.getRealm$realm().checkIfValid();
        OsList models = proxyState.getRow$realm().getModelList(columnInfo.propertyDiscountCodesColKey);
        int objects = (value != null) ? value.size() : 0;
        // Worked cases: a new list of 2 against a stored list of 3 clears all 3 links and appends
        // 2. A new list of 3 against a stored list of 3 overwrites positions 0 to 2 in place with
        // setRow. Null against 0 ends with nothing to do.
        if (objects != models.size()) {
            // Sizes differ: rebuild the list from scratch
            models.removeAll();

            // Nothing to append for a null or empty value, so the cleared list stays empty.
            if (objects == 0) {
                return;
            }
        } else {
            // Same size: replace the elements in place
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject is called on each item before its proxy state is read. The cast
                // to RealmObjectProxy that follows needs the item to be a managed proxy.
                this.proxyState.checkValidObject(linkedObject);
                models.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
            return;
        }

        // Append path, used only when the sizes differed; links are added in the order of value.
        for (int i = 0; i < objects; i++) {
            RealmModel linkedObject = value.get(i);
            this.proxyState.checkValidObject(linkedObject);
            models.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @Override
    public String realmGet$createdAt() {
        // createdAt is a nullable string read exactly as stored.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
    }

    @Override
    public void realmSet$createdAt(String value) {
        // Construction path for createdAt; null becomes a default null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.createdAtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdAtColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.createdAtColKey, value);
    }

    @Override
    public String realmGet$updatedAt() {
        // updatedAt is a nullable string read exactly as stored.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
    }

    @Override
    public void realmSet$updatedAt(String value) {
        // Construction path for updatedAt, identical in shape to createdAt.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedAtColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedAtColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.updatedAtColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$calculation_type() {
        // calculation_type is one of the six required columns; its long is narrowed to int.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.calculation_typeColKey);
    }

    @Override
    public void realmSet$calculation_type(int value) {
        // Construction rule for calculation_type; a primitive parameter means no null branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.calculation_typeColKey, row.getObjectKey(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.calculation_typeColKey, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$marketingScheme() {
        // marketingScheme is a nullable integer. It is tested with isNull before getLong so
        // absence stays null.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.marketingSchemeColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.marketingSchemeColKey);
    }

    @Override
    public void realmSet$marketingScheme(Integer value) {
        // Null becomes setNull and a value becomes setLong, both flagged as defaults during
        // construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.marketingSchemeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.marketingSchemeColKey, row.getObjectKey(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.marketingSchemeColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.marketingSchemeColKey, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$roundTo() {
        // roundTo is a nullable integer, read with the same isNull-then-narrow pattern as order.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.roundToColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.roundToColKey);
    }

    @Override
    public void realmSet$roundTo(Integer value) {
        // Construction handling for roundTo mirrors the other nullable integers.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.roundToColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.roundToColKey, row.getObjectKey(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roundToColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.roundToColKey, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$roundingMethod() {
        // roundingMethod is a nullable integer returned as stored, with no check against any set
        // of allowed values.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.roundingMethodColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.roundingMethodColKey);
    }

    @Override
    public void realmSet$roundingMethod(Integer value) {
        // Construction handling for roundingMethod mirrors the other nullable integers.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.roundingMethodColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.roundingMethodColKey, row.getObjectKey(), (long) value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roundingMethodColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.roundingMethodColKey, (long) value);
    }

    /**
     * Declares the expected table layout: the builder is told 19 persisted properties and 0
     * computed ones. The final flag of addPersistedProperty is true for id, propertyId, type,
     * amountType, amountValue and calculation_type. These are the same six columns whose accessors
     * use primitives and whose JSON readers reject null; all other scalar columns accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PropertyDiscountsModel", false, 19, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "propertyId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "amountType", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "amountValue", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("", "availabilityStartDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "availabilityEndDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "unitIdsString", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "combinationOptions", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "order", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "is_Active", RealmFieldType.INTEGER, false, false, false);
        // The link list names its target class by string, so it must match the internal name used
        // for PropertyDiscountCodeModel.
        builder.addPersistedLinkProperty("", "propertyDiscountCodes", RealmFieldType.LIST, "PropertyDiscountCodeModel");
        builder.addPersistedProperty("", "createdAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "updatedAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "calculation_type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "marketingScheme", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "roundTo", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "roundingMethod", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new key holder for the given schema on every call.
     */
    public static PropertyDiscountsModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PropertyDiscountsModelColumnInfo(schemaInfo);
    }

    /**
     * Returns the same internal name used for the ColumnInfo lookup, the schema builder and
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "PropertyDiscountsModel";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PropertyDiscountsModel";
    }

    /**
     * Creates a managed object and copies each recognised key from json into it through the proxy
     * setters. Absent keys leave what construction stored, and unknown keys are ignored. The
     * update flag is only passed on to nested discount-code objects. A JSON null on a non-nullable
     * field throws IllegalArgumentException after the object has already been created.
     */
    @SuppressWarnings("cast")
    public static PropertyDiscountsModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 because propertyDiscountCodes is the only property this method can exclude.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("propertyDiscountCodes")) {
            excludeFields.add("propertyDiscountCodes");
        }
        // true and the exclude list go to createObjectInternal. As realmSet$propertyDiscountCodes
        // shows, an excluded property ignores writes made while the proxy is under construction.
        PropertyDiscountsModel obj = realm.createObjectInternal(PropertyDiscountsModel.class, true, excludeFields);

        // Setters are called through the proxy interface so each one reaches the managed row.
        final com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface objProxy = (com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                // org.json getInt also accepts numeric strings and truncates doubles, so "7" and
                // 7.9 both store 7. A non-numeric value throws JSONException.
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
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                // A JSON null clears the nullable name column; a missing key leaves it untouched.
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("amountType")) {
            if (json.isNull("amountType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amountType' to null.");
            } else {
                objProxy.realmSet$amountType((int) json.getInt("amountType"));
            }
        }
        if (json.has("amountValue")) {
            if (json.isNull("amountValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amountValue' to null.");
            } else {
                // JSON numbers are read as double and narrowed to float, so 0.1 is stored as the
                // nearest float, about 0.100000001.
                objProxy.realmSet$amountValue((float) json.getDouble("amountValue"));
            }
        }
        if (json.has("availabilityStartDate")) {
            if (json.isNull("availabilityStartDate")) {
                objProxy.realmSet$availabilityStartDate(null);
            } else {
                // getString returns the JSON value as text, so a number here would be stored as
                // its string form.
                objProxy.realmSet$availabilityStartDate((String) json.getString("availabilityStartDate"));
            }
        }
        if (json.has("availabilityEndDate")) {
            if (json.isNull("availabilityEndDate")) {
                objProxy.realmSet$availabilityEndDate(null);
            } else {
                objProxy.realmSet$availabilityEndDate((String) json.getString("availabilityEndDate"));
            }
        }
        if (json.has("unitIdsString")) {
            if (json.isNull("unitIdsString")) {
                objProxy.realmSet$unitIdsString(null);
            } else {
                objProxy.realmSet$unitIdsString((String) json.getString("unitIdsString"));
            }
        }
        if (json.has("combinationOptions")) {
            if (json.isNull("combinationOptions")) {
                objProxy.realmSet$combinationOptions(null);
            } else {
                objProxy.realmSet$combinationOptions((String) json.getString("combinationOptions"));
            }
        }
        if (json.has("order")) {
            if (json.isNull("order")) {
                objProxy.realmSet$order(null);
            } else {
                // Nullable integers take the same getInt coercion as the required ones, then box
                // into Integer.
                objProxy.realmSet$order((int) json.getInt("order"));
            }
        }
        if (json.has("is_Active")) {
            if (json.isNull("is_Active")) {
                objProxy.realmSet$is_Active(null);
            } else {
                objProxy.realmSet$is_Active((int) json.getInt("is_Active"));
            }
        }
        // A JSON null empties the link list through the setter; an array replaces the list's
        // contents entirely.
        if (json.has("propertyDiscountCodes")) {
            if (json.isNull("propertyDiscountCodes")) {
                objProxy.realmSet$propertyDiscountCodes(null);
            } else {
                // Existing links are cleared first. Each array element is then created or updated
                // as a PropertyDiscountCodeModel with the same update flag and appended in array
                // order. An empty array leaves the list empty.
                objProxy.realmGet$propertyDiscountCodes().clear();
                JSONArray array = json.getJSONArray("propertyDiscountCodes");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException if an element is not a JSON object, which
                    // stops the import partway through the list.
                    PropertyDiscountCodeModel item = com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$propertyDiscountCodes().add(item);
                }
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
        if (json.has("calculation_type")) {
            if (json.isNull("calculation_type")) {
                // calculation_type is required, so an explicit JSON null fails here rather than
                // storing 0.
                throw new IllegalArgumentException("Trying to set non-nullable field 'calculation_type' to null.");
            } else {
                objProxy.realmSet$calculation_type((int) json.getInt("calculation_type"));
            }
        }
        if (json.has("marketingScheme")) {
            if (json.isNull("marketingScheme")) {
                objProxy.realmSet$marketingScheme(null);
            } else {
                objProxy.realmSet$marketingScheme((int) json.getInt("marketingScheme"));
            }
        }
        if (json.has("roundTo")) {
            if (json.isNull("roundTo")) {
                objProxy.realmSet$roundTo(null);
            } else {
                objProxy.realmSet$roundTo((int) json.getInt("roundTo"));
            }
        }
        if (json.has("roundingMethod")) {
            if (json.isNull("roundingMethod")) {
                objProxy.realmSet$roundingMethod(null);
            } else {
                objProxy.realmSet$roundingMethod((int) json.getInt("roundingMethod"));
            }
        }
        // Returns the managed proxy created above, not an unmanaged copy.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged PropertyDiscountsModel, then
     * copies it into the Realm in one step. Unlike the JSONObject path it takes no update flag.
     * Unrecognised keys are skipped, and fields absent from the stream keep the values the new
     * model starts with.
     */
    @SuppressWarnings("cast")
    public static PropertyDiscountsModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final PropertyDiscountsModel obj = new PropertyDiscountsModel();
        // Cast to the proxy interface so the same realmSet$ methods can be used on the unmanaged
        // instance.
        final com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface objProxy = (com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) obj;
        // beginObject and the matching endObject bracket the loop, so the reader must be
        // positioned at the start of an object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, leaving the reader past the
                    // offending value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt throws if the token is not a number that fits an int.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("propertyId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'propertyId' to null.");
                } else {
                    objProxy.realmSet$propertyId((int) reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    objProxy.realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // For nullable fields the null token is skipped and null is stored explicitly.
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("amountType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'amountType' to null.");
                } else {
                    objProxy.realmSet$amountType((int) reader.nextInt());
                }
            } else if (name.equals("amountValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'amountValue' to null.");
                } else {
                    // nextDouble and then float narrowing, the same precision rule as the
                    // JSONObject path.
                    objProxy.realmSet$amountValue((float) reader.nextDouble());
                }
            } else if (name.equals("availabilityStartDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$availabilityStartDate(null);
                } else {
                    objProxy.realmSet$availabilityStartDate((String) reader.nextString());
                }
            } else if (name.equals("availabilityEndDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$availabilityEndDate(null);
                } else {
                    objProxy.realmSet$availabilityEndDate((String) reader.nextString());
                }
            } else if (name.equals("unitIdsString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$unitIdsString(null);
                } else {
                    objProxy.realmSet$unitIdsString((String) reader.nextString());
                }
            } else if (name.equals("combinationOptions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$combinationOptions(null);
                } else {
                    objProxy.realmSet$combinationOptions((String) reader.nextString());
                }
            } else if (name.equals("order")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$order(null);
                } else {
                    objProxy.realmSet$order((int) reader.nextInt());
                }
            } else if (name.equals("is_Active")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$is_Active(null);
                } else {
                    objProxy.realmSet$is_Active((int) reader.nextInt());
                }
            } else if (name.equals("propertyDiscountCodes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$propertyDiscountCodes(null);
                } else {
                    // A fresh unmanaged list is installed first and filled from the array one
                    // element at a time. Each element is read by the discount-code proxy's stream
                    // reader with the same Realm.
                    objProxy.realmSet$propertyDiscountCodes(new RealmList<PropertyDiscountCodeModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PropertyDiscountCodeModel item = com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$propertyDiscountCodes().add(item);
                    }
                    // endArray closes the array so the outer loop resumes at the next key.
                    reader.endArray();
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
            } else if (name.equals("calculation_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'calculation_type' to null.");
                } else {
                    objProxy.realmSet$calculation_type((int) reader.nextInt());
                }
            } else if (name.equals("marketingScheme")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$marketingScheme(null);
                } else {
                    objProxy.realmSet$marketingScheme((int) reader.nextInt());
                }
            } else if (name.equals("roundTo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$roundTo(null);
                } else {
                    objProxy.realmSet$roundTo((int) reader.nextInt());
                }
            } else if (name.equals("roundingMethod")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$roundingMethod(null);
                } else {
                    objProxy.realmSet$roundingMethod((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped along with their whole value, nested arrays or objects
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the finished unmanaged object into a managed one, and that result is
        // returned; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    static com_evlenia_android_models_PropertyDiscountsModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The new proxy does not apply default values to its fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info comes from the Realm's schema for this class. false disables default values,
        // so the constructor's setter calls cannot overwrite the existing row, and the empty list
        // excludes nothing.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PropertyDiscountsModel.class), false, Collections.<String>emptyList());
        // The constructor picks the context up through realm$injectObjectContext before its own
        // body runs.
        com_evlenia_android_models_PropertyDiscountsModelRealmProxy obj = new com_evlenia_android_models_PropertyDiscountsModelRealmProxy();
        // Clearing right after construction keeps a later construction on this thread from reusing
        // this row and Realm.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for object in realm, reusing what exists. An unfrozen proxy already
     * in a Realm with the same path is returned unchanged, and one from another thread is
     * rejected. An object already handled in this operation comes from cache. Anything else,
     * unmanaged or frozen objects included, goes to copy; update is only forwarded.
     */
    public static PropertyDiscountsModel copyOrUpdate(Realm realm, PropertyDiscountsModelColumnInfo columnInfo, PropertyDiscountsModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Thread ids are compared before paths, so an object from another thread is refused
            // even when both Realms use the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed copies for the whole operation, so shared
        // references resolve to one copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PropertyDiscountsModel) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Always creates a new row. Scalar values are collected in an OsObjectBuilder, the row is
     * created in one call, and only then is the link list filled.
     */
    public static PropertyDiscountsModel copy(Realm realm, PropertyDiscountsModelColumnInfo columnInfo, PropertyDiscountsModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public, so it repeats the cache check that copyOrUpdate already made.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PropertyDiscountsModel) cachedRealmObject;
        }

        com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface realmObjectSource = (com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) newObject;

        Table table = realm.getTable(PropertyDiscountsModel.class);
        // flags are passed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Values are read through the source's accessors, so the source may be an unmanaged model
        // or a proxy from another Realm.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.propertyIdColKey, realmObjectSource.realmGet$propertyId());
        builder.addInteger(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addInteger(columnInfo.amountTypeColKey, realmObjectSource.realmGet$amountType());
        builder.addFloat(columnInfo.amountValueColKey, realmObjectSource.realmGet$amountValue());
        builder.addString(columnInfo.availabilityStartDateColKey, realmObjectSource.realmGet$availabilityStartDate());
        builder.addString(columnInfo.availabilityEndDateColKey, realmObjectSource.realmGet$availabilityEndDate());
        builder.addString(columnInfo.unitIdsStringColKey, realmObjectSource.realmGet$unitIdsString());
        builder.addString(columnInfo.combinationOptionsColKey, realmObjectSource.realmGet$combinationOptions());
        // Nullable Integer getters may pass null here, and the builder receives it as is.
        builder.addInteger(columnInfo.orderColKey, realmObjectSource.realmGet$order());
        builder.addInteger(columnInfo.is_ActiveColKey, realmObjectSource.realmGet$is_Active());
        builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
        builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
        builder.addInteger(columnInfo.calculation_typeColKey, realmObjectSource.realmGet$calculation_type());
        builder.addInteger(columnInfo.marketingSchemeColKey, realmObjectSource.realmGet$marketingScheme());
        builder.addInteger(columnInfo.roundToColKey, realmObjectSource.realmGet$roundTo());
        builder.addInteger(columnInfo.roundingMethodColKey, realmObjectSource.realmGet$roundingMethod());

        // createNewObject writes all collected columns. newProxyInstance then wraps the new row
        // with defaults disabled, so nothing overwrites them.
        com_evlenia_android_models_PropertyDiscountsModelRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Registered before the list is walked, so any later lookup of newObject during the
        // recursive copy below finds this copy instead of creating a second one.
        cache.put(newObject, realmObjectCopy);

        RealmList<PropertyDiscountCodeModel> propertyDiscountCodesList = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) newObject).realmGet$propertyDiscountCodes();
        if (propertyDiscountCodesList != null) {
            RealmList<PropertyDiscountCodeModel> propertyDiscountCodesManagedCopy = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) realmObjectCopy).realmGet$propertyDiscountCodes();
            // The copy's list is cleared before filling. Each item is taken from cache if already
            // copied, otherwise it is copied through the discount-code proxy's copyOrUpdate with
            // the same update, cache and flags.
            propertyDiscountCodesManagedCopy.clear();
            for (int i = 0; i < propertyDiscountCodesList.size(); i++) {
                PropertyDiscountCodeModel propertyDiscountCodesItem = propertyDiscountCodesList.get(i);
                PropertyDiscountCodeModel cache_propertyDiscountCodes = (PropertyDiscountCodeModel) cache.get(propertyDiscountCodesItem);
                if(cache_propertyDiscountCodes != null) {
                    propertyDiscountCodesManagedCopy.add(cache_propertyDiscountCodes);
                } else {
                    // The child's column info is looked up in this Realm's schema and cast to that
                    // proxy's holder type.
                    propertyDiscountCodesManagedCopy.add(com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.copyOrUpdate(realm, (com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.PropertyDiscountCodeModelColumnInfo) realm.getSchema().getColumnInfo(PropertyDiscountCodeModel.class), propertyDiscountCodesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row without creating a proxy and returns its object key. An unfrozen
     * proxy already in this Realm's file is not copied, and its own key is returned instead. A
     * null source value writes nothing on this path, whereas insertOrUpdate writes an explicit
     * null.
     */
    public static long insert(Realm realm, PropertyDiscountsModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(PropertyDiscountsModel.class);
        long tableNativePtr = table.getNativePtr();
        PropertyDiscountsModelColumnInfo columnInfo = (PropertyDiscountsModelColumnInfo) realm.getSchema().getColumnInfo(PropertyDiscountsModel.class);
        // The row is created first and then cached, so any lookup of object during the list
        // recursion below gets this key.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // Native setters take the raw table pointer; the trailing false marks each write as an
        // ordinary value rather than a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.propertyIdColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$propertyId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$type(), false);
        String realmGet$name = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$name();
        // Optional columns are written only when the source holds a value.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.amountTypeColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$amountType(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.amountValueColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$amountValue(), false);
        String realmGet$availabilityStartDate = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$availabilityStartDate();
        if (realmGet$availabilityStartDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.availabilityStartDateColKey, rowIndex, realmGet$availabilityStartDate, false);
        }
        String realmGet$availabilityEndDate = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$availabilityEndDate();
        if (realmGet$availabilityEndDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.availabilityEndDateColKey, rowIndex, realmGet$availabilityEndDate, false);
        }
        String realmGet$unitIdsString = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$unitIdsString();
        if (realmGet$unitIdsString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitIdsStringColKey, rowIndex, realmGet$unitIdsString, false);
        }
        String realmGet$combinationOptions = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$combinationOptions();
        if (realmGet$combinationOptions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.combinationOptionsColKey, rowIndex, realmGet$combinationOptions, false);
        }
        Integer realmGet$order = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$order();
        if (realmGet$order != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, realmGet$order, false);
        }
        Integer realmGet$is_Active = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$is_Active();
        if (realmGet$is_Active != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.is_ActiveColKey, rowIndex, realmGet$is_Active, false);
        }

        // For the link list, each item's row key comes from cache or from inserting that item
        // through the discount-code proxy, and is then appended in list order. An item appearing
        // twice is inserted once and linked twice.
        RealmList<PropertyDiscountCodeModel> propertyDiscountCodesList = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$propertyDiscountCodes();
        if (propertyDiscountCodesList != null) {
            // The OsList is opened on the freshly created row, addressed by its key.
            OsList propertyDiscountCodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.propertyDiscountCodesColKey);
            for (PropertyDiscountCodeModel propertyDiscountCodesItem : propertyDiscountCodesList) {
                Long cacheItemIndexpropertyDiscountCodes = cache.get(propertyDiscountCodesItem);
                if (cacheItemIndexpropertyDiscountCodes == null) {
                    cacheItemIndexpropertyDiscountCodes = com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.insert(realm, propertyDiscountCodesItem, cache);
                }
                propertyDiscountCodesOsList.addRow(cacheItemIndexpropertyDiscountCodes);
            }
        }

        String realmGet$createdAt = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$updatedAt = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.calculation_typeColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$calculation_type(), false);
        Integer realmGet$marketingScheme = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$marketingScheme();
        if (realmGet$marketingScheme != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.marketingSchemeColKey, rowIndex, realmGet$marketingScheme, false);
        }
        Integer realmGet$roundTo = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$roundTo();
        if (realmGet$roundTo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.roundToColKey, rowIndex, realmGet$roundTo, false);
        }
        Integer realmGet$roundingMethod = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$roundingMethod();
        if (realmGet$roundingMethod != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.roundingMethodColKey, rowIndex, realmGet$roundingMethod, false);
        }
        // Returns the new row's object key, which is also the value cached for object.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, pointer and column info are fetched once for all objects,
     * and objects already in cache are skipped entirely, so repeated entries in the iterator
     * produce one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PropertyDiscountsModel.class);
        long tableNativePtr = table.getNativePtr();
        PropertyDiscountsModelColumnInfo columnInfo = (PropertyDiscountsModelColumnInfo) realm.getSchema().getColumnInfo(PropertyDiscountsModel.class);
        while (objects.hasNext()) {
            // Every element is cast to PropertyDiscountsModel, so an iterator holding another
            // model type throws ClassCastException.
            PropertyDiscountsModel object = (PropertyDiscountsModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed in this Realm's file only has its key recorded; no
                    // row is written for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                // Cached before the columns and links are written, just as in the single-object
                // insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.propertyIdColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$propertyId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$type(), false);
                String realmGet$name = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.amountTypeColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$amountType(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.amountValueColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$amountValue(), false);
                String realmGet$availabilityStartDate = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$availabilityStartDate();
                if (realmGet$availabilityStartDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.availabilityStartDateColKey, rowIndex, realmGet$availabilityStartDate, false);
                }
                String realmGet$availabilityEndDate = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$availabilityEndDate();
                if (realmGet$availabilityEndDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.availabilityEndDateColKey, rowIndex, realmGet$availabilityEndDate, false);
                }
                String realmGet$unitIdsString = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$unitIdsString();
                if (realmGet$unitIdsString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitIdsStringColKey, rowIndex, realmGet$unitIdsString, false);
                }
                String realmGet$combinationOptions = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$combinationOptions();
                if (realmGet$combinationOptions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.combinationOptionsColKey, rowIndex, realmGet$combinationOptions, false);
                }
                Integer realmGet$order = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$order();
                if (realmGet$order != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, realmGet$order, false);
                }
                Integer realmGet$is_Active = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$is_Active();
                if (realmGet$is_Active != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_ActiveColKey, rowIndex, realmGet$is_Active, false);
                }

                RealmList<PropertyDiscountCodeModel> propertyDiscountCodesList = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$propertyDiscountCodes();
                if (propertyDiscountCodesList != null) {
                    // Links for each inserted object are appended to its own new row's list.
                    OsList propertyDiscountCodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.propertyDiscountCodesColKey);
                    for (PropertyDiscountCodeModel propertyDiscountCodesItem : propertyDiscountCodesList) {
                        Long cacheItemIndexpropertyDiscountCodes = cache.get(propertyDiscountCodesItem);
                        if (cacheItemIndexpropertyDiscountCodes == null) {
                            cacheItemIndexpropertyDiscountCodes = com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.insert(realm, propertyDiscountCodesItem, cache);
                        }
                        propertyDiscountCodesOsList.addRow(cacheItemIndexpropertyDiscountCodes);
                    }
                }

                String realmGet$createdAt = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
                }
                String realmGet$updatedAt = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.calculation_typeColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$calculation_type(), false);
                Integer realmGet$marketingScheme = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$marketingScheme();
                if (realmGet$marketingScheme != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.marketingSchemeColKey, rowIndex, realmGet$marketingScheme, false);
                }
                Integer realmGet$roundTo = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$roundTo();
                if (realmGet$roundTo != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.roundToColKey, rowIndex, realmGet$roundTo, false);
                }
                Integer realmGet$roundingMethod = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$roundingMethod();
                if (realmGet$roundingMethod != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.roundingMethodColKey, rowIndex, realmGet$roundingMethod, false);
                }
            }
        }
    }

    /**
     * Like insert, but every nullable column is written explicitly, storing null where the source
     * holds null, and the link list is reconciled instead of only appended. OsObject.createRow
     * makes a new row for every object that is not already managed here; nothing looks up an
     * existing row to update.
     */
    public static long insertOrUpdate(Realm realm, PropertyDiscountsModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(PropertyDiscountsModel.class);
        long tableNativePtr = table.getNativePtr();
        PropertyDiscountsModelColumnInfo columnInfo = (PropertyDiscountsModelColumnInfo) realm.getSchema().getColumnInfo(PropertyDiscountsModel.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.propertyIdColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$propertyId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$type(), false);
        String realmGet$name = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            // Unlike insert, a null source value writes an explicit null.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.amountTypeColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$amountType(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.amountValueColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$amountValue(), false);
        String realmGet$availabilityStartDate = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$availabilityStartDate();
        if (realmGet$availabilityStartDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.availabilityStartDateColKey, rowIndex, realmGet$availabilityStartDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.availabilityStartDateColKey, rowIndex, false);
        }
        String realmGet$availabilityEndDate = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$availabilityEndDate();
        if (realmGet$availabilityEndDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.availabilityEndDateColKey, rowIndex, realmGet$availabilityEndDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.availabilityEndDateColKey, rowIndex, false);
        }
        String realmGet$unitIdsString = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$unitIdsString();
        if (realmGet$unitIdsString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitIdsStringColKey, rowIndex, realmGet$unitIdsString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitIdsStringColKey, rowIndex, false);
        }
        String realmGet$combinationOptions = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$combinationOptions();
        if (realmGet$combinationOptions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.combinationOptionsColKey, rowIndex, realmGet$combinationOptions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.combinationOptionsColKey, rowIndex, false);
        }
        Integer realmGet$order = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$order();
        if (realmGet$order != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, realmGet$order, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderColKey, rowIndex, false);
        }
        Integer realmGet$is_Active = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$is_Active();
        if (realmGet$is_Active != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.is_ActiveColKey, rowIndex, realmGet$is_Active, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.is_ActiveColKey, rowIndex, false);
        }

        // The OsList is opened before the source list is read so the two sizes can be compared.
        OsList propertyDiscountCodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.propertyDiscountCodesColKey);
        RealmList<PropertyDiscountCodeModel> propertyDiscountCodesList = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$propertyDiscountCodes();
        // Equal sizes update in place with setRow; otherwise the stored list is cleared and
        // rebuilt with addRow. Example: a source of 2 against a stored list of 2 overwrites slots
        // 0 and 1. A source of 2 against 0 clears and appends 2. A null source only clears.
        if (propertyDiscountCodesList != null && propertyDiscountCodesList.size() == propertyDiscountCodesOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = propertyDiscountCodesList.size();
            for (int i = 0; i < objects; i++) {
                PropertyDiscountCodeModel propertyDiscountCodesItem = propertyDiscountCodesList.get(i);
                Long cacheItemIndexpropertyDiscountCodes = cache.get(propertyDiscountCodesItem);
                if (cacheItemIndexpropertyDiscountCodes == null) {
                    // Children go through insertOrUpdate as well, so their nullable columns are
                    // also written explicitly.
                    cacheItemIndexpropertyDiscountCodes = com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.insertOrUpdate(realm, propertyDiscountCodesItem, cache);
                }
                propertyDiscountCodesOsList.setRow(i, cacheItemIndexpropertyDiscountCodes);
            }
        } else {
            propertyDiscountCodesOsList.removeAll();
            if (propertyDiscountCodesList != null) {
                for (PropertyDiscountCodeModel propertyDiscountCodesItem : propertyDiscountCodesList) {
                    Long cacheItemIndexpropertyDiscountCodes = cache.get(propertyDiscountCodesItem);
                    if (cacheItemIndexpropertyDiscountCodes == null) {
                        cacheItemIndexpropertyDiscountCodes = com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.insertOrUpdate(realm, propertyDiscountCodesItem, cache);
                    }
                    propertyDiscountCodesOsList.addRow(cacheItemIndexpropertyDiscountCodes);
                }
            }
        }

        String realmGet$createdAt = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        String realmGet$updatedAt = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.calculation_typeColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$calculation_type(), false);
        Integer realmGet$marketingScheme = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$marketingScheme();
        if (realmGet$marketingScheme != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.marketingSchemeColKey, rowIndex, realmGet$marketingScheme, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.marketingSchemeColKey, rowIndex, false);
        }
        Integer realmGet$roundTo = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$roundTo();
        if (realmGet$roundTo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.roundToColKey, rowIndex, realmGet$roundTo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roundToColKey, rowIndex, false);
        }
        Integer realmGet$roundingMethod = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$roundingMethod();
        if (realmGet$roundingMethod != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.roundingMethodColKey, rowIndex, realmGet$roundingMethod, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roundingMethodColKey, rowIndex, false);
        }
        // Returns the key of the row just written.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert: cached objects
     * are ignored, and managed objects of this file only record their key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PropertyDiscountsModel.class);
        long tableNativePtr = table.getNativePtr();
        PropertyDiscountsModelColumnInfo columnInfo = (PropertyDiscountsModelColumnInfo) realm.getSchema().getColumnInfo(PropertyDiscountsModel.class);
        // object is declared outside the loop but is reassigned and used only within each
        // iteration.
        PropertyDiscountsModel object = null;
        while (objects.hasNext()) {
            object = (PropertyDiscountsModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                // Cached before the columns are written so that the list recursion below finds
                // this row.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.propertyIdColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$propertyId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$type(), false);
                String realmGet$name = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.amountTypeColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$amountType(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.amountValueColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$amountValue(), false);
                String realmGet$availabilityStartDate = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$availabilityStartDate();
                if (realmGet$availabilityStartDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.availabilityStartDateColKey, rowIndex, realmGet$availabilityStartDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.availabilityStartDateColKey, rowIndex, false);
                }
                String realmGet$availabilityEndDate = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$availabilityEndDate();
                if (realmGet$availabilityEndDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.availabilityEndDateColKey, rowIndex, realmGet$availabilityEndDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.availabilityEndDateColKey, rowIndex, false);
                }
                String realmGet$unitIdsString = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$unitIdsString();
                if (realmGet$unitIdsString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitIdsStringColKey, rowIndex, realmGet$unitIdsString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unitIdsStringColKey, rowIndex, false);
                }
                String realmGet$combinationOptions = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$combinationOptions();
                if (realmGet$combinationOptions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.combinationOptionsColKey, rowIndex, realmGet$combinationOptions, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.combinationOptionsColKey, rowIndex, false);
                }
                Integer realmGet$order = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$order();
                if (realmGet$order != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.orderColKey, rowIndex, realmGet$order, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderColKey, rowIndex, false);
                }
                Integer realmGet$is_Active = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$is_Active();
                if (realmGet$is_Active != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.is_ActiveColKey, rowIndex, realmGet$is_Active, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.is_ActiveColKey, rowIndex, false);
                }

                OsList propertyDiscountCodesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.propertyDiscountCodesColKey);
                RealmList<PropertyDiscountCodeModel> propertyDiscountCodesList = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$propertyDiscountCodes();
                if (propertyDiscountCodesList != null && propertyDiscountCodesList.size() == propertyDiscountCodesOsList.size()) {
                    // For lists of equal lengths, set each element directly
                    int objectCount = propertyDiscountCodesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        PropertyDiscountCodeModel propertyDiscountCodesItem = propertyDiscountCodesList.get(i);
                        Long cacheItemIndexpropertyDiscountCodes = cache.get(propertyDiscountCodesItem);
                        if (cacheItemIndexpropertyDiscountCodes == null) {
                            cacheItemIndexpropertyDiscountCodes = com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.insertOrUpdate(realm, propertyDiscountCodesItem, cache);
                        }
                        propertyDiscountCodesOsList.setRow(i, cacheItemIndexpropertyDiscountCodes);
                    }
                } else {
                    // Mismatched sizes or a null source clear the stored links before any are
                    // appended.
                    propertyDiscountCodesOsList.removeAll();
                    if (propertyDiscountCodesList != null) {
                        for (PropertyDiscountCodeModel propertyDiscountCodesItem : propertyDiscountCodesList) {
                            Long cacheItemIndexpropertyDiscountCodes = cache.get(propertyDiscountCodesItem);
                            if (cacheItemIndexpropertyDiscountCodes == null) {
                                cacheItemIndexpropertyDiscountCodes = com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.insertOrUpdate(realm, propertyDiscountCodesItem, cache);
                            }
                            propertyDiscountCodesOsList.addRow(cacheItemIndexpropertyDiscountCodes);
                        }
                    }
                }

                String realmGet$createdAt = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
                }
                String realmGet$updatedAt = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.calculation_typeColKey, rowIndex, ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$calculation_type(), false);
                Integer realmGet$marketingScheme = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$marketingScheme();
                if (realmGet$marketingScheme != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.marketingSchemeColKey, rowIndex, realmGet$marketingScheme, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.marketingSchemeColKey, rowIndex, false);
                }
                Integer realmGet$roundTo = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$roundTo();
                if (realmGet$roundTo != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.roundToColKey, rowIndex, realmGet$roundTo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roundToColKey, rowIndex, false);
                }
                Integer realmGet$roundingMethod = ((com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) object).realmGet$roundingMethod();
                if (realmGet$roundingMethod != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.roundingMethodColKey, rowIndex, realmGet$roundingMethod, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roundingMethodColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following the link list down to at most
     * maxDepth levels. It returns null when currentDepth exceeds maxDepth or realmObject is null.
     * The cache records each copied object with the smallest depth at which it was seen, so an
     * object reached several times becomes one unmanaged instance.
     */
    public static PropertyDiscountsModel createDetachedCopy(PropertyDiscountsModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PropertyDiscountsModel unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PropertyDiscountsModel) cachedObject.object;
            }
            unmanagedObject = (PropertyDiscountsModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new PropertyDiscountsModel();
            // Cached before any field is copied, so a later visit to realmObject at the same or a
            // greater depth returns this instance instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface unmanagedCopy = (com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) unmanagedObject;
        com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface realmSource = (com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        com_evlenia_android_models_PropertyDiscountsModelRealmProxyInterface realmTarget = unmanagedCopy;
        // Scalar values are read from the managed row and set on the unmanaged target.
        realmTarget.realmSet$id(realmSource.realmGet$id());
        realmTarget.realmSet$propertyId(realmSource.realmGet$propertyId());
        realmTarget.realmSet$type(realmSource.realmGet$type());
        realmTarget.realmSet$name(realmSource.realmGet$name());
        realmTarget.realmSet$amountType(realmSource.realmGet$amountType());
        realmTarget.realmSet$amountValue(realmSource.realmGet$amountValue());
        realmTarget.realmSet$availabilityStartDate(realmSource.realmGet$availabilityStartDate());
        realmTarget.realmSet$availabilityEndDate(realmSource.realmGet$availabilityEndDate());
        realmTarget.realmSet$unitIdsString(realmSource.realmGet$unitIdsString());
        realmTarget.realmSet$combinationOptions(realmSource.realmGet$combinationOptions());
        realmTarget.realmSet$order(realmSource.realmGet$order());
        realmTarget.realmSet$is_Active(realmSource.realmGet$is_Active());

        // Deep copy of propertyDiscountCodes
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than empty. Example: with maxDepth
            // 0 the top object gets a null list, while with maxDepth 1 its codes are copied at
            // depth 1.
            realmTarget.realmSet$propertyDiscountCodes(null);
        } else {
            RealmList<PropertyDiscountCodeModel> managedpropertyDiscountCodesList = realmSource.realmGet$propertyDiscountCodes();
            RealmList<PropertyDiscountCodeModel> unmanagedpropertyDiscountCodesList = new RealmList<PropertyDiscountCodeModel>();
            // The empty list is attached before filling, so items are added straight into the
            // object's own list.
            realmTarget.realmSet$propertyDiscountCodes(unmanagedpropertyDiscountCodesList);
            int nextDepth = currentDepth + 1;
            int size = managedpropertyDiscountCodesList.size();
            for (int i = 0; i < size; i++) {
                // nextDepth never exceeds maxDepth here, because this branch runs only while
                // currentDepth is below it.
                PropertyDiscountCodeModel item = com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.createDetachedCopy(managedpropertyDiscountCodesList.get(i), nextDepth, maxDepth, cache);
                unmanagedpropertyDiscountCodesList.add(item);
            }
        }

        // The remaining scalars are copied after the list, still on the same unmanaged target.
        realmTarget.realmSet$createdAt(realmSource.realmGet$createdAt());
        realmTarget.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        realmTarget.realmSet$calculation_type(realmSource.realmGet$calculation_type());
        realmTarget.realmSet$marketingScheme(realmSource.realmGet$marketingScheme());
        realmTarget.realmSet$roundTo(realmSource.realmGet$roundTo());
        realmTarget.realmSet$roundingMethod(realmSource.realmGet$roundingMethod());

        // The same instance is returned whether it was new or refilled from the cache.
        return unmanagedObject;
    }

    /**
     * Gives other code access to this proxy's Realm and row; copyOrUpdate, insert and equals all
     * read them through this method.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key with the usual 31 multiplier. The Realm
     * version is left out, so objects that equals accepts always hash alike. The key is folded as
     * (key ^ (key >>> 32)): key 5 contributes 5, and key 4294967298 (2^32 + 2) gives 4294967299,
     * whose int cast contributes 3.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex =proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share the exact class, Realm path, frozen state, Realm
     * version, table name and object key. The same row seen through two different versions is
     * therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a plain PropertyDiscountsModel
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_evlenia_android_models_PropertyDiscountsModelRealmProxy aPropertyDiscountsModel = (com_evlenia_android_models_PropertyDiscountsModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aPropertyDiscountsModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs of the shared Realms must match, so two handles on the same file at
        // different versions compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPropertyDiscountsModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        long objKey = proxyState.getRow$realm().getObjectKey();
        long otherObjKey = aPropertyDiscountsModel.proxyState.getRow$realm().getObjectKey();
        // Within one table and version, the object key alone identifies the row.
        if (objKey != otherObjKey) return false;

        return true;
    }
}
