/*
 * Maps AgentModel objects onto rows of the "AgentModel" Realm table. Each proxy instance reads and
 * writes its fields straight through a Row, using column keys cached in AgentModelColumnInfo, and
 * refuses to change the integer primary key userId once the row exists. Static helpers bring data
 * in along several paths: JSON objects and streams are parsed field by field, copyOrUpdate routes
 * to copy for new rows or to update for rows found by userId, and insert and insertOrUpdate write
 * through native table calls without building proxies. Links to UserModel and AgencyModel are
 * resolved through those types' proxies, and an identity cache passed down the recursive calls
 * makes shared or circular references resolve to one row. A proxy is usable only after
 * realm$injectObjectContext has filled its state from the object context, which callers set just
 * before construction and clear right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.evlenia.android.features.agents.agency.models.AgencyModel;
import com.evlenia.android.features.agents.agent.models.AgentModel;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for one managed row. Getters and setters first check that the owning Realm
 * is still valid before touching the row. Setters that run while the proxy is still being
 * constructed write values only when the context accepts default values.
 */
public class com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy extends AgentModel
    implements RealmObjectProxy, com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface {

  /**
   * Holds the column key of each of the 18 persisted properties, resolved by name from the live
   * schema once, so the accessors address columns by key and never search by name when they run.
   */
  static final class AgentModelColumnInfo extends ColumnInfo {
    /**
     * Column key of the primary key; also used as pkColumnKey by every lookup-by-userId path
     * below.
     */
    long userIdColKey;
    long namedIdColKey;
    long agencyIdColKey;
    long teamIdColKey;
    long regNoColKey;
    long extNoColKey;
    long nricColKey;
    long aboutColKey;
    long isFeaturedColKey;
    long isSupportStaffColKey;
    long is_tele_sale_staffColKey;
    long createdAtColKey;
    long updatedAtColKey;
    long agencyNameColKey;
    long projectBrokerTypeColKey;
    long userColKey;
    long agencyColKey;
    long brokerRoleIdColKey;

    /**
     * Reserves room for 18 columns, then resolves each key from the "AgentModel" object schema.
     * addColumnDetails takes the Java field name and the stored column name, which are the same
     * for every field here, and returns the key stored in the matching field.
     */
    AgentModelColumnInfo(OsSchemaInfo schemaInfo) {
      super(18);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AgentModel");
      this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
      this.namedIdColKey = addColumnDetails("namedId", "namedId", objectSchemaInfo);
      this.agencyIdColKey = addColumnDetails("agencyId", "agencyId", objectSchemaInfo);
      this.teamIdColKey = addColumnDetails("teamId", "teamId", objectSchemaInfo);
      this.regNoColKey = addColumnDetails("regNo", "regNo", objectSchemaInfo);
      this.extNoColKey = addColumnDetails("extNo", "extNo", objectSchemaInfo);
      this.nricColKey = addColumnDetails("nric", "nric", objectSchemaInfo);
      this.aboutColKey = addColumnDetails("about", "about", objectSchemaInfo);
      this.isFeaturedColKey = addColumnDetails("isFeatured", "isFeatured", objectSchemaInfo);
      this.isSupportStaffColKey = addColumnDetails("isSupportStaff", "isSupportStaff", objectSchemaInfo);
      this.is_tele_sale_staffColKey = addColumnDetails("is_tele_sale_staff", "is_tele_sale_staff", objectSchemaInfo);
      this.createdAtColKey = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
      this.updatedAtColKey = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
      this.agencyNameColKey = addColumnDetails("agencyName", "agencyName", objectSchemaInfo);
      this.projectBrokerTypeColKey = addColumnDetails("projectBrokerType", "projectBrokerType", objectSchemaInfo);
      this.userColKey = addColumnDetails("user", "user", objectSchemaInfo);
      this.agencyColKey = addColumnDetails("agency", "agency", objectSchemaInfo);
      this.brokerRoleIdColKey = addColumnDetails("brokerRoleId", "brokerRoleId", objectSchemaInfo);
    }

    /**
     * Copy constructor. The base class copies its shared details and takes the mutable flag, then
     * copy(src, this) fills in the 18 keys, which the base class has no knowledge of.
     */
    AgentModelColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Lets the base class produce a mutable or immutable copy without knowing this subclass.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new AgentModelColumnInfo(this, mutable);
    }

    /**
     * Every key field has to be listed here. A field added to the class but left out would keep
     * its default of 0 in copies, and accessors would then address the wrong column. Both
     * arguments are cast, so column info of another model raises ClassCastException.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final AgentModelColumnInfo src = (AgentModelColumnInfo) rawSrc;
      final AgentModelColumnInfo dst = (AgentModelColumnInfo) rawDst;
      dst.userIdColKey = src.userIdColKey;
      dst.namedIdColKey = src.namedIdColKey;
      dst.agencyIdColKey = src.agencyIdColKey;
      dst.teamIdColKey = src.teamIdColKey;
      dst.regNoColKey = src.regNoColKey;
      dst.extNoColKey = src.extNoColKey;
      dst.nricColKey = src.nricColKey;
      dst.aboutColKey = src.aboutColKey;
      dst.isFeaturedColKey = src.isFeaturedColKey;
      dst.isSupportStaffColKey = src.isSupportStaffColKey;
      dst.is_tele_sale_staffColKey = src.is_tele_sale_staffColKey;
      dst.createdAtColKey = src.createdAtColKey;
      dst.updatedAtColKey = src.updatedAtColKey;
      dst.agencyNameColKey = src.agencyNameColKey;
      dst.projectBrokerTypeColKey = src.projectBrokerTypeColKey;
      dst.userColKey = src.userColKey;
      dst.agencyColKey = src.agencyColKey;
      dst.brokerRoleIdColKey = src.brokerRoleIdColKey;
    }
  }

  /**
   * INTERNAL_CLASS_NAME matches the table name used for the schema lookup in AgentModelColumnInfo
   * and in createExpectedObjectSchemaInfo, so the three have to change together.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "AgentModel";
  }

  private static final String NO_ALIAS = "";

  /**
   * Built once when the class is loaded, by createExpectedObjectSchemaInfo, and handed out
   * unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Filled only by realm$injectObjectContext. Neither field has an initializer, so a value
   * assigned while the superclass constructor runs is not reset when this class's own field
   * initialization follows.
   */
  private AgentModelColumnInfo columnInfo;
  /**
   * Carries the Realm, the Row, whether default values are accepted, and which link fields to
   * leave alone. Every accessor reads through it, so it must be set before any getter or setter
   * runs.
   */
  private ProxyState<AgentModel> proxyState;

  /**
   * Requires proxyState to be non-null already, which holds only if realm$injectObjectContext ran
   * while the AgentModel constructor executed. Marking construction finished switches every setter
   * from its default-value branch to its normal write path.
   */
  com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the current object context into this proxy once. The early return turns later calls
   * into no-ops, so the state captured during construction is not replaced by a context that has
   * since been cleared or refilled for another object.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    // The caller must have filled this context with set() before constructing the proxy;
    // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject do so and clear it right
    // after.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (AgentModelColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<AgentModel>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * The column stores a 64-bit integer and the cast keeps only the low 32 bits, so a stored
   * 4294967297 would read back as 1. Values written through this class's int setters fit in an int
   * and round-trip unchanged.
   */
  @SuppressWarnings("cast")
  public int realmGet$userId() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
  }

  /**
   * A value offered while the proxy is being constructed is dropped, because the row already got
   * its key from the code that created it (createObjectInternal, OsObjectBuilder or
   * createRowWithPrimaryKey). After construction every call throws, once the Realm validity check
   * has passed.
   */
  public void realmSet$userId(int value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    // Primary key fields are not allowed to be changed once set.
    throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
  }

  /**
   * Returns null when the column holds null; the column is declared nullable in the expected
   * schema.
   */
  public String realmGet$namedId() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.namedIdColKey);
  }

  /**
   * Two write paths. While the proxy is under construction, the value goes through the Table with
   * the trailing flag set to true, marking it as a default value, and only if the context accepts
   * defaults. Afterwards the Row setters write it as a regular change. A null value clears the
   * column instead of storing text.
   */
  public void realmSet$namedId(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // This is the row being created; the Table call addresses it by its object key.
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.namedIdColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.namedIdColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.namedIdColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.namedIdColKey, value);
    }
  }

  /**
   * Required column, so no null check is needed before the cast; the same 32-bit narrowing as
   * userId applies.
   */
  @SuppressWarnings("cast")
  public int realmGet$agencyId() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.agencyIdColKey);
  }

  /**
   * Takes a primitive, so there is no null branch; the int widens to long for the column.
   */
  public void realmSet$agencyId(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.agencyIdColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.agencyIdColKey, value);
  }

  /**
   * Nullable text column; null comes back for an unset value.
   */
  public String realmGet$teamId() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.teamIdColKey);
  }

  /**
   * Follows the same two paths as realmSet$namedId, writing to teamIdColKey.
   */
  public void realmSet$teamId(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.teamIdColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.teamIdColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.teamIdColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.teamIdColKey, value);
    }
  }

  /**
   * Returned exactly as stored; no format is checked in this class.
   */
  public String realmGet$regNo() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.regNoColKey);
  }

  /**
   * Null clears the column on both paths; any other string, including an empty one, is stored as
   * given.
   */
  public void realmSet$regNo(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.regNoColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.regNoColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.regNoColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.regNoColKey, value);
    }
  }

  /**
   * Plain nullable string column.
   */
  public String realmGet$extNo() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.extNoColKey);
  }

  /**
   * Under construction with defaults refused, the value is discarded and the column keeps whatever
   * the row was created with.
   */
  public void realmSet$extNo(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.extNoColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.extNoColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.extNoColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.extNoColKey, value);
    }
  }

  /**
   * Plain nullable string column, read through the cached key.
   */
  public String realmGet$nric() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.nricColKey);
  }

  /**
   * Same default-versus-regular write split as the other string setters.
   */
  public void realmSet$nric(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.nricColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.nricColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.nricColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.nricColKey, value);
    }
  }

  /**
   * Nullable free-text column; its length is not limited here.
   */
  public String realmGet$about() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.aboutColKey);
  }

  /**
   * Both branches store null for a null value rather than an empty string.
   */
  public void realmSet$about(String value) {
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
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.aboutColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.aboutColKey, value);
    }
  }

  /**
   * Declared as a required integer column, so a row always has a number here and the getter never
   * returns null.
   */
  @SuppressWarnings("cast")
  public int realmGet$isFeatured() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.isFeaturedColKey);
  }

  /**
   * The value is stored as given; nothing restricts it to 0 or 1.
   */
  public void realmSet$isFeatured(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.isFeaturedColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.isFeaturedColKey, value);
  }

  /**
   * isNull is checked first because getLong returns a primitive and cannot report absence. A null
   * cell becomes a null Integer, and anything else is narrowed to int.
   */
  public Integer realmGet$isSupportStaff() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.isSupportStaffColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.isSupportStaffColKey);
  }

  /**
   * The value is unboxed only after the null test, so passing null clears the column instead of
   * throwing NullPointerException.
   */
  public void realmSet$isSupportStaff(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.isSupportStaffColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.isSupportStaffColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.isSupportStaffColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.isSupportStaffColKey, value);
    }
  }

  /**
   * Nullable integer column, read like isSupportStaff.
   */
  public Integer realmGet$is_tele_sale_staff() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.is_tele_sale_staffColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.is_tele_sale_staffColKey);
  }

  /**
   * Same null-first handling as realmSet$isSupportStaff, so null clears the column.
   */
  public void realmSet$is_tele_sale_staff(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.is_tele_sale_staffColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.is_tele_sale_staffColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.is_tele_sale_staffColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.is_tele_sale_staffColKey, value);
    }
  }

  /**
   * Stored and returned as text exactly as set; no date parsing or validation happens in this
   * class.
   */
  public String realmGet$createdAt() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.createdAtColKey);
  }

  /**
   * A null value clears the column rather than storing a placeholder.
   */
  public void realmSet$createdAt(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.createdAtColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.createdAtColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.createdAtColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.createdAtColKey, value);
    }
  }

  /**
   * Text column, handled like createdAt.
   */
  public String realmGet$updatedAt() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.updatedAtColKey);
  }

  /**
   * Same two-path string write as realmSet$createdAt.
   */
  public void realmSet$updatedAt(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.updatedAtColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.updatedAtColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.updatedAtColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.updatedAtColKey, value);
    }
  }

  /**
   * Stored independently of the agency link and of agencyId; nothing in this class keeps the three
   * in step.
   */
  public String realmGet$agencyName() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.agencyNameColKey);
  }

  /**
   * Writing this column does not touch the agency link.
   */
  public void realmSet$agencyName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.agencyNameColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setString(columnInfo.agencyNameColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.agencyNameColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.agencyNameColKey, value);
    }
  }

  /**
   * Nullable integer, so an unset value is returned as null rather than 0.
   */
  public Integer realmGet$projectBrokerType() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.projectBrokerTypeColKey)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.projectBrokerTypeColKey);
  }

  /**
   * Null clears the column; any other value is unboxed and stored as a long.
   */
  public void realmSet$projectBrokerType(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.projectBrokerTypeColKey, row.getObjectKey(), true);
      } else {
        row.getTable().setLong(columnInfo.projectBrokerTypeColKey, row.getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.projectBrokerTypeColKey);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.projectBrokerTypeColKey, value);
    }
  }

  /**
   * isNullLink is tested first so that an empty link yields null. Otherwise the linked row's key
   * is resolved into a UserModel object of the same Realm, with default values off and no excluded
   * fields.
   */
  public UserModel realmGet$user() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.userColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(UserModel.class, proxyState.getRow$realm().getLink(columnInfo.userColKey), false, Collections.<String>emptyList());
  }

  /**
   * The Realm is fetched before the construction check because the construction branch may need it
   * to copy an unmanaged value in.
   */
  public void realmSet$user(UserModel value) {
    Realm realm = (Realm) proxyState.getRealm$realm();

    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Link fields listed as excluded are about to be set by the caller, as in
      // createOrUpdateUsingJsonObject, so the default is skipped rather than creating an object
      // that would then be replaced.
      if (proxyState.getExcludeFields$realm().contains("user")) {
        return;
      }
      // An unmanaged default value is first added to this Realm with copyToRealmOrUpdate, so the
      // link can point at a row of its own.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealmOrUpdate(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.userColKey);
      } else {
        // checkValidObject vets the value before it is cast to RealmObjectProxy to read its row's
        // object key.
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.userColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    // Outside construction no copying happens; the value must already be a managed object that
    // checkValidObject accepts.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.userColKey);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.userColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Same resolution as realmGet$user, for the AgencyModel table.
   */
  public AgencyModel realmGet$agency() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNullLink(columnInfo.agencyColKey)) {
      return null;
    }
    return proxyState.getRealm$realm().get(AgencyModel.class, proxyState.getRow$realm().getLink(columnInfo.agencyColKey), false, Collections.<String>emptyList());
  }

  /**
   * Mirrors realmSet$user for the agency link, including the excluded-field check.
   */
  public void realmSet$agency(AgencyModel value) {
    Realm realm = (Realm) proxyState.getRealm$realm();

    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      if (proxyState.getExcludeFields$realm().contains("agency")) {
        return;
      }
      // Unlike the user link, an unmanaged default agency is added with copyToRealm, which does
      // not update an existing row.
      if (value != null && !RealmObject.isManaged(value)) {
        value = realm.copyToRealm(value);
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.nullifyLink(columnInfo.agencyColKey);
      } else {
        proxyState.checkValidObject(value);
        row.getTable().setLink(columnInfo.agencyColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      }
      return;
    }

    // A null value empties the link; the AgencyModel row it pointed to is left in place.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().nullifyLink(columnInfo.agencyColKey);
    } else {
      proxyState.checkValidObject(value);
      proxyState.getRow$realm().setLink(columnInfo.agencyColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }
  }

  /**
   * Required integer column; the same narrowing as the other int getters applies.
   */
  @SuppressWarnings("cast")
  public int realmGet$brokerRoleId() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.brokerRoleIdColKey);
  }

  /**
   * Primitive setter; under construction the write happens only when defaults are accepted.
   */
  public void realmSet$brokerRoleId(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.brokerRoleIdColKey, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.brokerRoleIdColKey, value);
  }

  /**
   * Describes the schema this class was written against: a table that is not embedded, with 18
   * persisted properties and no computed ones, listed in the same order as the column-key fields.
   * In each addPersistedProperty call the three flags are primary key, indexed and required. Only
   * userId is the primary key, none is indexed, and userId, agencyId, isFeatured and brokerRoleId
   * are required, matching the accessors that use primitive int.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AgentModel", false, 18, 0);
    builder.addPersistedProperty("", "userId", RealmFieldType.INTEGER, true, false, true);
    builder.addPersistedProperty("", "namedId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "agencyId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "teamId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "regNo", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "extNo", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "nric", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "about", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "isFeatured", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "isSupportStaff", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "is_tele_sale_staff", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("", "createdAt", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "updatedAt", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "agencyName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "projectBrokerType", RealmFieldType.INTEGER, false, false, false);
    // Link properties name their target tables, UserModel and AgencyModel, which must exist in the
    // same schema.
    builder.addPersistedLinkProperty("", "user", RealmFieldType.OBJECT, "UserModel");
    builder.addPersistedLinkProperty("", "agency", RealmFieldType.OBJECT, "AgencyModel");
    builder.addPersistedProperty("", "brokerRoleId", RealmFieldType.INTEGER, false, false, true);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * The schema passed in has to contain the AgentModel table; the constructor looks up each of the
   * 18 columns in it.
   */
  public static AgentModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new AgentModelColumnInfo(schemaInfo);
  }

  /**
   * Same name as ClassNameHelper.INTERNAL_CLASS_NAME.
   */
  public static String getSimpleClassName() {
    return "AgentModel";
  }

  /**
   * With update set, first looks for a row whose userId equals the JSON value and, if one is
   * found, wraps it in a proxy so that the fields below overwrite it. Otherwise a new object is
   * created with the JSON userId as its key. Each remaining key is applied only when present: an
   * absent key leaves the stored or default value, and an explicit null clears nullable fields but
   * throws IllegalArgumentException for agencyId, isFeatured and brokerRoleId. Nested user and
   * agency objects go through their own proxies with the same update flag.
   */
  public static AgentModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update)
      throws JSONException {
    // Collects the link fields that the JSON will set itself, so that no default values are
    // written for them while the object is created.
    final List<String> excludeFields = new ArrayList<String>(2);
    com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy obj = null;
    if (update) {
      Table table = realm.getTable(AgentModel.class);
      AgentModelColumnInfo columnInfo = (AgentModelColumnInfo) realm.getSchema().getColumnInfo(AgentModel.class);
      long pkColumnKey = columnInfo.userIdColKey;
      long colKey = Table.NO_MATCH;
      // org.json's isNull is true for a missing key as well as for an explicit null, so either
      // case leaves colKey at NO_MATCH and sends control to the create path below, where a missing
      // key throws.
      if (!json.isNull("userId")) {
        colKey = table.findFirstLong(pkColumnKey, json.getLong("userId"));
      }
      if (colKey != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // acceptDefaultValue is false, so constructing the proxy over an existing row does not
          // overwrite stored values with AgentModel's defaults. clear() in the finally block
          // empties the context even if construction throws.
          objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(AgentModel.class), false, Collections.<String> emptyList());
          obj = new com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }

    // Reached when update is false or when no row has this userId.
    if (obj == null) {
      if (json.has("user")) {
        excludeFields.add("user");
      }
      if (json.has("agency")) {
        excludeFields.add("agency");
      }
      // Creation passes true for acceptDefaultValue, so AgentModel's field defaults are written
      // into the new row, except for the excluded link fields.
      if (json.has("userId")) {
        if (json.isNull("userId")) {
          obj = (io.realm.com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy) realm.createObjectInternal(AgentModel.class, null, true, excludeFields);
        } else {
          // Example: for {"userId":7,"agencyId":3} with update false, a row keyed 7 is created,
          // agencyId becomes 3, and every other field keeps its default.
          obj = (io.realm.com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy) realm.createObjectInternal(AgentModel.class, json.getInt("userId"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
      }
    }

    // Setters are called through the interface on the proxy, so each one now takes its regular,
    // non-construction write path.
    com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface objProxy = (com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) obj;
    if (json.has("namedId")) {
      if (json.isNull("namedId")) {
        objProxy.realmSet$namedId(null);
      } else {
        objProxy.realmSet$namedId((String) json.getString("namedId"));
      }
    }
    // agencyId is required in the schema, so a null is rejected instead of being stored.
    if (json.has("agencyId")) {
      if (json.isNull("agencyId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'agencyId' to null.");
      } else {
        objProxy.realmSet$agencyId((int) json.getInt("agencyId"));
      }
    }
    if (json.has("teamId")) {
      if (json.isNull("teamId")) {
        objProxy.realmSet$teamId(null);
      } else {
        objProxy.realmSet$teamId((String) json.getString("teamId"));
      }
    }
    if (json.has("regNo")) {
      if (json.isNull("regNo")) {
        objProxy.realmSet$regNo(null);
      } else {
        objProxy.realmSet$regNo((String) json.getString("regNo"));
      }
    }
    if (json.has("extNo")) {
      if (json.isNull("extNo")) {
        objProxy.realmSet$extNo(null);
      } else {
        objProxy.realmSet$extNo((String) json.getString("extNo"));
      }
    }
    if (json.has("nric")) {
      if (json.isNull("nric")) {
        objProxy.realmSet$nric(null);
      } else {
        objProxy.realmSet$nric((String) json.getString("nric"));
      }
    }
    if (json.has("about")) {
      if (json.isNull("about")) {
        objProxy.realmSet$about(null);
      } else {
        objProxy.realmSet$about((String) json.getString("about"));
      }
    }
    // Required column, so a null is rejected in the same way as agencyId.
    if (json.has("isFeatured")) {
      if (json.isNull("isFeatured")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isFeatured' to null.");
      } else {
        objProxy.realmSet$isFeatured((int) json.getInt("isFeatured"));
      }
    }
    // Nullable column: an explicit null clears it, while a number is unboxed into the column.
    if (json.has("isSupportStaff")) {
      if (json.isNull("isSupportStaff")) {
        objProxy.realmSet$isSupportStaff(null);
      } else {
        objProxy.realmSet$isSupportStaff((int) json.getInt("isSupportStaff"));
      }
    }
    if (json.has("is_tele_sale_staff")) {
      if (json.isNull("is_tele_sale_staff")) {
        objProxy.realmSet$is_tele_sale_staff(null);
      } else {
        objProxy.realmSet$is_tele_sale_staff((int) json.getInt("is_tele_sale_staff"));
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
    if (json.has("agencyName")) {
      if (json.isNull("agencyName")) {
        objProxy.realmSet$agencyName(null);
      } else {
        objProxy.realmSet$agencyName((String) json.getString("agencyName"));
      }
    }
    if (json.has("projectBrokerType")) {
      if (json.isNull("projectBrokerType")) {
        objProxy.realmSet$projectBrokerType(null);
      } else {
        objProxy.realmSet$projectBrokerType((int) json.getInt("projectBrokerType"));
      }
    }
    // A non-null user value must be a JSON object. It is created or updated through the UserModel
    // proxy before being linked, and on an updated row the link replaces any previous one.
    if (json.has("user")) {
      if (json.isNull("user")) {
        objProxy.realmSet$user(null);
      } else {
        UserModel userObj = com_evlenia_android_features_common_models_UserModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
        objProxy.realmSet$user(userObj);
      }
    }
    // Same handling as user, through the AgencyModel proxy.
    if (json.has("agency")) {
      if (json.isNull("agency")) {
        objProxy.realmSet$agency(null);
      } else {
        AgencyModel agencyObj = com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("agency"), update);
        objProxy.realmSet$agency(agencyObj);
      }
    }
    // Required column, so an explicit null throws; an absent key leaves the value as it was.
    if (json.has("brokerRoleId")) {
      if (json.isNull("brokerRoleId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'brokerRoleId' to null.");
      } else {
        objProxy.realmSet$brokerRoleId((int) json.getInt("brokerRoleId"));
      }
    }
    // Returns the proxy whether it was found or created.
    return obj;
  }

  /**
   * Reads one JSON object from the stream into an unmanaged AgentModel, accepting keys in any
   * order, then adds it with copyToRealmOrUpdate so that a row with the same userId is
   * overwritten. Fields missing from the stream keep the defaults of the new AgentModel instance
   * rather than the values stored on an existing row.
   */
  @SuppressWarnings("cast")
  public static AgentModel createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    final AgentModel obj = new AgentModel();
    com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface objProxy = (com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) obj;
    boolean hasUserId = false;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("userId")) {
        if (reader.peek() == JsonToken.NULL) {
          // skipValue consumes the null token before the exception, so the reader stands after the
          // value.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
        } else {
          objProxy.realmSet$userId((int) reader.nextInt());
        }
        // Set only after a value was read; the null case has already thrown.
        hasUserId = true;
      } else if (name.equals("namedId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$namedId(null);
        } else {
          objProxy.realmSet$namedId((String) reader.nextString());
        }
      } else if (name.equals("agencyId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'agencyId' to null.");
        } else {
          objProxy.realmSet$agencyId((int) reader.nextInt());
        }
      } else if (name.equals("teamId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$teamId(null);
        } else {
          objProxy.realmSet$teamId((String) reader.nextString());
        }
      } else if (name.equals("regNo")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$regNo(null);
        } else {
          objProxy.realmSet$regNo((String) reader.nextString());
        }
      } else if (name.equals("extNo")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$extNo(null);
        } else {
          objProxy.realmSet$extNo((String) reader.nextString());
        }
      } else if (name.equals("nric")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$nric(null);
        } else {
          objProxy.realmSet$nric((String) reader.nextString());
        }
      } else if (name.equals("about")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$about(null);
        } else {
          objProxy.realmSet$about((String) reader.nextString());
        }
      } else if (name.equals("isFeatured")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'isFeatured' to null.");
        } else {
          objProxy.realmSet$isFeatured((int) reader.nextInt());
        }
      } else if (name.equals("isSupportStaff")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$isSupportStaff(null);
        } else {
          objProxy.realmSet$isSupportStaff((int) reader.nextInt());
        }
      } else if (name.equals("is_tele_sale_staff")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$is_tele_sale_staff(null);
        } else {
          objProxy.realmSet$is_tele_sale_staff((int) reader.nextInt());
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
      } else if (name.equals("agencyName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$agencyName(null);
        } else {
          objProxy.realmSet$agencyName((String) reader.nextString());
        }
      } else if (name.equals("projectBrokerType")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$projectBrokerType(null);
        } else {
          objProxy.realmSet$projectBrokerType((int) reader.nextInt());
        }
      } else if (name.equals("user")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$user(null);
        } else {
          // The nested reader consumes the whole user object from the same stream, so the loop
          // resumes at the next key of this object.
          UserModel userObj = com_evlenia_android_features_common_models_UserModelRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$user(userObj);
        }
      } else if (name.equals("agency")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$agency(null);
        } else {
          // Consumes the nested agency object from the same stream in the same way as the user
          // branch.
          AgencyModel agencyObj = com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.createUsingJsonStream(realm, reader);
          objProxy.realmSet$agency(agencyObj);
        }
      } else if (name.equals("brokerRoleId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'brokerRoleId' to null.");
        } else {
          objProxy.realmSet$brokerRoleId((int) reader.nextInt());
        }
      } else {
        // Unknown keys are skipped together with their whole value, nested objects included.
        reader.skipValue();
      }
    }
    reader.endObject();
    // The primary key check runs after the whole object has been read, so userId may appear
    // anywhere among the keys, but its absence is detected only at the end.
    if (!hasUserId) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
    }
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Wraps an existing row in a new proxy. The context is set just before and cleared just after
   * the constructor, which reads it through realm$injectObjectContext.
   */
  static com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(AgentModel.class), false, Collections.<String>emptyList());
    io.realm.com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy obj = new io.realm.com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Entry point for copying an object into realm. A live proxy from a Realm on another thread is
   * rejected, and one already in this Realm file is returned unchanged; frozen objects and proxies
   * of other files fall through and are copied. The cache maps source objects to their copies, so
   * an object reached twice, through a cycle or a shared link, yields one row. Example: update
   * with userId 42 and no such row goes to copy, still passing update so that linked objects may
   * be updated.
   */
  public static AgentModel copyOrUpdate(Realm realm, AgentModelColumnInfo columnInfo,
      AgentModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Paths are compared rather than instances, so two Realm instances open on the same file
        // count as the same Realm.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A source object already copied earlier in this pass returns that copy without another
    // lookup.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (AgentModel) cachedRealmObject;
    }

    AgentModel realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(AgentModel.class);
      long pkColumnKey = columnInfo.userIdColKey;
      // Looks up the existing row by the source's userId; a match means update overwrites it
      // instead of copy creating a duplicate key.
      long colKey = table.findFirstLong(pkColumnKey, ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$userId());
      if (colKey == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy();
          // Caching before update runs lets links that lead back to this object resolve to the
          // existing row.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // canUpdate is true only when update was requested and a row was found, and only then is
    // realmObject non-null.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row from newObject's values. The OsObjectBuilder writes the key and all plain
   * fields together when createNewObject runs, with nullable fields passed through as null, and
   * links are set afterwards on the new proxy.
   */
  public static AgentModel copy(Realm realm, AgentModelColumnInfo columnInfo,
      AgentModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Covers direct calls that bypass copyOrUpdate, such as the fallback from its update path,
    // where the cache may already hold this source.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (AgentModel) cachedRealmObject;
    }

    com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface realmObjectSource = (com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) newObject;

    Table table = realm.getTable(AgentModel.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
    builder.addString(columnInfo.namedIdColKey, realmObjectSource.realmGet$namedId());
    builder.addInteger(columnInfo.agencyIdColKey, realmObjectSource.realmGet$agencyId());
    builder.addString(columnInfo.teamIdColKey, realmObjectSource.realmGet$teamId());
    builder.addString(columnInfo.regNoColKey, realmObjectSource.realmGet$regNo());
    builder.addString(columnInfo.extNoColKey, realmObjectSource.realmGet$extNo());
    builder.addString(columnInfo.nricColKey, realmObjectSource.realmGet$nric());
    builder.addString(columnInfo.aboutColKey, realmObjectSource.realmGet$about());
    builder.addInteger(columnInfo.isFeaturedColKey, realmObjectSource.realmGet$isFeatured());
    builder.addInteger(columnInfo.isSupportStaffColKey, realmObjectSource.realmGet$isSupportStaff());
    builder.addInteger(columnInfo.is_tele_sale_staffColKey, realmObjectSource.realmGet$is_tele_sale_staff());
    builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
    builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
    builder.addString(columnInfo.agencyNameColKey, realmObjectSource.realmGet$agencyName());
    builder.addInteger(columnInfo.projectBrokerTypeColKey, realmObjectSource.realmGet$projectBrokerType());
    builder.addInteger(columnInfo.brokerRoleIdColKey, realmObjectSource.realmGet$brokerRoleId());

    // Create the underlying object and cache it before setting any object/objectlist references
    // This will allow us to break any circular dependencies by using the object cache.
    Row row = builder.createNewObject();
    // newProxyInstance refuses defaults, so the constructor does not overwrite the values the
    // builder just wrote.
    com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects
    UserModel userObj = realmObjectSource.realmGet$user();
    // The new proxy is out of construction, so realmSet$user takes its regular path and the value
    // must be a managed UserModel; that is why an unmanaged one goes through copyOrUpdate first.
    if (userObj == null) {
      realmObjectCopy.realmSet$user(null);
    } else {
      UserModel cacheuser = (UserModel) cache.get(userObj);
      if (cacheuser != null) {
        realmObjectCopy.realmSet$user(cacheuser);
      } else {
        // The same update flag is passed on, so a nested object may update an existing row only
        // when the caller asked for updates.
        realmObjectCopy.realmSet$user(com_evlenia_android_features_common_models_UserModelRealmProxy.copyOrUpdate(realm, (com_evlenia_android_features_common_models_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(UserModel.class), userObj, update, cache, flags));
      }
    }

    AgencyModel agencyObj = realmObjectSource.realmGet$agency();
    if (agencyObj == null) {
      realmObjectCopy.realmSet$agency(null);
    } else {
      AgencyModel cacheagency = (AgencyModel) cache.get(agencyObj);
      if (cacheagency != null) {
        realmObjectCopy.realmSet$agency(cacheagency);
      } else {
        // Agency links are resolved the same way, reusing a cached copy or copying through the
        // AgencyModel proxy.
        realmObjectCopy.realmSet$agency(com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.copyOrUpdate(realm, (com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.AgencyModelColumnInfo) realm.getSchema().getColumnInfo(AgencyModel.class), agencyObj, update, cache, flags));
      }
    }

    return realmObjectCopy;
  }

  /**
   * Writes object and its linked objects straight into the table and returns the object key of its
   * row, without creating proxies. A proxy of this Realm file is not written again, and its key is
   * returned. An existing userId is handed to Table.throwDuplicatePrimaryKeyException instead of
   * creating a row. Null strings and Integers are skipped, leaving the new row's column unset, and
   * null links stay empty.
   */
  public static long insert(Realm realm, AgentModel object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(AgentModel.class);
    long tableNativePtr = table.getNativePtr();
    AgentModelColumnInfo columnInfo = (AgentModelColumnInfo) realm.getSchema().getColumnInfo(AgentModel.class);
    long pkColumnKey = columnInfo.userIdColKey;
    long rowIndex = Table.NO_MATCH;
    // userId is boxed here into an Integer, which is the form the duplicate-key call receives.
    Object primaryKeyValue = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$userId();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$userId());
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$userId());
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The key is cached before links are followed, so a link that leads back to this object gets
    // this key instead of inserting the object again.
    cache.put(object, rowIndex);
    String realmGet$namedId = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$namedId();
    if (realmGet$namedId != null) {
      // The trailing false marks these as ordinary writes, not default values.
      Table.nativeSetString(tableNativePtr, columnInfo.namedIdColKey, rowIndex, realmGet$namedId, false);
    }
    // Required integer columns are written unconditionally, since a primitive cannot be null.
    Table.nativeSetLong(tableNativePtr, columnInfo.agencyIdColKey, rowIndex, ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$agencyId(), false);
    String realmGet$teamId = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$teamId();
    if (realmGet$teamId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.teamIdColKey, rowIndex, realmGet$teamId, false);
    }
    String realmGet$regNo = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$regNo();
    if (realmGet$regNo != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.regNoColKey, rowIndex, realmGet$regNo, false);
    }
    String realmGet$extNo = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$extNo();
    if (realmGet$extNo != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.extNoColKey, rowIndex, realmGet$extNo, false);
    }
    String realmGet$nric = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$nric();
    if (realmGet$nric != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nricColKey, rowIndex, realmGet$nric, false);
    }
    String realmGet$about = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$about();
    if (realmGet$about != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.aboutColKey, rowIndex, realmGet$about, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.isFeaturedColKey, rowIndex, ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$isFeatured(), false);
    Integer realmGet$isSupportStaff = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$isSupportStaff();
    if (realmGet$isSupportStaff != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.isSupportStaffColKey, rowIndex, realmGet$isSupportStaff, false);
    }
    Integer realmGet$is_tele_sale_staff = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$is_tele_sale_staff();
    if (realmGet$is_tele_sale_staff != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.is_tele_sale_staffColKey, rowIndex, realmGet$is_tele_sale_staff, false);
    }
    String realmGet$createdAt = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$createdAt();
    if (realmGet$createdAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
    }
    String realmGet$updatedAt = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$updatedAt();
    if (realmGet$updatedAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
    }
    String realmGet$agencyName = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$agencyName();
    if (realmGet$agencyName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.agencyNameColKey, rowIndex, realmGet$agencyName, false);
    }
    Integer realmGet$projectBrokerType = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$projectBrokerType();
    if (realmGet$projectBrokerType != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.projectBrokerTypeColKey, rowIndex, realmGet$projectBrokerType, false);
    }

    UserModel userObj = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$user();
    if (userObj != null) {
      Long cacheuser = cache.get(userObj);
      if (cacheuser == null) {
        // A linked user not yet handled in this call is inserted recursively with the same cache;
        // a user already handled reuses its key.
        cacheuser = com_evlenia_android_features_common_models_UserModelRealmProxy.insert(realm, userObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
    }

    AgencyModel agencyObj = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$agency();
    if (agencyObj != null) {
      Long cacheagency = cache.get(agencyObj);
      if (cacheagency == null) {
        // Agency links are handled in the same way, through the AgencyModel proxy's insert.
        cacheagency = com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.insert(realm, agencyObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.agencyColKey, rowIndex, cacheagency, false);
    }
    // brokerRoleId is written last, after the links; the order of these writes does not affect the
    // result.
    Table.nativeSetLong(tableNativePtr, columnInfo.brokerRoleIdColKey, rowIndex, ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$brokerRoleId(), false);
    return rowIndex;
  }

  /**
   * Bulk form of insert: the table, column info and primary key column are looked up once for the
   * whole iteration. Objects already in cache, such as repeats in the iterator or objects inserted
   * earlier as links, are skipped.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(AgentModel.class);
    long tableNativePtr = table.getNativePtr();
    AgentModelColumnInfo columnInfo = (AgentModelColumnInfo) realm.getSchema().getColumnInfo(AgentModel.class);
    long pkColumnKey = columnInfo.userIdColKey;
    AgentModel object = null;
    while (objects.hasNext()) {
      object = (AgentModel) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // A proxy of this file is only recorded with its existing key, so that later links
            // from other objects can point at it.
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$userId();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$userId());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$userId());
        } else {
          // Same duplicate-key handling as single insert, applied to each object of the iteration.
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before links, as in single insert, so cycles within the batch resolve to this
        // row.
        cache.put(object, rowIndex);
        String realmGet$namedId = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$namedId();
        if (realmGet$namedId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.namedIdColKey, rowIndex, realmGet$namedId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.agencyIdColKey, rowIndex, ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$agencyId(), false);
        String realmGet$teamId = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$teamId();
        if (realmGet$teamId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.teamIdColKey, rowIndex, realmGet$teamId, false);
        }
        String realmGet$regNo = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$regNo();
        if (realmGet$regNo != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.regNoColKey, rowIndex, realmGet$regNo, false);
        }
        String realmGet$extNo = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$extNo();
        if (realmGet$extNo != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.extNoColKey, rowIndex, realmGet$extNo, false);
        }
        String realmGet$nric = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$nric();
        if (realmGet$nric != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nricColKey, rowIndex, realmGet$nric, false);
        }
        String realmGet$about = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$about();
        if (realmGet$about != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.aboutColKey, rowIndex, realmGet$about, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isFeaturedColKey, rowIndex, ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$isFeatured(), false);
        Integer realmGet$isSupportStaff = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$isSupportStaff();
        if (realmGet$isSupportStaff != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.isSupportStaffColKey, rowIndex, realmGet$isSupportStaff, false);
        }
        Integer realmGet$is_tele_sale_staff = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$is_tele_sale_staff();
        if (realmGet$is_tele_sale_staff != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.is_tele_sale_staffColKey, rowIndex, realmGet$is_tele_sale_staff, false);
        }
        String realmGet$createdAt = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        }
        String realmGet$updatedAt = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        }
        String realmGet$agencyName = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$agencyName();
        if (realmGet$agencyName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.agencyNameColKey, rowIndex, realmGet$agencyName, false);
        }
        Integer realmGet$projectBrokerType = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$projectBrokerType();
        if (realmGet$projectBrokerType != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.projectBrokerTypeColKey, rowIndex, realmGet$projectBrokerType, false);
        }

        UserModel userObj = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
          Long cacheuser = cache.get(userObj);
          if (cacheuser == null) {
            // Linked objects are inserted through the single-object form, which shares this cache
            // with the loop.
            cacheuser = com_evlenia_android_features_common_models_UserModelRealmProxy.insert(realm, userObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
        }

        AgencyModel agencyObj = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$agency();
        if (agencyObj != null) {
          Long cacheagency = cache.get(agencyObj);
          if (cacheagency == null) {
            cacheagency = com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.insert(realm, agencyObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.agencyColKey, rowIndex, cacheagency, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.brokerRoleIdColKey, rowIndex, ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$brokerRoleId(), false);
      }
    }
  }

  /**
   * Like insert, but a row that already has this userId is reused and overwritten rather than
   * rejected. Because that row may hold older values, every nullable field and link is written
   * even when null: nativeSetNull and nativeNullifyLink clear what was there. Example: a stored
   * agent with teamId "A", upserted from an object whose teamId is null, ends with a null teamId.
   */
  public static long insertOrUpdate(Realm realm, AgentModel object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(AgentModel.class);
    long tableNativePtr = table.getNativePtr();
    AgentModelColumnInfo columnInfo = (AgentModelColumnInfo) realm.getSchema().getColumnInfo(AgentModel.class);
    long pkColumnKey = columnInfo.userIdColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$userId();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$userId());
    }
    // Only a missing key creates a row; a found row is written over in place.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$userId());
    }
    cache.put(object, rowIndex);
    String realmGet$namedId = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$namedId();
    if (realmGet$namedId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.namedIdColKey, rowIndex, realmGet$namedId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.namedIdColKey, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.agencyIdColKey, rowIndex, ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$agencyId(), false);
    String realmGet$teamId = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$teamId();
    if (realmGet$teamId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.teamIdColKey, rowIndex, realmGet$teamId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.teamIdColKey, rowIndex, false);
    }
    String realmGet$regNo = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$regNo();
    if (realmGet$regNo != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.regNoColKey, rowIndex, realmGet$regNo, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.regNoColKey, rowIndex, false);
    }
    String realmGet$extNo = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$extNo();
    if (realmGet$extNo != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.extNoColKey, rowIndex, realmGet$extNo, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.extNoColKey, rowIndex, false);
    }
    String realmGet$nric = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$nric();
    if (realmGet$nric != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nricColKey, rowIndex, realmGet$nric, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nricColKey, rowIndex, false);
    }
    String realmGet$about = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$about();
    if (realmGet$about != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.aboutColKey, rowIndex, realmGet$about, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.aboutColKey, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.isFeaturedColKey, rowIndex, ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$isFeatured(), false);
    Integer realmGet$isSupportStaff = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$isSupportStaff();
    if (realmGet$isSupportStaff != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.isSupportStaffColKey, rowIndex, realmGet$isSupportStaff, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.isSupportStaffColKey, rowIndex, false);
    }
    Integer realmGet$is_tele_sale_staff = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$is_tele_sale_staff();
    if (realmGet$is_tele_sale_staff != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.is_tele_sale_staffColKey, rowIndex, realmGet$is_tele_sale_staff, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.is_tele_sale_staffColKey, rowIndex, false);
    }
    String realmGet$createdAt = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$createdAt();
    if (realmGet$createdAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
    }
    String realmGet$updatedAt = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$updatedAt();
    if (realmGet$updatedAt != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
    }
    String realmGet$agencyName = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$agencyName();
    if (realmGet$agencyName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.agencyNameColKey, rowIndex, realmGet$agencyName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.agencyNameColKey, rowIndex, false);
    }
    Integer realmGet$projectBrokerType = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$projectBrokerType();
    if (realmGet$projectBrokerType != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.projectBrokerTypeColKey, rowIndex, realmGet$projectBrokerType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.projectBrokerTypeColKey, rowIndex, false);
    }

    UserModel userObj = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$user();
    if (userObj != null) {
      Long cacheuser = cache.get(userObj);
      if (cacheuser == null) {
        // Linked users are upserted too, so their stored fields are also replaced.
        cacheuser = com_evlenia_android_features_common_models_UserModelRealmProxy.insertOrUpdate(realm, userObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
    } else {
      // Clears a link left on an existing row when the new object has no user.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.userColKey, rowIndex);
    }

    AgencyModel agencyObj = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$agency();
    if (agencyObj != null) {
      Long cacheagency = cache.get(agencyObj);
      if (cacheagency == null) {
        cacheagency = com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.insertOrUpdate(realm, agencyObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.agencyColKey, rowIndex, cacheagency, false);
    } else {
      // Same clearing for the agency link.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.agencyColKey, rowIndex);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.brokerRoleIdColKey, rowIndex, ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$brokerRoleId(), false);
    return rowIndex;
  }

  /**
   * Upserts each object of the iterator with one shared table lookup. Objects already in cache are
   * skipped, and linked objects are upserted through their own proxies.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(AgentModel.class);
    long tableNativePtr = table.getNativePtr();
    AgentModelColumnInfo columnInfo = (AgentModelColumnInfo) realm.getSchema().getColumnInfo(AgentModel.class);
    long pkColumnKey = columnInfo.userIdColKey;
    AgentModel object = null;
    while (objects.hasNext()) {
      object = (AgentModel) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // The existing key is recorded so that links from later objects in the batch can point
            // at this row.
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$userId();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$userId());
        }
        if (rowIndex == Table.NO_MATCH) {
          // Creates a row only for a new userId; otherwise the loop overwrites the row it found.
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$userId());
        }
        cache.put(object, rowIndex);
        String realmGet$namedId = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$namedId();
        if (realmGet$namedId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.namedIdColKey, rowIndex, realmGet$namedId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.namedIdColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.agencyIdColKey, rowIndex, ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$agencyId(), false);
        String realmGet$teamId = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$teamId();
        if (realmGet$teamId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.teamIdColKey, rowIndex, realmGet$teamId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.teamIdColKey, rowIndex, false);
        }
        String realmGet$regNo = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$regNo();
        if (realmGet$regNo != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.regNoColKey, rowIndex, realmGet$regNo, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.regNoColKey, rowIndex, false);
        }
        String realmGet$extNo = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$extNo();
        if (realmGet$extNo != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.extNoColKey, rowIndex, realmGet$extNo, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.extNoColKey, rowIndex, false);
        }
        String realmGet$nric = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$nric();
        if (realmGet$nric != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nricColKey, rowIndex, realmGet$nric, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.nricColKey, rowIndex, false);
        }
        String realmGet$about = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$about();
        if (realmGet$about != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.aboutColKey, rowIndex, realmGet$about, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.aboutColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isFeaturedColKey, rowIndex, ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$isFeatured(), false);
        Integer realmGet$isSupportStaff = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$isSupportStaff();
        if (realmGet$isSupportStaff != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.isSupportStaffColKey, rowIndex, realmGet$isSupportStaff, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.isSupportStaffColKey, rowIndex, false);
        }
        Integer realmGet$is_tele_sale_staff = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$is_tele_sale_staff();
        if (realmGet$is_tele_sale_staff != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.is_tele_sale_staffColKey, rowIndex, realmGet$is_tele_sale_staff, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.is_tele_sale_staffColKey, rowIndex, false);
        }
        String realmGet$createdAt = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.createdAtColKey, rowIndex, realmGet$createdAt, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.createdAtColKey, rowIndex, false);
        }
        String realmGet$updatedAt = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, realmGet$updatedAt, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.updatedAtColKey, rowIndex, false);
        }
        String realmGet$agencyName = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$agencyName();
        if (realmGet$agencyName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.agencyNameColKey, rowIndex, realmGet$agencyName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.agencyNameColKey, rowIndex, false);
        }
        Integer realmGet$projectBrokerType = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$projectBrokerType();
        if (realmGet$projectBrokerType != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.projectBrokerTypeColKey, rowIndex, realmGet$projectBrokerType, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.projectBrokerTypeColKey, rowIndex, false);
        }

        UserModel userObj = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
          Long cacheuser = cache.get(userObj);
          if (cacheuser == null) {
            cacheuser = com_evlenia_android_features_common_models_UserModelRealmProxy.insertOrUpdate(realm, userObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.userColKey, rowIndex, cacheuser, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.userColKey, rowIndex);
        }

        AgencyModel agencyObj = ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$agency();
        if (agencyObj != null) {
          Long cacheagency = cache.get(agencyObj);
          if (cacheagency == null) {
            cacheagency = com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.insertOrUpdate(realm, agencyObj, cache);
          }
          Table.nativeSetLink(tableNativePtr, columnInfo.agencyColKey, rowIndex, cacheagency, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.agencyColKey, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.brokerRoleIdColKey, rowIndex, ((com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) object).realmGet$brokerRoleId(), false);
      }
    }
  }

  /**
   * Builds an unmanaged AgentModel holding realmObject's values, following links up to maxDepth.
   * It returns null past the limit or for a null object, so links beyond the limit come back null.
   * The cache maps each managed object to its copy and the smallest depth at which it was copied.
   * Example: maxDepth 1 copies this agent at depth 0 and its user and agency at depth 1, and their
   * own links, at depth 2, become null.
   */
  public static AgentModel createDetachedCopy(AgentModel realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Check the cache
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    AgentModel unmanagedObject;
    if (cachedObject == null) {
      // Not in cache so create new object. Put it in cache.
      unmanagedObject = new AgentModel();
      // Caching before the fields are copied makes a cycle back to this object return the same
      // unmanaged instance.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (AgentModel)cachedObject.object;
      }
      unmanagedObject = (AgentModel) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface unmanagedCopy = (com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) unmanagedObject;
    com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface realmSource = (com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) realmObject;
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

    // Deep copy of userId
    unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());

    // Deep copy of namedId
    unmanagedCopy.realmSet$namedId(realmSource.realmGet$namedId());

    // Deep copy of agencyId
    unmanagedCopy.realmSet$agencyId(realmSource.realmGet$agencyId());

    // Deep copy of teamId
    unmanagedCopy.realmSet$teamId(realmSource.realmGet$teamId());

    // Deep copy of regNo
    unmanagedCopy.realmSet$regNo(realmSource.realmGet$regNo());

    // Deep copy of extNo
    unmanagedCopy.realmSet$extNo(realmSource.realmGet$extNo());

    // Deep copy of nric
    unmanagedCopy.realmSet$nric(realmSource.realmGet$nric());

    // Deep copy of about
    unmanagedCopy.realmSet$about(realmSource.realmGet$about());

    // Deep copy of isFeatured
    unmanagedCopy.realmSet$isFeatured(realmSource.realmGet$isFeatured());

    // Deep copy of isSupportStaff
    unmanagedCopy.realmSet$isSupportStaff(realmSource.realmGet$isSupportStaff());

    // Deep copy of is_tele_sale_staff
    unmanagedCopy.realmSet$is_tele_sale_staff(realmSource.realmGet$is_tele_sale_staff());

    // Deep copy of createdAt
    unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());

    // Deep copy of updatedAt
    unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());

    // Deep copy of agencyName
    unmanagedCopy.realmSet$agencyName(realmSource.realmGet$agencyName());

    // Deep copy of projectBrokerType
    unmanagedCopy.realmSet$projectBrokerType(realmSource.realmGet$projectBrokerType());

    // Deep copy of user
    unmanagedCopy.realmSet$user(com_evlenia_android_features_common_models_UserModelRealmProxy.createDetachedCopy(realmSource.realmGet$user(), currentDepth + 1, maxDepth, cache));

    // Deep copy of agency
    unmanagedCopy.realmSet$agency(com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.createDetachedCopy(realmSource.realmGet$agency(), currentDepth + 1, maxDepth, cache));

    // Deep copy of brokerRoleId
    unmanagedCopy.realmSet$brokerRoleId(realmSource.realmGet$brokerRoleId());

    // The instance returned is the one created here or taken from the cache, never the managed
    // source.
    return unmanagedObject;
  }

  /**
   * Overwrites the row behind realmObject with every field of newObject, nulls and defaults
   * included, through an OsObjectBuilder that updateExistingTopLevelObject applies in one step.
   * Links are resolved before the write: null becomes an empty link, a cached object is reused,
   * and any other object is copied or updated with update forced to true. The userId written
   * equals the key by which copyOrUpdate found the row.
   */
  static AgentModel update(Realm realm, AgentModelColumnInfo columnInfo, AgentModel realmObject,
      AgentModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface realmObjectTarget = (com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) realmObject;
    com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface realmObjectSource = (com_evlenia_android_features_agents_agent_models_AgentModelRealmProxyInterface) newObject;
    Table table = realm.getTable(AgentModel.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
    builder.addString(columnInfo.namedIdColKey, realmObjectSource.realmGet$namedId());
    builder.addInteger(columnInfo.agencyIdColKey, realmObjectSource.realmGet$agencyId());
    builder.addString(columnInfo.teamIdColKey, realmObjectSource.realmGet$teamId());
    builder.addString(columnInfo.regNoColKey, realmObjectSource.realmGet$regNo());
    builder.addString(columnInfo.extNoColKey, realmObjectSource.realmGet$extNo());
    builder.addString(columnInfo.nricColKey, realmObjectSource.realmGet$nric());
    builder.addString(columnInfo.aboutColKey, realmObjectSource.realmGet$about());
    builder.addInteger(columnInfo.isFeaturedColKey, realmObjectSource.realmGet$isFeatured());
    builder.addInteger(columnInfo.isSupportStaffColKey, realmObjectSource.realmGet$isSupportStaff());
    builder.addInteger(columnInfo.is_tele_sale_staffColKey, realmObjectSource.realmGet$is_tele_sale_staff());
    builder.addString(columnInfo.createdAtColKey, realmObjectSource.realmGet$createdAt());
    builder.addString(columnInfo.updatedAtColKey, realmObjectSource.realmGet$updatedAt());
    builder.addString(columnInfo.agencyNameColKey, realmObjectSource.realmGet$agencyName());
    builder.addInteger(columnInfo.projectBrokerTypeColKey, realmObjectSource.realmGet$projectBrokerType());

    // Links go into the builder with the plain fields, so the whole row, links included, is
    // replaced by the single write at the end.
    UserModel userObj = realmObjectSource.realmGet$user();
    if (userObj == null) {
      builder.addNull(columnInfo.userColKey);
    } else {
      UserModel cacheuser = (UserModel) cache.get(userObj);
      if (cacheuser != null) {
        builder.addObject(columnInfo.userColKey, cacheuser);
      } else {
        // update is forced to true here, whatever the caller's flag was, so a linked user with an
        // existing row is overwritten rather than duplicated.
        builder.addObject(columnInfo.userColKey, com_evlenia_android_features_common_models_UserModelRealmProxy.copyOrUpdate(realm, (io.realm.com_evlenia_android_features_common_models_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(UserModel.class), userObj, true, cache, flags));
      }
    }

    AgencyModel agencyObj = realmObjectSource.realmGet$agency();
    if (agencyObj == null) {
      builder.addNull(columnInfo.agencyColKey);
    } else {
      AgencyModel cacheagency = (AgencyModel) cache.get(agencyObj);
      if (cacheagency != null) {
        builder.addObject(columnInfo.agencyColKey, cacheagency);
      } else {
        builder.addObject(columnInfo.agencyColKey, com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.copyOrUpdate(realm, (io.realm.com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.AgencyModelColumnInfo) realm.getSchema().getColumnInfo(AgencyModel.class), agencyObj, true, cache, flags));
      }
    }
    builder.addInteger(columnInfo.brokerRoleIdColKey, realmObjectSource.realmGet$brokerRoleId());

    // Nothing is written to the row before this call; until then the builder only gathers values.
    builder.updateExistingTopLevelObject();
    // Returns the proxy over the updated row; newObject itself is only read.
    return realmObject;
  }

  /**
   * An invalid proxy returns a fixed text before any getter runs. Links are printed by type name
   * only, so cycles through them cannot recurse. Example: AgentModel =
   * proxy[{userId:7},{namedId:null},...,{user:UserModel},{agency:null},{brokerRoleId:2}].
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("AgentModel = proxy[");
    stringBuilder.append("{userId:");
    stringBuilder.append(realmGet$userId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{namedId:");
    stringBuilder.append(realmGet$namedId() != null ? realmGet$namedId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{agencyId:");
    stringBuilder.append(realmGet$agencyId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{teamId:");
    stringBuilder.append(realmGet$teamId() != null ? realmGet$teamId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{regNo:");
    stringBuilder.append(realmGet$regNo() != null ? realmGet$regNo() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{extNo:");
    stringBuilder.append(realmGet$extNo() != null ? realmGet$extNo() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{nric:");
    stringBuilder.append(realmGet$nric() != null ? realmGet$nric() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{about:");
    stringBuilder.append(realmGet$about() != null ? realmGet$about() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isFeatured:");
    stringBuilder.append(realmGet$isFeatured());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isSupportStaff:");
    stringBuilder.append(realmGet$isSupportStaff() != null ? realmGet$isSupportStaff() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{is_tele_sale_staff:");
    stringBuilder.append(realmGet$is_tele_sale_staff() != null ? realmGet$is_tele_sale_staff() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{createdAt:");
    stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{updatedAt:");
    stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{agencyName:");
    stringBuilder.append(realmGet$agencyName() != null ? realmGet$agencyName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{projectBrokerType:");
    stringBuilder.append(realmGet$projectBrokerType() != null ? realmGet$projectBrokerType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{user:");
    stringBuilder.append(realmGet$user() != null ? "UserModel" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{agency:");
    stringBuilder.append(realmGet$agency() != null ? "AgencyModel" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{brokerRoleId:");
    stringBuilder.append(realmGet$brokerRoleId());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Read by the copy and insert paths above to reach another proxy's Realm and row.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Derived only from where the object lives (Realm file path, table name and object key), so
   * field changes do not alter it and two proxies of the same row hash alike. It follows the 17
   * and 31 scheme, folding the 64-bit key into an int by XOR of its two halves; for example, key 5
   * contributes 5. Requires a proxy whose state has been injected.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when both are this exact class and point at the same object key in the
   * same table of the same Realm file, with matching frozen state and the same version of the
   * Realm's data. So a frozen snapshot and the live object of one row are not equal, nor are two
   * snapshots frozen at different versions.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy aAgentModel = (com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aAgentModel.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // The version comparison keeps objects read at different points in time from comparing equal,
    // as with a live object against an older frozen one.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aAgentModel.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Object keys are compared last, once the file, state, version and table are known to match.
    return proxyState.getRow$realm().getObjectKey() == aAgentModel.proxyState.getRow$realm().getObjectKey();
  }
}
