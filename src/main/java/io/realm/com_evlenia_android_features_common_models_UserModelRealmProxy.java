/*
 * Maps the UserModel class onto a Realm table of 28 columns and keeps its values in a managed row
 * instead of in Java fields. A nested column-info class holds one column key per property, and a
 * static schema lists the columns the table is expected to have. The proxy's getters and setters
 * read and write the row through a ProxyState, which realm$injectObjectContext fills from a
 * thread-local object context that callers set before construction and clear afterwards. Objects
 * enter the database from a JSONObject, a streaming JsonReader, copyOrUpdate with its copy and
 * update helpers, or the insert and insertOrUpdate paths, which write columns directly through the
 * native table pointer. createDetachedCopy reads a managed row back into a plain UserModel, and
 * equals and hashCode identify a proxy by Realm path, table and object key rather than by field
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.evlenia.android.features.common.models.UserModel;

import io.realm.exceptions.RealmException;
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
 * Subclasses UserModel so that a managed object can be handed out wherever a UserModel is
 * expected, while overriding every realmGet$/realmSet$ accessor to go to the database row. The
 * static members handle schema setup, JSON import, copying, bulk insert and detaching, and each
 * instance is bound to one row of one Realm instance for its whole life.
 */
public class com_evlenia_android_features_common_models_UserModelRealmProxy extends com.evlenia.android.features.common.models.UserModel
    implements RealmObjectProxy, com_evlenia_android_features_common_models_UserModelRealmProxyInterface {

    /**
     * Caches the per-property column keys of the UserModel table so accessors can address a column
     * by a long key instead of by name on every call. Each instance belongs to one schema, and the
     * keys stay valid only as long as that schema does; mutable and immutable copies are made
     * through the copy overrides.
     */
    static final class UserModelColumnInfo extends ColumnInfo {
        /**
         * Column key of the primary-key column; besides the accessors, copyOrUpdate,
         * createOrUpdateUsingJsonObject and the insert paths use it to find an existing row with
         * findFirstLong or nativeFindFirstInt.
         */
        long idColKey;
        long emailColKey;
        long firstNameColKey;
        long lastNameColKey;
        long displayNameColKey;
        long nationalIdColKey;
        long passportNoColKey;
        long phone1ColKey;
        long phone2ColKey;
        long addressColKey;
        long countryColKey;
        long nationalityColKey;
        long postcodeColKey;
        long occupationColKey;
        long photoColKey;
        long genderColKey;
        long maritalStatusColKey;
        long ownHdbColKey;
        long ownOtherPropertyColKey;
        long noOfOwnPropertiesColKey;
        long emailAlertsColKey;
        long mobileNotificationsColKey;
        long twofaEnabledColKey;
        long twofaVerifiedColKey;
        long authTokenColKey;
        long apiTokenColKey;
        long roleColKey;
        long designationColKey;

        /**
         * Resolves each of the 28 properties against the "UserModel" object schema and records the
         * returned column key. The capacity passed to super matches the number of addColumnDetails
         * calls, and each property name is passed twice because the Java name and the stored name
         * are the same here.
         */
        UserModelColumnInfo(OsSchemaInfo schemaInfo) {
            // The 28 here must stay equal to the number of addColumnDetails calls below and to the
            // 28 passed to the schema builder; adding a property means raising all three.
            super(28);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserModel");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.emailColKey = addColumnDetails("email", "email", objectSchemaInfo);
            this.firstNameColKey = addColumnDetails("firstName", "firstName", objectSchemaInfo);
            this.lastNameColKey = addColumnDetails("lastName", "lastName", objectSchemaInfo);
            this.displayNameColKey = addColumnDetails("displayName", "displayName", objectSchemaInfo);
            this.nationalIdColKey = addColumnDetails("nationalId", "nationalId", objectSchemaInfo);
            this.passportNoColKey = addColumnDetails("passportNo", "passportNo", objectSchemaInfo);
            this.phone1ColKey = addColumnDetails("phone1", "phone1", objectSchemaInfo);
            this.phone2ColKey = addColumnDetails("phone2", "phone2", objectSchemaInfo);
            this.addressColKey = addColumnDetails("address", "address", objectSchemaInfo);
            this.countryColKey = addColumnDetails("country", "country", objectSchemaInfo);
            this.nationalityColKey = addColumnDetails("nationality", "nationality", objectSchemaInfo);
            this.postcodeColKey = addColumnDetails("postcode", "postcode", objectSchemaInfo);
            this.occupationColKey = addColumnDetails("occupation", "occupation", objectSchemaInfo);
            this.photoColKey = addColumnDetails("photo", "photo", objectSchemaInfo);
            this.genderColKey = addColumnDetails("gender", "gender", objectSchemaInfo);
            this.maritalStatusColKey = addColumnDetails("maritalStatus", "maritalStatus", objectSchemaInfo);
            this.ownHdbColKey = addColumnDetails("ownHdb", "ownHdb", objectSchemaInfo);
            this.ownOtherPropertyColKey = addColumnDetails("ownOtherProperty", "ownOtherProperty", objectSchemaInfo);
            this.noOfOwnPropertiesColKey = addColumnDetails("noOfOwnProperties", "noOfOwnProperties", objectSchemaInfo);
            this.emailAlertsColKey = addColumnDetails("emailAlerts", "emailAlerts", objectSchemaInfo);
            this.mobileNotificationsColKey = addColumnDetails("mobileNotifications", "mobileNotifications", objectSchemaInfo);
            this.twofaEnabledColKey = addColumnDetails("twofaEnabled", "twofaEnabled", objectSchemaInfo);
            this.twofaVerifiedColKey = addColumnDetails("twofaVerified", "twofaVerified", objectSchemaInfo);
            this.authTokenColKey = addColumnDetails("authToken", "authToken", objectSchemaInfo);
            this.apiTokenColKey = addColumnDetails("apiToken", "apiToken", objectSchemaInfo);
            this.roleColKey = addColumnDetails("role", "role", objectSchemaInfo);
            this.designationColKey = addColumnDetails("designation", "designation", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base constructor records the mutability and
         * copy(src, this) then transfers all 28 keys, so the new object starts with exactly the
         * source's column layout.
         */
        UserModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base ColumnInfo produce a snapshot or an editable duplicate without knowing the
         * concrete field list.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UserModelColumnInfo(this, mutable);
        }

        /**
         * Transfers every column key field by field; both arguments must really be
         * UserModelColumnInfo, otherwise the casts throw ClassCastException. A property added to
         * the class and left out here would keep its old key in the destination after a copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserModelColumnInfo src = (UserModelColumnInfo) rawSrc;
            final UserModelColumnInfo dst = (UserModelColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.emailColKey = src.emailColKey;
            dst.firstNameColKey = src.firstNameColKey;
            dst.lastNameColKey = src.lastNameColKey;
            dst.displayNameColKey = src.displayNameColKey;
            dst.nationalIdColKey = src.nationalIdColKey;
            dst.passportNoColKey = src.passportNoColKey;
            dst.phone1ColKey = src.phone1ColKey;
            dst.phone2ColKey = src.phone2ColKey;
            dst.addressColKey = src.addressColKey;
            dst.countryColKey = src.countryColKey;
            dst.nationalityColKey = src.nationalityColKey;
            dst.postcodeColKey = src.postcodeColKey;
            dst.occupationColKey = src.occupationColKey;
            dst.photoColKey = src.photoColKey;
            dst.genderColKey = src.genderColKey;
            dst.maritalStatusColKey = src.maritalStatusColKey;
            dst.ownHdbColKey = src.ownHdbColKey;
            dst.ownOtherPropertyColKey = src.ownOtherPropertyColKey;
            dst.noOfOwnPropertiesColKey = src.noOfOwnPropertiesColKey;
            dst.emailAlertsColKey = src.emailAlertsColKey;
            dst.mobileNotificationsColKey = src.mobileNotificationsColKey;
            dst.twofaEnabledColKey = src.twofaEnabledColKey;
            dst.twofaVerifiedColKey = src.twofaVerifiedColKey;
            dst.authTokenColKey = src.authTokenColKey;
            dst.apiTokenColKey = src.apiTokenColKey;
            dst.roleColKey = src.roleColKey;
            dst.designationColKey = src.designationColKey;
        }
    }

    /**
     * Built once when the class is initialised and shared by all callers of
     * getExpectedObjectSchemaInfo, so the builder below runs only a single time per class load.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    // Flags per property: isPrimaryKey, isIndexed, isRequired
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares a schema named "UserModel" with room for 28 persisted properties and none of
        // the other kind; the number must match the addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "UserModel", false, 28, 0);
        // The only property flagged as primary key, and it is also required, so no row may have a
        // null id; the JSON paths reject a null id or create the object through
        // createObjectInternal with a null key.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        // Strings in this schema are all nullable and unindexed, which is why every string setter
        // has a null branch and why insertOrUpdate writes explicit nulls for them.
        builder.addPersistedProperty(NO_ALIAS, "email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "firstName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "lastName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "displayName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "nationalId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "passportNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "phone1", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "phone2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "address", RealmFieldType.STRING, false, false, false);
        // Integer properties other than id are required, so country and the other int columns
        // cannot hold null; the JSON readers throw IllegalArgumentException instead of storing
        // null for them.
        builder.addPersistedProperty(NO_ALIAS, "country", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "nationality", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "postcode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "occupation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "photo", RealmFieldType.STRING, false, false, false);
        // gender through twofaVerified form a run of nine required INTEGER columns, each stored as
        // a long and read back through an int cast in its getter.
        builder.addPersistedProperty(NO_ALIAS, "gender", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "maritalStatus", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "ownHdb", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "ownOtherProperty", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "noOfOwnProperties", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "emailAlerts", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "mobileNotifications", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "twofaEnabled", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "twofaVerified", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "authToken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "apiToken", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "role", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "designation", RealmFieldType.STRING, false, false, false);
        // The finished schema is what the expected-schema getter hands out, and it fixes the types
        // and nullability that the accessors below assume.
        return builder.build();
    }

    /**
     * Returns the shared schema built at class initialisation; callers compare it against or
     * create the actual table from it, so changing a property type here without matching accessors
     * would break reads.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column keys for the row this proxy points at; assigned only in realm$injectObjectContext and
     * read by every accessor.
     */
    private UserModelColumnInfo columnInfo;
    /**
     * Holds the Realm instance, the row, the default-value flag and the excluded fields for this
     * proxy; null until realm$injectObjectContext runs.
     */
    private ProxyState<com.evlenia.android.features.common.models.UserModel> proxyState;

    /**
     * The body needs proxyState to be non-null already, and the only assignment shown is in
     * realm$injectObjectContext, which reads the object context that newProxyInstance and the
     * lookup paths set just before calling this constructor. Until setConstructionFinished runs,
     * isUnderConstruction() is true and the setters take their default-value branch.
     */
    com_evlenia_android_features_common_models_UserModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the row described by the current thread's object context, copying the
     * Realm, row, column info, default-value flag and excluded-field list into instance state. The
     * early return makes repeated calls harmless: the first call wins and later ones leave the
     * existing binding in place.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so the caller must have called set on this same thread
        // before construction; otherwise the values read here belong to whatever was left in the
        // context, and the paths below clear it in a finally block or right after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this table's column info, which every
        // caller in this class does by passing UserModel's column info.
        this.columnInfo = (UserModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.evlenia.android.features.common.models.UserModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made while the object is still under construction are
        // written as default values or ignored; the lookup paths and newProxyInstance pass false,
        // so such calls are dropped for those proxies.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the row; the column holds a long and the cast keeps only the low
     * 32 bits, so a stored 4294967301 would come back as 5, though values written by this class
     * always fit in an int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * Primary keys cannot change through this setter. During construction with default values
     * accepted it returns without writing, because the key was already fixed when the row was
     * created; during construction without that flag it also returns; after construction it
     * validates the Realm and always throws RealmException.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
        } else {
            // The validity check runs first so that a closed or invalid Realm reports that problem
            // rather than the primary-key error.
            proxyState.getRealm$realm().checkIfValid();
            // Primary key cannot be changed after object was created.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$email() {
        // Every getter validates the Realm before touching the row, so reading a field of a proxy
        // whose Realm is no longer usable fails here instead of reading stale memory.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailColKey);
    }

    /**
     * Writes email through one of two paths. While the object is under construction it writes
     * through the table with the default flag set, if default values are accepted; after
     * construction it validates the Realm and writes through the row. A null value clears the
     * column, which the nullable STRING schema allows.
     */
    @Override
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            // Under construction the write goes through row.getTable() with the object key and a
            // final true, marking the value as a default made during construction rather than a
            // normal edit.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.emailColKey, row.getObjectKey(), value, true);
            }
        } else {
            // After construction the Realm is checked before the write, so a setter call outside a
            // usable Realm fails before any data changes.
            proxyState.getRealm$realm().checkIfValid();
            // Null is written with setNull rather than setString, because the string path is only
            // used with a non-null value here.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.emailColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.emailColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$firstName() {
        proxyState.getRealm$realm().checkIfValid();
        // firstName is one of the nullable STRING columns, so this getter may return null; callers
        // must handle that even when the JSON input usually carries a value.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.firstNameColKey);
    }

    /**
     * Same two-path pattern as the email setter: default-value writes through the table during
     * construction, validated row writes afterwards, with null mapped to setNull.
     */
    @Override
    public void realmSet$firstName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.firstNameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.firstNameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.firstNameColKey, value);
            }
        }
    }

    /**
     * lastName is stored in its own nullable string column; an absent key in a JSONObject leaves
     * it unchanged, while an explicit JSON null clears it.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$lastName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastNameColKey);
    }

    /**
     * Writes lastName; when the object is under construction and defaults are not accepted, the
     * call is ignored entirely and the column keeps whatever the row already holds.
     */
    @Override
    public void realmSet$lastName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lastNameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.lastNameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.lastNameColKey, value);
            }
        }
    }

    /**
     * displayName is stored independently of firstName and lastName; nothing in this class derives
     * it from them, so each import path must supply it on its own.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$displayName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.displayNameColKey);
    }

    /**
     * Writes displayName with the same construction-time default path and post-construction
     * validated path as the other string setters.
     */
    @Override
    public void realmSet$displayName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.displayNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.displayNameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.displayNameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.displayNameColKey, value);
            }
        }
    }

    /**
     * Returns nationalId as stored; the column is nullable and unindexed, so lookups by this value
     * need a full scan rather than the primary-key search used for id.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$nationalId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nationalIdColKey);
    }

    /**
     * Writes nationalId; a null clears the column in both the construction path and the normal
     * path.
     */
    @Override
    public void realmSet$nationalId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nationalIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nationalIdColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nationalIdColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nationalIdColKey, value);
            }
        }
    }

    /**
     * Returns passportNo, which may be null because the schema marks it as not required.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$passportNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.passportNoColKey);
    }

    /**
     * Writes passportNo through the table with the default flag during construction, or through
     * the row after construction.
     */
    @Override
    public void realmSet$passportNo(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passportNoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.passportNoColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.passportNoColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.passportNoColKey, value);
            }
        }
    }

    /**
     * phone1 and phone2 are separate nullable columns; this getter reads only the first.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$phone1() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.phone1ColKey);
    }

    /**
     * Writes phone1; the construction branch returns early unless default values are accepted, so
     * assignments made inside a model constructor are kept only for proxies created with that
     * flag.
     */
    @Override
    public void realmSet$phone1(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.phone1ColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.phone1ColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.phone1ColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.phone1ColKey, value);
            }
        }
    }

    /**
     * Returns the second phone column, which is independent of phone1 and may be null while phone1
     * is set.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$phone2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.phone2ColKey);
    }

    /**
     * Writes phone2 with the same null handling as phone1.
     */
    @Override
    public void realmSet$phone2(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.phone2ColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.phone2ColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.phone2ColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.phone2ColKey, value);
            }
        }
    }

    /**
     * Returns address from its nullable string column; an empty string and null are stored and
     * returned as different values.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.addressColKey);
    }

    /**
     * Writes address; after construction the Realm validity check runs before either setNull or
     * setString.
     */
    @Override
    public void realmSet$address(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.addressColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.addressColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.addressColKey, value);
            }
        }
    }

    /**
     * country is a required INTEGER column, so this getter never returns null; a row created
     * without a country value returns whatever default the row holds.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$country() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.countryColKey);
    }

    /**
     * Integer setters have no null branch because the parameter is a primitive int; the value is
     * widened to long, so storing -1 stores -1L and the getter's int cast returns -1 again.
     */
    @Override
    public void realmSet$country(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The construction path writes through the table with the default flag set, as the
            // string setters do, but always with setLong.
            row.getTable().setLong(columnInfo.countryColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.countryColKey, (long) value);
        }
    }

    /**
     * Reads nationality, a required integer column kept separately from country.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$nationality() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.nationalityColKey);
    }

    /**
     * Writes nationality as a long; the JSON readers throw before reaching this setter if the
     * input holds null for this field.
     */
    @Override
    public void realmSet$nationality(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.nationalityColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.nationalityColKey, (long) value);
        }
    }

    /**
     * postcode is stored as a nullable string rather than a number, so leading zeros in the input
     * are kept.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$postcode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.postcodeColKey);
    }

    /**
     * Writes postcode, mapping null to setNull in both branches.
     */
    @Override
    public void realmSet$postcode(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.postcodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.postcodeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.postcodeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.postcodeColKey, value);
            }
        }
    }

    /**
     * Returns occupation from its nullable string column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$occupation() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.occupationColKey);
    }

    /**
     * Writes occupation; like every string setter it never converts or trims the value.
     */
    @Override
    public void realmSet$occupation(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.occupationColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.occupationColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.occupationColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.occupationColKey, value);
            }
        }
    }

    /**
     * Returns photo as a string; the column stores whatever text the caller gave and nothing here
     * loads or checks it.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$photo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.photoColKey);
    }

    /**
     * Writes photo, with null clearing the column.
     */
    @Override
    public void realmSet$photo(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.photoColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.photoColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.photoColKey, value);
            }
        }
    }

    /**
     * Reads gender as an int; the column is required, so the value is always present in the row.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$gender() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.genderColKey);
    }

    /**
     * Writes gender as a long; there is no range check, so any int the caller passes is stored.
     */
    @Override
    public void realmSet$gender(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.genderColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.genderColKey, (long) value);
        }
    }

    /**
     * Reads maritalStatus from its required integer column.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$maritalStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.maritalStatusColKey);
    }

    /**
     * Writes maritalStatus with the same widening to long and no range check.
     */
    @Override
    public void realmSet$maritalStatus(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.maritalStatusColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.maritalStatusColKey, (long) value);
        }
    }

    /**
     * Reads ownHdb as an int; the schema stores it as INTEGER, not BOOLEAN, so callers must
     * interpret its values themselves.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$ownHdb() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ownHdbColKey);
    }

    /**
     * Writes ownHdb; any int value is accepted and stored unchanged.
     */
    @Override
    public void realmSet$ownHdb(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ownHdbColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.ownHdbColKey, (long) value);
        }
    }

    /**
     * Reads ownOtherProperty from its required integer column.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$ownOtherProperty() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ownOtherPropertyColKey);
    }

    /**
     * Writes ownOtherProperty; nothing in this class ties it to noOfOwnProperties, so the two can
     * disagree.
     */
    @Override
    public void realmSet$ownOtherProperty(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.ownOtherPropertyColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.ownOtherPropertyColKey, (long) value);
        }
    }

    /**
     * Reads noOfOwnProperties as an int; it may be negative if a negative value was written, since
     * no setter checks the range.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$noOfOwnProperties() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.noOfOwnPropertiesColKey);
    }

    /**
     * Writes noOfOwnProperties through the same construction or normal path as the other int
     * setters.
     */
    @Override
    public void realmSet$noOfOwnProperties(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.noOfOwnPropertiesColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.noOfOwnPropertiesColKey, (long) value);
        }
    }

    /**
     * Reads emailAlerts from its required integer column.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$emailAlerts() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.emailAlertsColKey);
    }

    /**
     * Writes emailAlerts as a long.
     */
    @Override
    public void realmSet$emailAlerts(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.emailAlertsColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.emailAlertsColKey, (long) value);
        }
    }

    /**
     * Reads mobileNotifications from its required integer column.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$mobileNotifications() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mobileNotificationsColKey);
    }

    /**
     * Writes mobileNotifications; as with the other setters, the write fails after construction if
     * the Realm check does.
     */
    @Override
    public void realmSet$mobileNotifications(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mobileNotificationsColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.mobileNotificationsColKey, (long) value);
        }
    }

    /**
     * Reads twofaEnabled as an int from a required INTEGER column.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$twofaEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.twofaEnabledColKey);
    }

    /**
     * Writes twofaEnabled; twofaEnabled and twofaVerified are separate columns and neither setter
     * touches the other.
     */
    @Override
    public void realmSet$twofaEnabled(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.twofaEnabledColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.twofaEnabledColKey, (long) value);
        }
    }

    /**
     * Reads twofaVerified from its required integer column.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$twofaVerified() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.twofaVerifiedColKey);
    }

    /**
     * Writes twofaVerified as a long.
     */
    @Override
    public void realmSet$twofaVerified(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.twofaVerifiedColKey, row.getObjectKey(), (long) value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.twofaVerifiedColKey, (long) value);
        }
    }

    /**
     * Returns authToken from a nullable string column; the value is held in the row as given, with
     * no transformation by this class.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$authToken() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.authTokenColKey);
    }

    /**
     * Writes authToken; passing null clears the column, which is how the JSON paths store an
     * explicit JSON null.
     */
    @Override
    public void realmSet$authToken(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.authTokenColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.authTokenColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.authTokenColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.authTokenColKey, value);
            }
        }
    }

    /**
     * Returns apiToken from its own nullable string column, separate from authToken.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$apiToken() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.apiTokenColKey);
    }

    /**
     * Writes apiToken, mapping null to setNull.
     */
    @Override
    public void realmSet$apiToken(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.apiTokenColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.apiTokenColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.apiTokenColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.apiTokenColKey, value);
            }
        }
    }

    /**
     * Returns role as a plain nullable string; no set of allowed values is enforced here.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$role() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.roleColKey);
    }

    /**
     * Writes role through the construction-time default path or the validated row path.
     */
    @Override
    public void realmSet$role(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.roleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.roleColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.roleColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.roleColKey, value);
            }
        }
    }

    /**
     * Returns designation, the last of the 28 columns.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$designation() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.designationColKey);
    }

    /**
     * Writes designation with the same null handling as the other string setters.
     */
    @Override
    public void realmSet$designation(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the user called setter inside a model constructor.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // If the 'acceptDefaultValue' flag is NOT set to true, just skip setting the field.
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.designationColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.designationColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.designationColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.designationColKey, value);
            }
        }
    }

    /**
     * Exposes the binding to library code such as copyOrUpdate and insert, which check the Realm
     * path and read the object key through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static final String NO_ALIAS = "";

    /**
     * Builds column info for a given schema; every key inside it is resolved through
     * UserModelColumnInfo's schema constructor.
     */
    public static UserModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserModelColumnInfo(schemaInfo);
    }

    /**
     * The name returned here and INTERNAL_CLASS_NAME below must both match the "UserModel" name
     * used by the schema builder and by getObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "UserModel";
    }

    /**
     * Holds the stored class name as a compile-time constant so it can be referenced without
     * loading the proxy's schema code.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UserModel";
    }

    /**
     * Builds or updates a managed UserModel from a JSONObject inside a write on the given Realm.
     * With update set it first looks for a row whose id equals json "id" and wraps that row in a
     * proxy; otherwise, or when no row matches, it creates a new row keyed by the JSON id.
     * Afterwards each property key present in the JSON is written through the proxy's setters,
     * while absent keys leave the row's current or default values alone.
     */
    @SuppressWarnings("cast")
    public static com.evlenia.android.features.common.models.UserModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // An empty exclusion list means createObjectInternal below may set every field, not just a
        // subset.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.evlenia.android.features.common.models.UserModel obj = null;
        // Only the update flag triggers a lookup; with update false a new row is always created,
        // so importing an id that already exists fails inside createObjectInternal rather than
        // merging.
        if (update) {
            Table table = realm.getTable(com.evlenia.android.features.common.models.UserModel.class);
            UserModelColumnInfo columnInfo = (UserModelColumnInfo) realm.getSchema().getColumnInfo(com.evlenia.android.features.common.models.UserModel.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // A missing or null "id" leaves rowIndex at NO_MATCH, which sends the method down the
            // create path below.
            if (!json.isNull("id")) {
                // getLong reads the id as a long for the search, while the create path below reads
                // it with getInt; an id beyond the int range would not match the same way in both.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            // A hit means the row already exists, and the proxy is built over it directly instead
            // of creating a new row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Sets the thread's object context before the proxy constructor runs, because
                    // realm$injectObjectContext reads row and column info from there; false means
                    // construction-time setter calls are not written.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.evlenia.android.features.common.models.UserModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_evlenia_android_features_common_models_UserModelRealmProxy();
                } finally {
                    // Clearing in finally keeps a stale row out of the thread-local context even
                    // if the constructor throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update was false or no row matched; the JSON must name an id either way.
        if (obj == null) {
            // A missing "id" key throws IllegalArgumentException before any row is created, so
            // nothing is written for that input.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            } else {
                if (json.isNull("id")) {
                    // An explicit JSON null id is passed on as a null primary key, and the
                    // schema's required id then decides whether the row can be created.
                    obj = (io.realm.com_evlenia_android_features_common_models_UserModelRealmProxy) realm.createObjectInternal(com.evlenia.android.features.common.models.UserModel.class, null, true, excludeFields);
                } else {
                    // The final true asks createObjectInternal to accept default values, so values
                    // assigned in the model's constructor are written into the new row.
                    obj = (io.realm.com_evlenia_android_features_common_models_UserModelRealmProxy) realm.createObjectInternal(com.evlenia.android.features.common.models.UserModel.class, json.getInt("id"), true, excludeFields);
                }
            }
        }

        // Both the found and the created object are proxies, so the setters below write straight
        // into the row.
        final com_evlenia_android_features_common_models_UserModelRealmProxyInterface objProxy = (com_evlenia_android_features_common_models_UserModelRealmProxyInterface) obj;
        // Each string field follows three cases: key absent leaves the column untouched, JSON null
        // clears it, any other value is read with getString and stored.
        if (json.has("email")) {
            if (json.isNull("email")) {
                objProxy.realmSet$email(null);
            } else {
                objProxy.realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("firstName")) {
            if (json.isNull("firstName")) {
                objProxy.realmSet$firstName(null);
            } else {
                objProxy.realmSet$firstName((String) json.getString("firstName"));
            }
        }
        if (json.has("lastName")) {
            if (json.isNull("lastName")) {
                objProxy.realmSet$lastName(null);
            } else {
                objProxy.realmSet$lastName((String) json.getString("lastName"));
            }
        }
        if (json.has("displayName")) {
            if (json.isNull("displayName")) {
                objProxy.realmSet$displayName(null);
            } else {
                objProxy.realmSet$displayName((String) json.getString("displayName"));
            }
        }
        if (json.has("nationalId")) {
            if (json.isNull("nationalId")) {
                objProxy.realmSet$nationalId(null);
            } else {
                objProxy.realmSet$nationalId((String) json.getString("nationalId"));
            }
        }
        if (json.has("passportNo")) {
            if (json.isNull("passportNo")) {
                objProxy.realmSet$passportNo(null);
            } else {
                objProxy.realmSet$passportNo((String) json.getString("passportNo"));
            }
        }
        if (json.has("phone1")) {
            if (json.isNull("phone1")) {
                objProxy.realmSet$phone1(null);
            } else {
                objProxy.realmSet$phone1((String) json.getString("phone1"));
            }
        }
        if (json.has("phone2")) {
            if (json.isNull("phone2")) {
                objProxy.realmSet$phone2(null);
            } else {
                objProxy.realmSet$phone2((String) json.getString("phone2"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                objProxy.realmSet$address(null);
            } else {
                objProxy.realmSet$address((String) json.getString("address"));
            }
        }
        // Required int fields follow a different rule: key absent leaves the column untouched,
        // JSON null throws IllegalArgumentException, other values are read with getInt.
        if (json.has("country")) {
            if (json.isNull("country")) {
                // A throw here happens after earlier fields were already written to the row, so
                // the caller's transaction must be cancelled to discard the partial object.
                throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
            } else {
                // getInt may fail with JSONException if the value cannot be read as an int, which
                // propagates out of this method.
                objProxy.realmSet$country((int) json.getInt("country"));
            }
        }
        if (json.has("nationality")) {
            if (json.isNull("nationality")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'nationality' to null.");
            } else {
                objProxy.realmSet$nationality((int) json.getInt("nationality"));
            }
        }
        if (json.has("postcode")) {
            if (json.isNull("postcode")) {
                objProxy.realmSet$postcode(null);
            } else {
                objProxy.realmSet$postcode((String) json.getString("postcode"));
            }
        }
        if (json.has("occupation")) {
            if (json.isNull("occupation")) {
                objProxy.realmSet$occupation(null);
            } else {
                objProxy.realmSet$occupation((String) json.getString("occupation"));
            }
        }
        if (json.has("photo")) {
            if (json.isNull("photo")) {
                objProxy.realmSet$photo(null);
            } else {
                objProxy.realmSet$photo((String) json.getString("photo"));
            }
        }
        // gender through twofaVerified repeat the required-int rule; the order of these blocks
        // decides which field's null is reported first when several are null.
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
            } else {
                objProxy.realmSet$gender((int) json.getInt("gender"));
            }
        }
        if (json.has("maritalStatus")) {
            if (json.isNull("maritalStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maritalStatus' to null.");
            } else {
                objProxy.realmSet$maritalStatus((int) json.getInt("maritalStatus"));
            }
        }
        if (json.has("ownHdb")) {
            if (json.isNull("ownHdb")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ownHdb' to null.");
            } else {
                objProxy.realmSet$ownHdb((int) json.getInt("ownHdb"));
            }
        }
        if (json.has("ownOtherProperty")) {
            if (json.isNull("ownOtherProperty")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ownOtherProperty' to null.");
            } else {
                objProxy.realmSet$ownOtherProperty((int) json.getInt("ownOtherProperty"));
            }
        }
        if (json.has("noOfOwnProperties")) {
            if (json.isNull("noOfOwnProperties")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'noOfOwnProperties' to null.");
            } else {
                objProxy.realmSet$noOfOwnProperties((int) json.getInt("noOfOwnProperties"));
            }
        }
        if (json.has("emailAlerts")) {
            if (json.isNull("emailAlerts")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'emailAlerts' to null.");
            } else {
                objProxy.realmSet$emailAlerts((int) json.getInt("emailAlerts"));
            }
        }
        if (json.has("mobileNotifications")) {
            if (json.isNull("mobileNotifications")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mobileNotifications' to null.");
            } else {
                objProxy.realmSet$mobileNotifications((int) json.getInt("mobileNotifications"));
            }
        }
        if (json.has("twofaEnabled")) {
            if (json.isNull("twofaEnabled")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'twofaEnabled' to null.");
            } else {
                objProxy.realmSet$twofaEnabled((int) json.getInt("twofaEnabled"));
            }
        }
        if (json.has("twofaVerified")) {
            if (json.isNull("twofaVerified")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'twofaVerified' to null.");
            } else {
                objProxy.realmSet$twofaVerified((int) json.getInt("twofaVerified"));
            }
        }
        // The last four string fields use the same absent, null and value cases as email.
        if (json.has("authToken")) {
            if (json.isNull("authToken")) {
                objProxy.realmSet$authToken(null);
            } else {
                objProxy.realmSet$authToken((String) json.getString("authToken"));
            }
        }
        if (json.has("apiToken")) {
            if (json.isNull("apiToken")) {
                objProxy.realmSet$apiToken(null);
            } else {
                objProxy.realmSet$apiToken((String) json.getString("apiToken"));
            }
        }
        if (json.has("role")) {
            if (json.isNull("role")) {
                objProxy.realmSet$role(null);
            } else {
                objProxy.realmSet$role((String) json.getString("role"));
            }
        }
        if (json.has("designation")) {
            if (json.isNull("designation")) {
                objProxy.realmSet$designation(null);
            } else {
                objProxy.realmSet$designation((String) json.getString("designation"));
            }
        }
        // Returns the managed proxy, whether it was found by id or created here.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain, unmanaged UserModel, then stores it with
     * copyToRealmOrUpdate, so the result always creates or overwrites the row keyed by the
     * streamed id. Unlike the JSONObject path there is no update flag: a row that already exists
     * is updated, and fields missing from the stream take the plain object's values rather than
     * keeping the row's values.
     */
    @SuppressWarnings("cast")
    public static com.evlenia.android.features.common.models.UserModel createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Set only when a non-null id is read; checked after the whole object has been consumed.
        boolean jsonHasPrimaryKey = false;
        // A plain UserModel rather than a proxy, so the setter calls below are not database
        // writes; nothing touches the Realm until copyToRealmOrUpdate at the end.
        final com.evlenia.android.features.common.models.UserModel obj = new com.evlenia.android.features.common.models.UserModel();
        final com_evlenia_android_features_common_models_UserModelRealmProxyInterface objProxy = (com_evlenia_android_features_common_models_UserModelRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // Fields are matched by name in whatever order the stream delivers them, and peek
                // decides between the null case and a value without consuming anything.
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing so the reader is left after the
                    // value, but the method still stops here and the object is not stored.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                    // Reaching this line means a usable id was read; a stream that never contains
                    // "id" fails at the check after endObject.
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("email")) {
                // For a nullable string field, the null token is skipped with skipValue and then
                // null is stored, because nextString would not accept a null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$email(null);
                } else {
                    objProxy.realmSet$email((String) reader.nextString());
                }
            } else if (name.equals("firstName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$firstName(null);
                } else {
                    objProxy.realmSet$firstName((String) reader.nextString());
                }
            } else if (name.equals("lastName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastName(null);
                } else {
                    objProxy.realmSet$lastName((String) reader.nextString());
                }
            } else if (name.equals("displayName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$displayName(null);
                } else {
                    objProxy.realmSet$displayName((String) reader.nextString());
                }
            } else if (name.equals("nationalId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$nationalId(null);
                } else {
                    objProxy.realmSet$nationalId((String) reader.nextString());
                }
            } else if (name.equals("passportNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$passportNo(null);
                } else {
                    objProxy.realmSet$passportNo((String) reader.nextString());
                }
            } else if (name.equals("phone1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$phone1(null);
                } else {
                    objProxy.realmSet$phone1((String) reader.nextString());
                }
            } else if (name.equals("phone2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$phone2(null);
                } else {
                    objProxy.realmSet$phone2((String) reader.nextString());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$address(null);
                } else {
                    objProxy.realmSet$address((String) reader.nextString());
                }
            } else if (name.equals("country")) {
                // Required int fields reject null in the stream exactly as the JSONObject path
                // does, throwing IllegalArgumentException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'country' to null.");
                } else {
                    // nextInt throws if the token cannot be read as an int, ending the import
                    // before anything is stored.
                    objProxy.realmSet$country((int) reader.nextInt());
                }
            } else if (name.equals("nationality")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'nationality' to null.");
                } else {
                    objProxy.realmSet$nationality((int) reader.nextInt());
                }
            } else if (name.equals("postcode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$postcode(null);
                } else {
                    objProxy.realmSet$postcode((String) reader.nextString());
                }
            } else if (name.equals("occupation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$occupation(null);
                } else {
                    objProxy.realmSet$occupation((String) reader.nextString());
                }
            } else if (name.equals("photo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$photo(null);
                } else {
                    objProxy.realmSet$photo((String) reader.nextString());
                }
            } else if (name.equals("gender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
                } else {
                    objProxy.realmSet$gender((int) reader.nextInt());
                }
            } else if (name.equals("maritalStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maritalStatus' to null.");
                } else {
                    objProxy.realmSet$maritalStatus((int) reader.nextInt());
                }
            } else if (name.equals("ownHdb")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ownHdb' to null.");
                } else {
                    objProxy.realmSet$ownHdb((int) reader.nextInt());
                }
            } else if (name.equals("ownOtherProperty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ownOtherProperty' to null.");
                } else {
                    objProxy.realmSet$ownOtherProperty((int) reader.nextInt());
                }
            } else if (name.equals("noOfOwnProperties")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'noOfOwnProperties' to null.");
                } else {
                    objProxy.realmSet$noOfOwnProperties((int) reader.nextInt());
                }
            } else if (name.equals("emailAlerts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'emailAlerts' to null.");
                } else {
                    objProxy.realmSet$emailAlerts((int) reader.nextInt());
                }
            } else if (name.equals("mobileNotifications")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mobileNotifications' to null.");
                } else {
                    objProxy.realmSet$mobileNotifications((int) reader.nextInt());
                }
            } else if (name.equals("twofaEnabled")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'twofaEnabled' to null.");
                } else {
                    objProxy.realmSet$twofaEnabled((int) reader.nextInt());
                }
            } else if (name.equals("twofaVerified")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'twofaVerified' to null.");
                } else {
                    objProxy.realmSet$twofaVerified((int) reader.nextInt());
                }
            } else if (name.equals("authToken")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$authToken(null);
                } else {
                    objProxy.realmSet$authToken((String) reader.nextString());
                }
            } else if (name.equals("apiToken")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$apiToken(null);
                } else {
                    objProxy.realmSet$apiToken((String) reader.nextString());
                }
            } else if (name.equals("role")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$role(null);
                } else {
                    objProxy.realmSet$role((String) reader.nextString());
                }
            } else if (name.equals("designation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$designation(null);
                } else {
                    objProxy.realmSet$designation((String) reader.nextString());
                }
            } else {
                // Names the class does not know are skipped with their whole value, including
                // nested objects or arrays, so extra server fields do not break the import.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader sits after this object, which matters
        // when several objects are read in sequence.
        reader.endObject();
        // The primary key is checked only after the loop, so an object with "id" as its last field
        // is accepted.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealmOrUpdate decides between creating a new row and overwriting the existing one
        // with the same id.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by putting the Realm, row and UserModel column info
     * into the thread's object context, constructing the proxy, and clearing the context again.
     */
    static com_evlenia_android_features_common_models_UserModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // False disables default values, so setter calls made during construction of this proxy do
        // not overwrite the row's data.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.evlenia.android.features.common.models.UserModel.class), false, Collections.<String>emptyList());
        io.realm.com_evlenia_android_features_common_models_UserModelRealmProxy obj = new io.realm.com_evlenia_android_features_common_models_UserModelRealmProxy();
        // Unlike the lookup paths, the clear here is not in a finally block, so a throwing
        // constructor leaves the context set.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed UserModel for the given object. Managed objects already in this Realm are
     * returned as they are; objects already handled in this import are taken from the cache;
     * otherwise, with update set, a row with the same id is looked up and overwritten through
     * update, and when there is no such row, or update is false, copy creates a new one.
     */
    public static com.evlenia.android.features.common.models.UserModel copyOrUpdate(Realm realm, UserModelColumnInfo columnInfo, com.evlenia.android.features.common.models.UserModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // Frozen objects and objects without a Realm skip this block and are copied like
            // unmanaged objects.
            if (!RealmObject.isFrozen(object) && proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // An object owned by a Realm instance on another thread throws
                // IllegalArgumentException here instead of being read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in the target file, so it is returned
                // without copying or updating.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies made for them during this call tree, so an
        // object met twice is stored once and both references resolve to the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.evlenia.android.features.common.models.UserModel) cachedRealmObject;
        }

        UserModel realmObject = null;
        // canUpdate starts as update and drops to false when no matching id exists, so the choice
        // at the end sees whether a row really exists.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.evlenia.android.features.common.models.UserModel.class);
            long pkColumnKey = columnInfo.idColKey;
            // Searches the primary-key column for the source object's id.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_evlenia_android_features_common_models_UserModelRealmProxyInterface) object).realmGet$id());
            // No row with that id: fall through to copy, which creates one.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is wrapped in a proxy under a set-then-clear context, as in
                    // the JSON path.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_evlenia_android_features_common_models_UserModelRealmProxy();
                    // The source is cached before update runs, so a later reference to the same
                    // object returns this proxy instead of updating the row again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true with id 7 already stored takes update over that row; update true
        // with id 7 absent, or update false, takes copy and creates a new row for id 7.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an object's 28 values in one step: all values are collected in an
     * OsObjectBuilder, createNewObject inserts the row, and the resulting row is wrapped in a
     * proxy that is cached for the source object.
     */
    public static com.evlenia.android.features.common.models.UserModel copy(Realm realm, UserModelColumnInfo columnInfo, com.evlenia.android.features.common.models.UserModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit returns the proxy already made for this source earlier in the same import,
        // so a repeated object is not inserted twice.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.evlenia.android.features.common.models.UserModel) cachedRealmObject;
        }

        com_evlenia_android_features_common_models_UserModelRealmProxyInterface unmanagedSource = (com_evlenia_android_features_common_models_UserModelRealmProxyInterface) newObject;

        Table table = realm.getTable(com.evlenia.android.features.common.models.UserModel.class);
        // The flags given to the builder are the ImportFlag set from the caller and travel with
        // the row it creates.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addString(columnInfo.emailColKey, unmanagedSource.realmGet$email());
        builder.addString(columnInfo.firstNameColKey, unmanagedSource.realmGet$firstName());
        builder.addString(columnInfo.lastNameColKey, unmanagedSource.realmGet$lastName());
        builder.addString(columnInfo.displayNameColKey, unmanagedSource.realmGet$displayName());
        builder.addString(columnInfo.nationalIdColKey, unmanagedSource.realmGet$nationalId());
        builder.addString(columnInfo.passportNoColKey, unmanagedSource.realmGet$passportNo());
        builder.addString(columnInfo.phone1ColKey, unmanagedSource.realmGet$phone1());
        builder.addString(columnInfo.phone2ColKey, unmanagedSource.realmGet$phone2());
        builder.addString(columnInfo.addressColKey, unmanagedSource.realmGet$address());
        builder.addInteger(columnInfo.countryColKey, unmanagedSource.realmGet$country());
        builder.addInteger(columnInfo.nationalityColKey, unmanagedSource.realmGet$nationality());
        builder.addString(columnInfo.postcodeColKey, unmanagedSource.realmGet$postcode());
        builder.addString(columnInfo.occupationColKey, unmanagedSource.realmGet$occupation());
        builder.addString(columnInfo.photoColKey, unmanagedSource.realmGet$photo());
        builder.addInteger(columnInfo.genderColKey, unmanagedSource.realmGet$gender());
        builder.addInteger(columnInfo.maritalStatusColKey, unmanagedSource.realmGet$maritalStatus());
        builder.addInteger(columnInfo.ownHdbColKey, unmanagedSource.realmGet$ownHdb());
        builder.addInteger(columnInfo.ownOtherPropertyColKey, unmanagedSource.realmGet$ownOtherProperty());
        builder.addInteger(columnInfo.noOfOwnPropertiesColKey, unmanagedSource.realmGet$noOfOwnProperties());
        builder.addInteger(columnInfo.emailAlertsColKey, unmanagedSource.realmGet$emailAlerts());
        builder.addInteger(columnInfo.mobileNotificationsColKey, unmanagedSource.realmGet$mobileNotifications());
        builder.addInteger(columnInfo.twofaEnabledColKey, unmanagedSource.realmGet$twofaEnabled());
        builder.addInteger(columnInfo.twofaVerifiedColKey, unmanagedSource.realmGet$twofaVerified());
        builder.addString(columnInfo.authTokenColKey, unmanagedSource.realmGet$authToken());
        builder.addString(columnInfo.apiTokenColKey, unmanagedSource.realmGet$apiToken());
        builder.addString(columnInfo.roleColKey, unmanagedSource.realmGet$role());
        builder.addString(columnInfo.designationColKey, unmanagedSource.realmGet$designation());

        // newProxyInstance wraps the new row, so the returned object reads and writes the database
        // from now on.
        com_evlenia_android_features_common_models_UserModelRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        // Caching after creation lets later references to the same source resolve to this proxy.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Inserts one UserModel without returning a proxy and returns the row's object key instead. A
     * managed object already in this Realm only reports its existing key; otherwise a row is
     * created for the id and each column is written through the native table pointer. An id that
     * is already present raises a duplicate-primary-key exception rather than overwriting.
     */
    public static long insert(Realm realm, com.evlenia.android.features.common.models.UserModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Same-path managed objects are not inserted again; their existing key is returned as
            // it is.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // Table, native pointer and column info are looked up once and reused for every column
        // write below.
        Table table = realm.getTable(com.evlenia.android.features.common.models.UserModel.class);
        long tableNativePtr = table.getNativePtr();
        UserModelColumnInfo columnInfo = (UserModelColumnInfo) realm.getSchema().getColumnInfo(com.evlenia.android.features.common.models.UserModel.class);
        long pkColumnKey = columnInfo.idColKey;
        com_evlenia_android_features_common_models_UserModelRealmProxyInterface source = (com_evlenia_android_features_common_models_UserModelRealmProxyInterface) object;
        Integer primaryKeyValue = source.realmGet$id();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, source.realmGet$id());
        }
        // No row with that id yet: createRowWithPrimaryKey makes one and its key is used for all
        // the writes below.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, source.realmGet$id());
        } else {
            // A matching id means the insert would duplicate the key, so this call throws and no
            // column of the existing row is changed.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded before the columns are written so other code sharing this cache can
        // map the same object to this row.
        cache.put(object, objKey);
        // Null strings are skipped rather than written, leaving the fresh row's column at its
        // initial value; this is safe only because the row was just created.
        String emailValue = source.realmGet$email();
        if (emailValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, objKey, emailValue, false);
        }
        String firstNameValue = source.realmGet$firstName();
        if (firstNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameColKey, objKey, firstNameValue, false);
        }
        String lastNameValue = source.realmGet$lastName();
        if (lastNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameColKey, objKey, lastNameValue, false);
        }
        String displayNameValue = source.realmGet$displayName();
        if (displayNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, objKey, displayNameValue, false);
        }
        String nationalIdValue = source.realmGet$nationalId();
        if (nationalIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nationalIdColKey, objKey, nationalIdValue, false);
        }
        String passportNoValue = source.realmGet$passportNo();
        if (passportNoValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passportNoColKey, objKey, passportNoValue, false);
        }
        String phone1Value = source.realmGet$phone1();
        if (phone1Value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phone1ColKey, objKey, phone1Value, false);
        }
        String phone2Value = source.realmGet$phone2();
        if (phone2Value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phone2ColKey, objKey, phone2Value, false);
        }
        String addressValue = source.realmGet$address();
        if (addressValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, objKey, addressValue, false);
        }
        // Required int columns are always written, since the source getters return primitives that
        // cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.countryColKey, objKey, source.realmGet$country(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.nationalityColKey, objKey, source.realmGet$nationality(), false);
        String postcodeValue = source.realmGet$postcode();
        if (postcodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postcodeColKey, objKey, postcodeValue, false);
        }
        String occupationValue = source.realmGet$occupation();
        if (occupationValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.occupationColKey, objKey, occupationValue, false);
        }
        String photoValue = source.realmGet$photo();
        if (photoValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoColKey, objKey, photoValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, objKey, source.realmGet$gender(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maritalStatusColKey, objKey, source.realmGet$maritalStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ownHdbColKey, objKey, source.realmGet$ownHdb(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ownOtherPropertyColKey, objKey, source.realmGet$ownOtherProperty(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.noOfOwnPropertiesColKey, objKey, source.realmGet$noOfOwnProperties(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.emailAlertsColKey, objKey, source.realmGet$emailAlerts(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mobileNotificationsColKey, objKey, source.realmGet$mobileNotifications(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.twofaEnabledColKey, objKey, source.realmGet$twofaEnabled(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.twofaVerifiedColKey, objKey, source.realmGet$twofaVerified(), false);
        String authTokenValue = source.realmGet$authToken();
        if (authTokenValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authTokenColKey, objKey, authTokenValue, false);
        }
        String apiTokenValue = source.realmGet$apiToken();
        if (apiTokenValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.apiTokenColKey, objKey, apiTokenValue, false);
        }
        String roleValue = source.realmGet$role();
        if (roleValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleColKey, objKey, roleValue, false);
        }
        String designationValue = source.realmGet$designation();
        if (designationValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.designationColKey, objKey, designationValue, false);
        }
        // The returned key identifies the row just created.
        return objKey;
    }

    /**
     * Batch form of insert: the table, pointer and column info are fetched once before the loop,
     * then each object is inserted as in the single-object version. Objects already in the cache
     * and managed objects already in this Realm are skipped, and a duplicate id throws partway
     * through, leaving earlier objects already inserted.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.evlenia.android.features.common.models.UserModel.class);
        long tableNativePtr = table.getNativePtr();
        UserModelColumnInfo columnInfo = (UserModelColumnInfo) realm.getSchema().getColumnInfo(com.evlenia.android.features.common.models.UserModel.class);
        long pkColumnKey = columnInfo.idColKey;
        while (objects.hasNext()) {
            com.evlenia.android.features.common.models.UserModel object = (com.evlenia.android.features.common.models.UserModel) objects.next();
            // An object seen earlier in this batch, or in the shared cache, is skipped, so listing
            // the same instance twice inserts it once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object already in this Realm is recorded with its existing key
                    // instead of being copied.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            com_evlenia_android_features_common_models_UserModelRealmProxyInterface source = (com_evlenia_android_features_common_models_UserModelRealmProxyInterface) object;
            Integer primaryKeyValue = source.realmGet$id();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, source.realmGet$id());
            }
            if (objKey == Table.NO_MATCH) {
                // Creates the row for a new id; a repeated id within the batch hits the duplicate
                // throw below on its second occurrence.
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, source.realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, objKey);
            // As in single insert, null strings are skipped because each row reached here was just
            // created.
            String emailValue = source.realmGet$email();
            if (emailValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, objKey, emailValue, false);
            }
            String firstNameValue = source.realmGet$firstName();
            if (firstNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameColKey, objKey, firstNameValue, false);
            }
            String lastNameValue = source.realmGet$lastName();
            if (lastNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameColKey, objKey, lastNameValue, false);
            }
            String displayNameValue = source.realmGet$displayName();
            if (displayNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, objKey, displayNameValue, false);
            }
            String nationalIdValue = source.realmGet$nationalId();
            if (nationalIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nationalIdColKey, objKey, nationalIdValue, false);
            }
            String passportNoValue = source.realmGet$passportNo();
            if (passportNoValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passportNoColKey, objKey, passportNoValue, false);
            }
            String phone1Value = source.realmGet$phone1();
            if (phone1Value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phone1ColKey, objKey, phone1Value, false);
            }
            String phone2Value = source.realmGet$phone2();
            if (phone2Value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phone2ColKey, objKey, phone2Value, false);
            }
            String addressValue = source.realmGet$address();
            if (addressValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, objKey, addressValue, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.countryColKey, objKey, source.realmGet$country(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.nationalityColKey, objKey, source.realmGet$nationality(), false);
            String postcodeValue = source.realmGet$postcode();
            if (postcodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.postcodeColKey, objKey, postcodeValue, false);
            }
            String occupationValue = source.realmGet$occupation();
            if (occupationValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.occupationColKey, objKey, occupationValue, false);
            }
            String photoValue = source.realmGet$photo();
            if (photoValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoColKey, objKey, photoValue, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, objKey, source.realmGet$gender(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.maritalStatusColKey, objKey, source.realmGet$maritalStatus(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ownHdbColKey, objKey, source.realmGet$ownHdb(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ownOtherPropertyColKey, objKey, source.realmGet$ownOtherProperty(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.noOfOwnPropertiesColKey, objKey, source.realmGet$noOfOwnProperties(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.emailAlertsColKey, objKey, source.realmGet$emailAlerts(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mobileNotificationsColKey, objKey, source.realmGet$mobileNotifications(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.twofaEnabledColKey, objKey, source.realmGet$twofaEnabled(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.twofaVerifiedColKey, objKey, source.realmGet$twofaVerified(), false);
            String authTokenValue = source.realmGet$authToken();
            if (authTokenValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.authTokenColKey, objKey, authTokenValue, false);
            }
            String apiTokenValue = source.realmGet$apiToken();
            if (apiTokenValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.apiTokenColKey, objKey, apiTokenValue, false);
            }
            String roleValue = source.realmGet$role();
            if (roleValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.roleColKey, objKey, roleValue, false);
            }
            String designationValue = source.realmGet$designation();
            if (designationValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.designationColKey, objKey, designationValue, false);
            }
        }
    }

    /**
     * Like insert, but a row with the same id is overwritten instead of raising a duplicate error.
     * Because the target row may already hold values, every string column is written, with null
     * values cleared through nativeSetNull, so the row ends up matching the source field for
     * field.
     */
    public static long insertOrUpdate(Realm realm, com.evlenia.android.features.common.models.UserModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.evlenia.android.features.common.models.UserModel.class);
        long tableNativePtr = table.getNativePtr();
        UserModelColumnInfo columnInfo = (UserModelColumnInfo) realm.getSchema().getColumnInfo(com.evlenia.android.features.common.models.UserModel.class);
        long pkColumnKey = columnInfo.idColKey;
        com_evlenia_android_features_common_models_UserModelRealmProxyInterface source = (com_evlenia_android_features_common_models_UserModelRealmProxyInterface) object;
        Integer primaryKeyValue = source.realmGet$id();
        long objKey = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, source.realmGet$id());
        }
        // Only a missing id creates a row; an existing id reuses that row's key for the writes
        // below.
        if (objKey == Table.NO_MATCH) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, source.realmGet$id());
        }
        // The key is cached whether the row was created or reused.
        cache.put(object, objKey);
        String emailValue = source.realmGet$email();
        if (emailValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, objKey, emailValue, false);
        } else {
            // Writing an explicit null here is what makes an update clear a column that the source
            // has as null; skipping it as insert does would leave the old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, objKey, false);
        }
        String firstNameValue = source.realmGet$firstName();
        if (firstNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameColKey, objKey, firstNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameColKey, objKey, false);
        }
        String lastNameValue = source.realmGet$lastName();
        if (lastNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameColKey, objKey, lastNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameColKey, objKey, false);
        }
        String displayNameValue = source.realmGet$displayName();
        if (displayNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, objKey, displayNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameColKey, objKey, false);
        }
        String nationalIdValue = source.realmGet$nationalId();
        if (nationalIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nationalIdColKey, objKey, nationalIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nationalIdColKey, objKey, false);
        }
        String passportNoValue = source.realmGet$passportNo();
        if (passportNoValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passportNoColKey, objKey, passportNoValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passportNoColKey, objKey, false);
        }
        String phone1Value = source.realmGet$phone1();
        if (phone1Value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phone1ColKey, objKey, phone1Value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phone1ColKey, objKey, false);
        }
        String phone2Value = source.realmGet$phone2();
        if (phone2Value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.phone2ColKey, objKey, phone2Value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.phone2ColKey, objKey, false);
        }
        String addressValue = source.realmGet$address();
        if (addressValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, objKey, addressValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, objKey, false);
        }
        // Required int columns are always overwritten with the source's values.
        Table.nativeSetLong(tableNativePtr, columnInfo.countryColKey, objKey, source.realmGet$country(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.nationalityColKey, objKey, source.realmGet$nationality(), false);
        String postcodeValue = source.realmGet$postcode();
        if (postcodeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postcodeColKey, objKey, postcodeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postcodeColKey, objKey, false);
        }
        String occupationValue = source.realmGet$occupation();
        if (occupationValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.occupationColKey, objKey, occupationValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.occupationColKey, objKey, false);
        }
        String photoValue = source.realmGet$photo();
        if (photoValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoColKey, objKey, photoValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, objKey, source.realmGet$gender(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maritalStatusColKey, objKey, source.realmGet$maritalStatus(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ownHdbColKey, objKey, source.realmGet$ownHdb(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ownOtherPropertyColKey, objKey, source.realmGet$ownOtherProperty(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.noOfOwnPropertiesColKey, objKey, source.realmGet$noOfOwnProperties(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.emailAlertsColKey, objKey, source.realmGet$emailAlerts(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mobileNotificationsColKey, objKey, source.realmGet$mobileNotifications(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.twofaEnabledColKey, objKey, source.realmGet$twofaEnabled(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.twofaVerifiedColKey, objKey, source.realmGet$twofaVerified(), false);
        String authTokenValue = source.realmGet$authToken();
        if (authTokenValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authTokenColKey, objKey, authTokenValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authTokenColKey, objKey, false);
        }
        String apiTokenValue = source.realmGet$apiToken();
        if (apiTokenValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.apiTokenColKey, objKey, apiTokenValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.apiTokenColKey, objKey, false);
        }
        String roleValue = source.realmGet$role();
        if (roleValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roleColKey, objKey, roleValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roleColKey, objKey, false);
        }
        String designationValue = source.realmGet$designation();
        if (designationValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.designationColKey, objKey, designationValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.designationColKey, objKey, false);
        }
        // Returns the key of the created or overwritten row.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate: setup happens once, cached and same-Realm managed objects are
     * skipped, and each remaining object creates or overwrites the row with its id. If two objects
     * in the batch carry the same id, the later one overwrites the earlier one's columns.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.evlenia.android.features.common.models.UserModel.class);
        long tableNativePtr = table.getNativePtr();
        UserModelColumnInfo columnInfo = (UserModelColumnInfo) realm.getSchema().getColumnInfo(com.evlenia.android.features.common.models.UserModel.class);
        long pkColumnKey = columnInfo.idColKey;
        while (objects.hasNext()) {
            com.evlenia.android.features.common.models.UserModel object = (com.evlenia.android.features.common.models.UserModel) objects.next();
            // Skips objects already handled, so the same instance listed twice is written only
            // once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object already in this Realm contributes only its existing key.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            com_evlenia_android_features_common_models_UserModelRealmProxyInterface source = (com_evlenia_android_features_common_models_UserModelRealmProxyInterface) object;
            Integer primaryKeyValue = source.realmGet$id();
            long objKey = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, source.realmGet$id());
            }
            if (objKey == Table.NO_MATCH) {
                // No match creates a new row; a match leaves objKey pointing at the existing row,
                // which is overwritten below.
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, source.realmGet$id());
            }
            cache.put(object, objKey);
            String emailValue = source.realmGet$email();
            if (emailValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, objKey, emailValue, false);
            } else {
                // Explicit null writes keep an overwritten row from keeping stale strings from an
                // earlier version.
                Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, objKey, false);
            }
            String firstNameValue = source.realmGet$firstName();
            if (firstNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameColKey, objKey, firstNameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstNameColKey, objKey, false);
            }
            String lastNameValue = source.realmGet$lastName();
            if (lastNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameColKey, objKey, lastNameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastNameColKey, objKey, false);
            }
            String displayNameValue = source.realmGet$displayName();
            if (displayNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayNameColKey, objKey, displayNameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayNameColKey, objKey, false);
            }
            String nationalIdValue = source.realmGet$nationalId();
            if (nationalIdValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nationalIdColKey, objKey, nationalIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nationalIdColKey, objKey, false);
            }
            String passportNoValue = source.realmGet$passportNo();
            if (passportNoValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.passportNoColKey, objKey, passportNoValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.passportNoColKey, objKey, false);
            }
            String phone1Value = source.realmGet$phone1();
            if (phone1Value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phone1ColKey, objKey, phone1Value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.phone1ColKey, objKey, false);
            }
            String phone2Value = source.realmGet$phone2();
            if (phone2Value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.phone2ColKey, objKey, phone2Value, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.phone2ColKey, objKey, false);
            }
            String addressValue = source.realmGet$address();
            if (addressValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.addressColKey, objKey, addressValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.addressColKey, objKey, false);
            }
            // Required int columns are overwritten on each object, like the single-object form.
            Table.nativeSetLong(tableNativePtr, columnInfo.countryColKey, objKey, source.realmGet$country(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.nationalityColKey, objKey, source.realmGet$nationality(), false);
            String postcodeValue = source.realmGet$postcode();
            if (postcodeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.postcodeColKey, objKey, postcodeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.postcodeColKey, objKey, false);
            }
            String occupationValue = source.realmGet$occupation();
            if (occupationValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.occupationColKey, objKey, occupationValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.occupationColKey, objKey, false);
            }
            String photoValue = source.realmGet$photo();
            if (photoValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoColKey, objKey, photoValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.photoColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.genderColKey, objKey, source.realmGet$gender(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.maritalStatusColKey, objKey, source.realmGet$maritalStatus(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ownHdbColKey, objKey, source.realmGet$ownHdb(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ownOtherPropertyColKey, objKey, source.realmGet$ownOtherProperty(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.noOfOwnPropertiesColKey, objKey, source.realmGet$noOfOwnProperties(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.emailAlertsColKey, objKey, source.realmGet$emailAlerts(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.mobileNotificationsColKey, objKey, source.realmGet$mobileNotifications(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.twofaEnabledColKey, objKey, source.realmGet$twofaEnabled(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.twofaVerifiedColKey, objKey, source.realmGet$twofaVerified(), false);
            String authTokenValue = source.realmGet$authToken();
            if (authTokenValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.authTokenColKey, objKey, authTokenValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.authTokenColKey, objKey, false);
            }
            String apiTokenValue = source.realmGet$apiToken();
            if (apiTokenValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.apiTokenColKey, objKey, apiTokenValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.apiTokenColKey, objKey, false);
            }
            String roleValue = source.realmGet$role();
            if (roleValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.roleColKey, objKey, roleValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.roleColKey, objKey, false);
            }
            String designationValue = source.realmGet$designation();
            if (designationValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.designationColKey, objKey, designationValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.designationColKey, objKey, false);
            }
        }
    }

    /**
     * Copies a managed UserModel into a new plain UserModel that is no longer tied to the
     * database. currentDepth and maxDepth limit recursion, and the cache maps each managed object
     * to its copy with the smallest depth at which it was met, so shared references copy once.
     */
    public static com.evlenia.android.features.common.models.UserModel createDetachedCopy(com.evlenia.android.features.common.models.UserModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null input; for example, maxDepth 1 with
        // currentDepth 2 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.evlenia.android.features.common.models.UserModel unmanagedObject;
        // First visit: make a new unmanaged object and cache it with the current depth before
        // copying fields.
        if (cachedObject == null) {
            unmanagedObject = new com.evlenia.android.features.common.models.UserModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.evlenia.android.features.common.models.UserModel)cachedObject.object;
            }
            // Met again at a shallower level: the same cached instance is refilled below and its
            // minDepth lowered, so callers keep a single copy. Example: cached at depth 2, now at
            // depth 1, minDepth becomes 1.
            unmanagedObject = (com.evlenia.android.features.common.models.UserModel)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_evlenia_android_features_common_models_UserModelRealmProxyInterface unmanagedCopy = (com_evlenia_android_features_common_models_UserModelRealmProxyInterface) unmanagedObject;
        com_evlenia_android_features_common_models_UserModelRealmProxyInterface realmSource = (com_evlenia_android_features_common_models_UserModelRealmProxyInterface) realmObject;
        Realm objectGroupRealm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        // All 28 values are read from the managed source, which requires a usable Realm, and
        // stored with the plain object's setters.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$firstName(realmSource.realmGet$firstName());
        unmanagedCopy.realmSet$lastName(realmSource.realmGet$lastName());
        unmanagedCopy.realmSet$displayName(realmSource.realmGet$displayName());
        unmanagedCopy.realmSet$nationalId(realmSource.realmGet$nationalId());
        unmanagedCopy.realmSet$passportNo(realmSource.realmGet$passportNo());
        unmanagedCopy.realmSet$phone1(realmSource.realmGet$phone1());
        unmanagedCopy.realmSet$phone2(realmSource.realmGet$phone2());
        unmanagedCopy.realmSet$address(realmSource.realmGet$address());
        unmanagedCopy.realmSet$country(realmSource.realmGet$country());
        unmanagedCopy.realmSet$nationality(realmSource.realmGet$nationality());
        unmanagedCopy.realmSet$postcode(realmSource.realmGet$postcode());
        unmanagedCopy.realmSet$occupation(realmSource.realmGet$occupation());
        unmanagedCopy.realmSet$photo(realmSource.realmGet$photo());
        unmanagedCopy.realmSet$gender(realmSource.realmGet$gender());
        unmanagedCopy.realmSet$maritalStatus(realmSource.realmGet$maritalStatus());
        unmanagedCopy.realmSet$ownHdb(realmSource.realmGet$ownHdb());
        unmanagedCopy.realmSet$ownOtherProperty(realmSource.realmGet$ownOtherProperty());
        unmanagedCopy.realmSet$noOfOwnProperties(realmSource.realmGet$noOfOwnProperties());
        unmanagedCopy.realmSet$emailAlerts(realmSource.realmGet$emailAlerts());
        unmanagedCopy.realmSet$mobileNotifications(realmSource.realmGet$mobileNotifications());
        unmanagedCopy.realmSet$twofaEnabled(realmSource.realmGet$twofaEnabled());
        unmanagedCopy.realmSet$twofaVerified(realmSource.realmGet$twofaVerified());
        unmanagedCopy.realmSet$authToken(realmSource.realmGet$authToken());
        unmanagedCopy.realmSet$apiToken(realmSource.realmGet$apiToken());
        unmanagedCopy.realmSet$role(realmSource.realmGet$role());
        unmanagedCopy.realmSet$designation(realmSource.realmGet$designation());

        // The result has no Realm link; changes to it affect the database only if it is copied
        // back in.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with all 28 values of newObject in one builder operation
     * and returns the same managed object. realmObjectTarget is only a cast of that object, and
     * the row is found through the id value put into the builder.
     */
    static com.evlenia.android.features.common.models.UserModel update(Realm realm, UserModelColumnInfo columnInfo, com.evlenia.android.features.common.models.UserModel realmObject, com.evlenia.android.features.common.models.UserModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_evlenia_android_features_common_models_UserModelRealmProxyInterface realmObjectTarget = (com_evlenia_android_features_common_models_UserModelRealmProxyInterface) realmObject;
        com_evlenia_android_features_common_models_UserModelRealmProxyInterface realmObjectSource = (com_evlenia_android_features_common_models_UserModelRealmProxyInterface) newObject;
        Table table = realm.getTable(com.evlenia.android.features.common.models.UserModel.class);
        // A fresh builder collects every column value, including id, before anything is written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is included so the builder can locate the top-level object it is updating.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());
        builder.addString(columnInfo.firstNameColKey, realmObjectSource.realmGet$firstName());
        builder.addString(columnInfo.lastNameColKey, realmObjectSource.realmGet$lastName());
        builder.addString(columnInfo.displayNameColKey, realmObjectSource.realmGet$displayName());
        builder.addString(columnInfo.nationalIdColKey, realmObjectSource.realmGet$nationalId());
        builder.addString(columnInfo.passportNoColKey, realmObjectSource.realmGet$passportNo());
        builder.addString(columnInfo.phone1ColKey, realmObjectSource.realmGet$phone1());
        builder.addString(columnInfo.phone2ColKey, realmObjectSource.realmGet$phone2());
        builder.addString(columnInfo.addressColKey, realmObjectSource.realmGet$address());
        builder.addInteger(columnInfo.countryColKey, realmObjectSource.realmGet$country());
        builder.addInteger(columnInfo.nationalityColKey, realmObjectSource.realmGet$nationality());
        builder.addString(columnInfo.postcodeColKey, realmObjectSource.realmGet$postcode());
        builder.addString(columnInfo.occupationColKey, realmObjectSource.realmGet$occupation());
        builder.addString(columnInfo.photoColKey, realmObjectSource.realmGet$photo());
        builder.addInteger(columnInfo.genderColKey, realmObjectSource.realmGet$gender());
        builder.addInteger(columnInfo.maritalStatusColKey, realmObjectSource.realmGet$maritalStatus());
        builder.addInteger(columnInfo.ownHdbColKey, realmObjectSource.realmGet$ownHdb());
        builder.addInteger(columnInfo.ownOtherPropertyColKey, realmObjectSource.realmGet$ownOtherProperty());
        builder.addInteger(columnInfo.noOfOwnPropertiesColKey, realmObjectSource.realmGet$noOfOwnProperties());
        builder.addInteger(columnInfo.emailAlertsColKey, realmObjectSource.realmGet$emailAlerts());
        builder.addInteger(columnInfo.mobileNotificationsColKey, realmObjectSource.realmGet$mobileNotifications());
        builder.addInteger(columnInfo.twofaEnabledColKey, realmObjectSource.realmGet$twofaEnabled());
        builder.addInteger(columnInfo.twofaVerifiedColKey, realmObjectSource.realmGet$twofaVerified());
        builder.addString(columnInfo.authTokenColKey, realmObjectSource.realmGet$authToken());
        builder.addString(columnInfo.apiTokenColKey, realmObjectSource.realmGet$apiToken());
        builder.addString(columnInfo.roleColKey, realmObjectSource.realmGet$role());
        builder.addString(columnInfo.designationColKey, realmObjectSource.realmGet$designation());
        // Applies the collected values to the existing object in one step rather than through 28
        // separate setter calls.
        builder.updateExistingTopLevelObject();
        // The caller gets back the proxy it passed in, now holding the new values.
        return realmObject;
    }

    /**
     * Hashes the identity of the stored row rather than field values: Realm path, table name and
     * object key. Two proxies for the same row in the same file hash alike even if created
     * separately, and a field change does not alter the hash.
     */
    @Override
    public int hashCode() {
        // Needs a bound proxyState; calling this on a proxy whose context was never injected
        // throws NullPointerException.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves; key 5 gives 5 ^ 0 = 5, so the
        // result is 31*(31*(31*17 + pathHash) + tableHash) + 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point to the same row in the same file, at the same
     * frozen state and version. Field values are never compared, so two rows with identical data
     * are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared exactly, so a plain unmanaged UserModel never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_evlenia_android_features_common_models_UserModelRealmProxy aUserModel = (com_evlenia_android_features_common_models_UserModelRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aUserModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared with explicit null handling, so two null paths count as equal.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // A frozen and a live view of the same row are treated as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects from different versions of the same file are unequal even when they point to the
        // same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserModel.proxyState.getRow$realm().getTable().getName();
        // Table names must match before object keys are compared, because keys are only unique
        // within one table.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last test: the same object key in the same table, file, frozen state and version means
        // the same row.
        if (proxyState.getRow$realm().getObjectKey() != aUserModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
