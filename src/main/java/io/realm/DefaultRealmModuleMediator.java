/*
 * Routes each per-model persistence request for a fixed set of 29 model classes to static helpers
 * on that model's proxy class. A static set fixes which classes belong to the schema. Most
 * overrides run an equality chain over those same classes in the same order, call the helper of
 * the branch that matches, and otherwise throw what getMissingProxyClassException builds. Methods
 * that receive an object rather than a class first recover its model class, taking the superclass
 * when the object is a RealmObjectProxy. No instance state is kept; the only shared data is the
 * static class set and the BaseRealm object context that newInstance fills and clears around proxy
 * construction.
 */
package io.realm;

import android.util.JsonReader;

import com.evlenia.android.features.agents.agency.models.AgencyAsset;
import com.evlenia.android.features.agents.agent.models.AgentModel;
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel;
import com.evlenia.android.features.agents.eoi.models.PropertyQuestion;
import com.evlenia.android.features.common.models.RealmDouble;
import com.evlenia.android.features.common.models.RealmStringIntegerMap;
import com.evlenia.android.features.common.models.UserModel;
import com.evlenia.android.features.common.models.config.PropertyDocumentModel;
import com.evlenia.android.features.properties.models.PivotModel;
import com.evlenia.android.features.properties.models.Property;
import com.evlenia.android.features.properties.models.PropertyAsset;
import com.evlenia.android.features.properties.models.PropertySettings;
import com.evlenia.android.features.properties.models.SchoolModel;
import com.evlenia.android.features.properties.models.details.DeveloperModel;
import com.evlenia.android.features.properties.models.details.DeveloperProfileModel;
import com.evlenia.android.features.properties.models.details.PropertyDroneImageModel;
import com.evlenia.android.models.MrtStation;
import com.evlenia.android.models.Pivot;
import com.evlenia.android.models.PropertyAccountsModel;
import com.evlenia.android.models.PropertyDevelopers;
import com.evlenia.android.models.PropertyDiscountCodeModel;
import com.evlenia.android.models.PropertyDiscountsModel;
import com.evlenia.android.models.PropertySettingsModel;
import com.evlenia.android.models.UnitTypesNamesModel;
import com.evlenia.android.models.UserFavouriteProperties;
import com.evlenia.android.models.UserPropertyHistory;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The fixed list of model classes this mediator answers for, built once when the class is
     * initialised and returned as is by getModelClasses. It holds the same 29 classes that
     * getExpectedObjectSchemaInfoMap uses as keys and that every chain tests, so the three stay in
     * step only if they are edited together.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity argument 29 equals the number of add calls that follow. It only sizes the
        // initial table and does not cap the set.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(29);
        // A HashSet keeps no insertion order, but the classes are listed in the same order as the
        // branches of every dispatch chain, so a class left out of one place shows up when the
        // lists are compared side by side.
        modelClasses.add(UserPropertyHistory.class);
        modelClasses.add(UserFavouriteProperties.class);
        modelClasses.add(UnitTypesNamesModel.class);
        modelClasses.add(PropertySettingsModel.class);
        modelClasses.add(PropertyDiscountsModel.class);
        modelClasses.add(PropertyDiscountCodeModel.class);
        modelClasses.add(PropertyDevelopers.class);
        modelClasses.add(PropertyAccountsModel.class);
        modelClasses.add(Pivot.class);
        modelClasses.add(MrtStation.class);
        modelClasses.add(PropertyDroneImageModel.class);
        modelClasses.add(DeveloperProfileModel.class);
        modelClasses.add(DeveloperModel.class);
        modelClasses.add(SchoolModel.class);
        modelClasses.add(PropertySettings.class);
        modelClasses.add(PropertyAsset.class);
        modelClasses.add(Property.class);
        modelClasses.add(PivotModel.class);
        modelClasses.add(PropertyDocumentModel.class);
        modelClasses.add(UserModel.class);
        modelClasses.add(RealmStringIntegerMap.class);
        // Named in full instead of imported, as is RealmInteger on the next line.
        // getSimpleClassNameImpl still returns only the simple name RealmString for it.
        modelClasses.add(com.evlenia.android.features.common.models.RealmString.class);
        modelClasses.add(com.evlenia.android.features.common.models.RealmInteger.class);
        modelClasses.add(RealmDouble.class);
        modelClasses.add(PropertyQuestion.class);
        modelClasses.add(PropertyLaunchModel.class);
        modelClasses.add(AgentModel.class);
        // AgencyModel is referenced by its full name here and in every chain below, while its
        // schema name stays the short AgencyModel.
        modelClasses.add(com.evlenia.android.features.agents.agency.models.AgencyModel.class);
        modelClasses.add(AgencyAsset.class);
        // Wrapping with Collections.unmodifiableSet means a caller of getModelClasses that tries
        // to add or remove a class gets UnsupportedOperationException instead of changing the list
        // shared by every call. The local modelClasses reference goes out of scope after this
        // block, so no writable handle to the backing set remains.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Pairs each model class with the object schema description its proxy declares through
     * getExpectedObjectSchemaInfo. The keys are the same 29 classes as MODEL_CLASSES, one entry
     * each, and there is no fallthrough: a class outside the set simply has no entry and causes no
     * exception.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new HashMap is built on every call rather than cached, so each caller gets its own map
        // and may change it without affecting later calls. Each call therefore makes 29 proxy
        // lookups.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(29);
        // Each put calls a static method on the proxy class of that model. An exception there
        // escapes the whole method, and no partial map is returned.
        infoMap.put(UserPropertyHistory.class, com_evlenia_android_models_UserPropertyHistoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserFavouriteProperties.class, com_evlenia_android_models_UserFavouritePropertiesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UnitTypesNamesModel.class, com_evlenia_android_models_UnitTypesNamesModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PropertySettingsModel.class, com_evlenia_android_models_PropertySettingsModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PropertyDiscountsModel.class, com_evlenia_android_models_PropertyDiscountsModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PropertyDiscountCodeModel.class, com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PropertyDevelopers.class, com_evlenia_android_models_PropertyDevelopersRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PropertyAccountsModel.class, com_evlenia_android_models_PropertyAccountsModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Pivot.class, com_evlenia_android_models_PivotRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MrtStation.class, com_evlenia_android_models_MrtStationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PropertyDroneImageModel.class, com_evlenia_android_features_properties_models_details_PropertyDroneImageModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DeveloperProfileModel.class, com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DeveloperModel.class, com_evlenia_android_features_properties_models_details_DeveloperModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SchoolModel.class, com_evlenia_android_features_properties_models_SchoolModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PropertySettings.class, com_evlenia_android_features_properties_models_PropertySettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PropertyAsset.class, com_evlenia_android_features_properties_models_PropertyAssetRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Property.class, com_evlenia_android_features_properties_models_PropertyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PivotModel.class, com_evlenia_android_features_properties_models_PivotModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PropertyDocumentModel.class, com_evlenia_android_features_common_models_config_PropertyDocumentModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserModel.class, com_evlenia_android_features_common_models_UserModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmStringIntegerMap.class, com_evlenia_android_features_common_models_RealmStringIntegerMapRealmProxy.getExpectedObjectSchemaInfo());
        // Keyed by the same fully qualified class object that MODEL_CLASSES holds, so a lookup by
        // that class finds this entry.
        infoMap.put(com.evlenia.android.features.common.models.RealmString.class, com_evlenia_android_features_common_models_RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evlenia.android.features.common.models.RealmInteger.class, com_evlenia_android_features_common_models_RealmIntegerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmDouble.class, com_evlenia_android_features_common_models_RealmDoubleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PropertyQuestion.class, com_evlenia_android_features_agents_eoi_models_PropertyQuestionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PropertyLaunchModel.class, com_evlenia_android_features_agents_eoi_models_PropertyLaunchModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AgentModel.class, com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.evlenia.android.features.agents.agency.models.AgencyModel.class, com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AgencyAsset.class, com_evlenia_android_features_agents_agency_models_AgencyAssetRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned writable and unwrapped, unlike MODEL_CLASSES. Because it is new on
        // each call, changes made by one caller stay with that caller.
        return infoMap;
    }

    /**
     * Builds the column information for one model class by handing schemaInfo to that model
     * proxy's static createColumnInfo. Only exact class matches are accepted: a proxy subclass
     * passed here finds no branch and reaches the getMissingProxyClassException throw.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison, so it applies to every class, including one that
        // will fall through to the final throw.
        checkClass(clazz);
        // Each test is exact equality against a distinct class, so at most one branch can match.
        // Branch order only decides how many comparisons run before the match, not which result is
        // returned.
        if (clazz.equals(UserPropertyHistory.class)) {
            // For example, UserPropertyHistory.class matches this first branch, and the result is
            // the ColumnInfo its proxy builds from schemaInfo. copyOrUpdate casts the column info
            // it gets from the realm schema for this class to that proxy's
            // UserPropertyHistoryColumnInfo type.
            return com_evlenia_android_models_UserPropertyHistoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserFavouriteProperties.class)) {
            return com_evlenia_android_models_UserFavouritePropertiesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UnitTypesNamesModel.class)) {
            return com_evlenia_android_models_UnitTypesNamesModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PropertySettingsModel.class)) {
            return com_evlenia_android_models_PropertySettingsModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PropertyDiscountsModel.class)) {
            return com_evlenia_android_models_PropertyDiscountsModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PropertyDiscountCodeModel.class)) {
            return com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PropertyDevelopers.class)) {
            return com_evlenia_android_models_PropertyDevelopersRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PropertyAccountsModel.class)) {
            return com_evlenia_android_models_PropertyAccountsModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Pivot.class)) {
            return com_evlenia_android_models_PivotRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MrtStation.class)) {
            return com_evlenia_android_models_MrtStationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PropertyDroneImageModel.class)) {
            return com_evlenia_android_features_properties_models_details_PropertyDroneImageModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeveloperProfileModel.class)) {
            return com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeveloperModel.class)) {
            return com_evlenia_android_features_properties_models_details_DeveloperModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SchoolModel.class)) {
            return com_evlenia_android_features_properties_models_SchoolModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PropertySettings.class)) {
            return com_evlenia_android_features_properties_models_PropertySettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PropertyAsset.class)) {
            return com_evlenia_android_features_properties_models_PropertyAssetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Property.class)) {
            // As in every branch, schemaInfo is passed through unchanged. This method does no
            // checking of schemaInfo itself, so a null or mismatched schema is left for the proxy
            // to deal with.
            return com_evlenia_android_features_properties_models_PropertyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PivotModel.class)) {
            return com_evlenia_android_features_properties_models_PivotModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PropertyDocumentModel.class)) {
            return com_evlenia_android_features_common_models_config_PropertyDocumentModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserModel.class)) {
            return com_evlenia_android_features_common_models_UserModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmStringIntegerMap.class)) {
            return com_evlenia_android_features_common_models_RealmStringIntegerMapRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evlenia.android.features.common.models.RealmString.class)) {
            return com_evlenia_android_features_common_models_RealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evlenia.android.features.common.models.RealmInteger.class)) {
            return com_evlenia_android_features_common_models_RealmIntegerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmDouble.class)) {
            return com_evlenia_android_features_common_models_RealmDoubleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PropertyQuestion.class)) {
            return com_evlenia_android_features_agents_eoi_models_PropertyQuestionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PropertyLaunchModel.class)) {
            return com_evlenia_android_features_agents_eoi_models_PropertyLaunchModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AgentModel.class)) {
            return com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.evlenia.android.features.agents.agency.models.AgencyModel.class)) {
            return com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AgencyAsset.class)) {
            return com_evlenia_android_features_agents_agency_models_AgencyAssetRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached by a class that got past checkClass but equals none of the 29 models.
            // getMissingProxyClassException builds the exception from the class, and this method
            // throws it, so no null ColumnInfo is ever returned.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its schema name. Each name is a string literal equal to the simple
     * name of the class, so renaming a model class in code does not change the name returned here
     * until the literal is edited too.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // As in the other lookups keyed by class, checkClass comes before the chain. A proxy
        // subclass is not accepted here, because the chain uses equals.
        checkClass(clazz);

        if (clazz.equals(UserPropertyHistory.class)) {
            // Returned for UserPropertyHistory.class, and getClazzImpl maps the same string back
            // to the same class. That round trip holds for all 29 pairs, so the two methods are
            // inverses over this set.
            return "UserPropertyHistory";
        } else if (clazz.equals(UserFavouriteProperties.class)) {
            return "UserFavouriteProperties";
        } else if (clazz.equals(UnitTypesNamesModel.class)) {
            return "UnitTypesNamesModel";
        } else if (clazz.equals(PropertySettingsModel.class)) {
            return "PropertySettingsModel";
        } else if (clazz.equals(PropertyDiscountsModel.class)) {
            return "PropertyDiscountsModel";
        } else if (clazz.equals(PropertyDiscountCodeModel.class)) {
            return "PropertyDiscountCodeModel";
        } else if (clazz.equals(PropertyDevelopers.class)) {
            return "PropertyDevelopers";
        } else if (clazz.equals(PropertyAccountsModel.class)) {
            return "PropertyAccountsModel";
        } else if (clazz.equals(Pivot.class)) {
            return "Pivot";
        } else if (clazz.equals(MrtStation.class)) {
            return "MrtStation";
        } else if (clazz.equals(PropertyDroneImageModel.class)) {
            return "PropertyDroneImageModel";
        } else if (clazz.equals(DeveloperProfileModel.class)) {
            return "DeveloperProfileModel";
        } else if (clazz.equals(DeveloperModel.class)) {
            return "DeveloperModel";
        } else if (clazz.equals(SchoolModel.class)) {
            return "SchoolModel";
        } else if (clazz.equals(PropertySettings.class)) {
            return "PropertySettings";
        } else if (clazz.equals(PropertyAsset.class)) {
            return "PropertyAsset";
        } else if (clazz.equals(Property.class)) {
            return "Property";
        } else if (clazz.equals(PivotModel.class)) {
            return "PivotModel";
        } else if (clazz.equals(PropertyDocumentModel.class)) {
            return "PropertyDocumentModel";
        } else if (clazz.equals(UserModel.class)) {
            return "UserModel";
        } else if (clazz.equals(RealmStringIntegerMap.class)) {
            return "RealmStringIntegerMap";
        } else if (clazz.equals(com.evlenia.android.features.common.models.RealmString.class)) {
            // The class is named in full, but only the simple name is returned. If two listed
            // classes had the same simple name they would map to the same string, and
            // getClazzImpl, which returns its first match, could only give back one of them, so
            // simple names must stay unique across the set.
            return "RealmString";
        } else if (clazz.equals(com.evlenia.android.features.common.models.RealmInteger.class)) {
            return "RealmInteger";
        } else if (clazz.equals(RealmDouble.class)) {
            return "RealmDouble";
        } else if (clazz.equals(PropertyQuestion.class)) {
            return "PropertyQuestion";
        } else if (clazz.equals(PropertyLaunchModel.class)) {
            return "PropertyLaunchModel";
        } else if (clazz.equals(AgentModel.class)) {
            return "AgentModel";
        } else if (clazz.equals(com.evlenia.android.features.agents.agency.models.AgencyModel.class)) {
            // The short name for the fully qualified agency class tested just above. None of the
            // returned names contains a package part.
            return "AgencyModel";
        } else if (clazz.equals(AgencyAsset.class)) {
            return "AgencyAsset";
        } else {
            // A class outside the set throws here instead of getting null or its Java simple name,
            // so a returned value is always one of the 29 literals.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The inverse of getSimpleClassNameImpl: turns a schema name back into the model class it
     * stands for.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // checkClassName is applied before any comparison. className.equals would throw
        // NullPointerException on a null name if that call let one through.
        checkClassName(className);

        // Matching is exact and case-sensitive, so "userpropertyhistory", or a name with a package
        // prefix, finds no branch and ends at the getMissingProxyClassException throw.
        if (className.equals("UserPropertyHistory")) {
            return UserPropertyHistory.class;
        } else if (className.equals("UserFavouriteProperties")) {
            return UserFavouriteProperties.class;
        } else if (className.equals("UnitTypesNamesModel")) {
            return UnitTypesNamesModel.class;
        } else if (className.equals("PropertySettingsModel")) {
            return PropertySettingsModel.class;
        } else if (className.equals("PropertyDiscountsModel")) {
            return PropertyDiscountsModel.class;
        } else if (className.equals("PropertyDiscountCodeModel")) {
            return PropertyDiscountCodeModel.class;
        } else if (className.equals("PropertyDevelopers")) {
            return PropertyDevelopers.class;
        } else if (className.equals("PropertyAccountsModel")) {
            return PropertyAccountsModel.class;
        } else if (className.equals("Pivot")) {
            return Pivot.class;
        } else if (className.equals("MrtStation")) {
            return MrtStation.class;
        } else if (className.equals("PropertyDroneImageModel")) {
            return PropertyDroneImageModel.class;
        } else if (className.equals("DeveloperProfileModel")) {
            return DeveloperProfileModel.class;
        } else if (className.equals("DeveloperModel")) {
            return DeveloperModel.class;
        } else if (className.equals("SchoolModel")) {
            return SchoolModel.class;
        } else if (className.equals("PropertySettings")) {
            return PropertySettings.class;
        } else if (className.equals("PropertyAsset")) {
            return PropertyAsset.class;
        } else if (className.equals("Property")) {
            // A worked round trip: getSimpleClassNameImpl(Property.class) returns "Property", and
            // passing "Property" here returns Property.class again.
            return Property.class;
        } else if (className.equals("PivotModel")) {
            return PivotModel.class;
        } else if (className.equals("PropertyDocumentModel")) {
            return PropertyDocumentModel.class;
        } else if (className.equals("UserModel")) {
            return UserModel.class;
        } else if (className.equals("RealmStringIntegerMap")) {
            return RealmStringIntegerMap.class;
        } else if (className.equals("RealmString")) {
            return com.evlenia.android.features.common.models.RealmString.class;
        } else if (className.equals("RealmInteger")) {
            return com.evlenia.android.features.common.models.RealmInteger.class;
        } else if (className.equals("RealmDouble")) {
            return RealmDouble.class;
        } else if (className.equals("PropertyQuestion")) {
            return PropertyQuestion.class;
        } else if (className.equals("PropertyLaunchModel")) {
            return PropertyLaunchModel.class;
        } else if (className.equals("AgentModel")) {
            return AgentModel.class;
        } else if (className.equals("AgencyModel")) {
            // The name AgencyModel resolves to the fully qualified agency model class, the same
            // class object that MODEL_CLASSES holds.
            return com.evlenia.android.features.agents.agency.models.AgencyModel.class;
        } else if (className.equals("AgencyAsset")) {
            return AgencyAsset.class;
        } else {
            // The String overload is used here because no Class object exists for an unmatched
            // name; the exception is built from that name.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Reports whether a model class has a primary key. Seven classes answer true: SchoolModel,
     * PropertyAsset, Property, PivotModel, PropertyDocumentModel, UserModel and AgentModel. Every
     * other class answers false, and an unknown class raises no exception, unlike the equality
     * chains elsewhere in this mediator.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom accepts the named class and any subclass of it, so a proxy class that
        // extends SchoolModel also answers true. This differs from the equals tests used by
        // createColumnInfo and the other lookups.
        if (SchoolModel.class.isAssignableFrom(clazz)) return true; 
        if (PropertyAsset.class.isAssignableFrom(clazz)) return true; 
        // Example: Property.class answers true here, and so does the class of a managed Property
        // proxy, because that proxy extends Property. Pivot.class passes all seven checks without
        // a match and gets false.
        if (Property.class.isAssignableFrom(clazz)) return true; 
        if (PivotModel.class.isAssignableFrom(clazz)) return true; 
        // PropertyDocumentModel sits in a different package from the other keyed classes but is
        // tested the same way; packages play no part in any check here.
        if (PropertyDocumentModel.class.isAssignableFrom(clazz)) return true; 
        if (UserModel.class.isAssignableFrom(clazz)) return true; 
        if (AgentModel.class.isAssignableFrom(clazz)) return true; 
        // False is also the answer for any class not in MODEL_CLASSES. A null clazz never gets
        // this far, because Class.isAssignableFrom throws NullPointerException on the first check.
        return false;
    }

    /**
     * Creates a new proxy object for the given model class, bound to the supplied realm, row and
     * column info. These values are not passed to the proxy constructor. They are placed in the
     * BaseRealm object context before construction and removed afterwards, and every proxy is
     * built with its no-argument constructor.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and used for both set and clear, so the values
        // removed are the ones stored by this call.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. A value of any other type
            // throws ClassCastException, and the finally block still runs clear.
            // acceptDefaultValue and excludeFields are stored with the row and column info in the
            // same set call.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context has been set, so if it throws, the finally block
            // removes the values just stored.
            checkClass(clazz);

            // Exactly one proxy is constructed on a successful path, because the equals tests are
            // against distinct classes and each branch returns at once.
            if (clazz.equals(UserPropertyHistory.class)) {
                // clazz.cast checks at run time that the proxy is an instance of the requested
                // model class. That holds because each proxy extends the model it is paired with
                // in its branch.
                return clazz.cast(new com_evlenia_android_models_UserPropertyHistoryRealmProxy());
            } else if (clazz.equals(UserFavouriteProperties.class)) {
                return clazz.cast(new com_evlenia_android_models_UserFavouritePropertiesRealmProxy());
            } else if (clazz.equals(UnitTypesNamesModel.class)) {
                return clazz.cast(new com_evlenia_android_models_UnitTypesNamesModelRealmProxy());
            } else if (clazz.equals(PropertySettingsModel.class)) {
                return clazz.cast(new com_evlenia_android_models_PropertySettingsModelRealmProxy());
            } else if (clazz.equals(PropertyDiscountsModel.class)) {
                return clazz.cast(new com_evlenia_android_models_PropertyDiscountsModelRealmProxy());
            } else if (clazz.equals(PropertyDiscountCodeModel.class)) {
                return clazz.cast(new com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy());
            } else if (clazz.equals(PropertyDevelopers.class)) {
                return clazz.cast(new com_evlenia_android_models_PropertyDevelopersRealmProxy());
            } else if (clazz.equals(PropertyAccountsModel.class)) {
                return clazz.cast(new com_evlenia_android_models_PropertyAccountsModelRealmProxy());
            } else if (clazz.equals(Pivot.class)) {
                return clazz.cast(new com_evlenia_android_models_PivotRealmProxy());
            } else if (clazz.equals(MrtStation.class)) {
                return clazz.cast(new com_evlenia_android_models_MrtStationRealmProxy());
            } else if (clazz.equals(PropertyDroneImageModel.class)) {
                return clazz.cast(new com_evlenia_android_features_properties_models_details_PropertyDroneImageModelRealmProxy());
            } else if (clazz.equals(DeveloperProfileModel.class)) {
                return clazz.cast(new com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy());
            } else if (clazz.equals(DeveloperModel.class)) {
                return clazz.cast(new com_evlenia_android_features_properties_models_details_DeveloperModelRealmProxy());
            } else if (clazz.equals(SchoolModel.class)) {
                return clazz.cast(new com_evlenia_android_features_properties_models_SchoolModelRealmProxy());
            } else if (clazz.equals(PropertySettings.class)) {
                return clazz.cast(new com_evlenia_android_features_properties_models_PropertySettingsRealmProxy());
            } else if (clazz.equals(PropertyAsset.class)) {
                return clazz.cast(new com_evlenia_android_features_properties_models_PropertyAssetRealmProxy());
            } else if (clazz.equals(Property.class)) {
                return clazz.cast(new com_evlenia_android_features_properties_models_PropertyRealmProxy());
            } else if (clazz.equals(PivotModel.class)) {
                return clazz.cast(new com_evlenia_android_features_properties_models_PivotModelRealmProxy());
            } else if (clazz.equals(PropertyDocumentModel.class)) {
                return clazz.cast(new com_evlenia_android_features_common_models_config_PropertyDocumentModelRealmProxy());
            } else if (clazz.equals(UserModel.class)) {
                return clazz.cast(new com_evlenia_android_features_common_models_UserModelRealmProxy());
            } else if (clazz.equals(RealmStringIntegerMap.class)) {
                return clazz.cast(new com_evlenia_android_features_common_models_RealmStringIntegerMapRealmProxy());
            } else if (clazz.equals(com.evlenia.android.features.common.models.RealmString.class)) {
                return clazz.cast(new com_evlenia_android_features_common_models_RealmStringRealmProxy());
            } else if (clazz.equals(com.evlenia.android.features.common.models.RealmInteger.class)) {
                return clazz.cast(new com_evlenia_android_features_common_models_RealmIntegerRealmProxy());
            } else if (clazz.equals(RealmDouble.class)) {
                return clazz.cast(new com_evlenia_android_features_common_models_RealmDoubleRealmProxy());
            } else if (clazz.equals(PropertyQuestion.class)) {
                return clazz.cast(new com_evlenia_android_features_agents_eoi_models_PropertyQuestionRealmProxy());
            } else if (clazz.equals(PropertyLaunchModel.class)) {
                return clazz.cast(new com_evlenia_android_features_agents_eoi_models_PropertyLaunchModelRealmProxy());
            } else if (clazz.equals(AgentModel.class)) {
                return clazz.cast(new com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy());
            } else if (clazz.equals(com.evlenia.android.features.agents.agency.models.AgencyModel.class)) {
                return clazz.cast(new com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy());
            } else if (clazz.equals(AgencyAsset.class)) {
                return clazz.cast(new com_evlenia_android_features_agents_agency_models_AgencyAssetRealmProxy());
            } else {
                // An unlisted class throws from inside the try, so the context is cleared on this
                // path too and no proxy is created.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally means the realm, row, column info and flags set above are not
            // left in the context after this method returns or throws.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set object on every call; nothing is copied.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into the realm by handing it to the proxy for its model class, together with that
     * class's column info from the realm schema. The update flag, cache and flags go to the proxy
     * untouched, and what update does is decided there. The proxy's result is cast back to E.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Routing uses the model class recovered above: a managed proxy resolves to its
        // superclass, so both a Property proxy instance and an unmanaged Property reach the
        // Property branch. An instance of any other subclass of a model is not a proxy, keeps its
        // own class and matches no branch. A null obj throws NullPointerException at getClass,
        // since instanceof is false for null.
        if (clazz.equals(UserPropertyHistory.class)) {
            // The column info is looked up through realm.getSchema() on each call and cast to the
            // proxy's own ColumnInfo subclass. If the schema returned another ColumnInfo type for
            // this class, the cast would throw ClassCastException before the proxy runs.
            return clazz.cast(com_evlenia_android_models_UserPropertyHistoryRealmProxy.copyOrUpdate(realm, (com_evlenia_android_models_UserPropertyHistoryRealmProxy.UserPropertyHistoryColumnInfo) realm.getSchema().getColumnInfo(UserPropertyHistory.class), (UserPropertyHistory) obj, update, cache, flags));
        } else if (clazz.equals(UserFavouriteProperties.class)) {
            return clazz.cast(com_evlenia_android_models_UserFavouritePropertiesRealmProxy.copyOrUpdate(realm, (com_evlenia_android_models_UserFavouritePropertiesRealmProxy.UserFavouritePropertiesColumnInfo) realm.getSchema().getColumnInfo(UserFavouriteProperties.class), (UserFavouriteProperties) obj, update, cache, flags));
        } else if (clazz.equals(UnitTypesNamesModel.class)) {
            return clazz.cast(com_evlenia_android_models_UnitTypesNamesModelRealmProxy.copyOrUpdate(realm, (com_evlenia_android_models_UnitTypesNamesModelRealmProxy.UnitTypesNamesModelColumnInfo) realm.getSchema().getColumnInfo(UnitTypesNamesModel.class), (UnitTypesNamesModel) obj, update, cache, flags));
        } else if (clazz.equals(PropertySettingsModel.class)) {
            return clazz.cast(com_evlenia_android_models_PropertySettingsModelRealmProxy.copyOrUpdate(realm, (com_evlenia_android_models_PropertySettingsModelRealmProxy.PropertySettingsModelColumnInfo) realm.getSchema().getColumnInfo(PropertySettingsModel.class), (PropertySettingsModel) obj, update, cache, flags));
        } else if (clazz.equals(PropertyDiscountsModel.class)) {
            return clazz.cast(com_evlenia_android_models_PropertyDiscountsModelRealmProxy.copyOrUpdate(realm, (com_evlenia_android_models_PropertyDiscountsModelRealmProxy.PropertyDiscountsModelColumnInfo) realm.getSchema().getColumnInfo(PropertyDiscountsModel.class), (PropertyDiscountsModel) obj, update, cache, flags));
        } else if (clazz.equals(PropertyDiscountCodeModel.class)) {
            return clazz.cast(com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.copyOrUpdate(realm, (com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.PropertyDiscountCodeModelColumnInfo) realm.getSchema().getColumnInfo(PropertyDiscountCodeModel.class), (PropertyDiscountCodeModel) obj, update, cache, flags));
        } else if (clazz.equals(PropertyDevelopers.class)) {
            return clazz.cast(com_evlenia_android_models_PropertyDevelopersRealmProxy.copyOrUpdate(realm, (com_evlenia_android_models_PropertyDevelopersRealmProxy.PropertyDevelopersColumnInfo) realm.getSchema().getColumnInfo(PropertyDevelopers.class), (PropertyDevelopers) obj, update, cache, flags));
        } else if (clazz.equals(PropertyAccountsModel.class)) {
            return clazz.cast(com_evlenia_android_models_PropertyAccountsModelRealmProxy.copyOrUpdate(realm, (com_evlenia_android_models_PropertyAccountsModelRealmProxy.PropertyAccountsModelColumnInfo) realm.getSchema().getColumnInfo(PropertyAccountsModel.class), (PropertyAccountsModel) obj, update, cache, flags));
        } else if (clazz.equals(Pivot.class)) {
            return clazz.cast(com_evlenia_android_models_PivotRealmProxy.copyOrUpdate(realm, (com_evlenia_android_models_PivotRealmProxy.PivotColumnInfo) realm.getSchema().getColumnInfo(Pivot.class), (Pivot) obj, update, cache, flags));
        } else if (clazz.equals(MrtStation.class)) {
            return clazz.cast(com_evlenia_android_models_MrtStationRealmProxy.copyOrUpdate(realm, (com_evlenia_android_models_MrtStationRealmProxy.MrtStationColumnInfo) realm.getSchema().getColumnInfo(MrtStation.class), (MrtStation) obj, update, cache, flags));
        } else if (clazz.equals(PropertyDroneImageModel.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_details_PropertyDroneImageModelRealmProxy.copyOrUpdate(realm, (com_evlenia_android_features_properties_models_details_PropertyDroneImageModelRealmProxy.PropertyDroneImageModelColumnInfo) realm.getSchema().getColumnInfo(PropertyDroneImageModel.class), (PropertyDroneImageModel) obj, update, cache, flags));
        } else if (clazz.equals(DeveloperProfileModel.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy.copyOrUpdate(realm, (com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy.DeveloperProfileModelColumnInfo) realm.getSchema().getColumnInfo(DeveloperProfileModel.class), (DeveloperProfileModel) obj, update, cache, flags));
        } else if (clazz.equals(DeveloperModel.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_details_DeveloperModelRealmProxy.copyOrUpdate(realm, (com_evlenia_android_features_properties_models_details_DeveloperModelRealmProxy.DeveloperModelColumnInfo) realm.getSchema().getColumnInfo(DeveloperModel.class), (DeveloperModel) obj, update, cache, flags));
        } else if (clazz.equals(SchoolModel.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_SchoolModelRealmProxy.copyOrUpdate(realm, (com_evlenia_android_features_properties_models_SchoolModelRealmProxy.SchoolModelColumnInfo) realm.getSchema().getColumnInfo(SchoolModel.class), (SchoolModel) obj, update, cache, flags));
        } else if (clazz.equals(PropertySettings.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_PropertySettingsRealmProxy.copyOrUpdate(realm, (com_evlenia_android_features_properties_models_PropertySettingsRealmProxy.PropertySettingsColumnInfo) realm.getSchema().getColumnInfo(PropertySettings.class), (PropertySettings) obj, update, cache, flags));
        } else if (clazz.equals(PropertyAsset.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_PropertyAssetRealmProxy.copyOrUpdate(realm, (com_evlenia_android_features_properties_models_PropertyAssetRealmProxy.PropertyAssetColumnInfo) realm.getSchema().getColumnInfo(PropertyAsset.class), (PropertyAsset) obj, update, cache, flags));
        } else if (clazz.equals(Property.class)) {
            // Property is one of the classes that hasPrimaryKeyImpl reports as keyed. What happens
            // to an existing row with the same key is left to its proxy; this method only forwards
            // the flag.
            return clazz.cast(com_evlenia_android_features_properties_models_PropertyRealmProxy.copyOrUpdate(realm, (com_evlenia_android_features_properties_models_PropertyRealmProxy.PropertyColumnInfo) realm.getSchema().getColumnInfo(Property.class), (Property) obj, update, cache, flags));
        } else if (clazz.equals(PivotModel.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_PivotModelRealmProxy.copyOrUpdate(realm, (com_evlenia_android_features_properties_models_PivotModelRealmProxy.PivotModelColumnInfo) realm.getSchema().getColumnInfo(PivotModel.class), (PivotModel) obj, update, cache, flags));
        } else if (clazz.equals(PropertyDocumentModel.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_config_PropertyDocumentModelRealmProxy.copyOrUpdate(realm, (com_evlenia_android_features_common_models_config_PropertyDocumentModelRealmProxy.PropertyDocumentModelColumnInfo) realm.getSchema().getColumnInfo(PropertyDocumentModel.class), (PropertyDocumentModel) obj, update, cache, flags));
        } else if (clazz.equals(UserModel.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_UserModelRealmProxy.copyOrUpdate(realm, (com_evlenia_android_features_common_models_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(UserModel.class), (UserModel) obj, update, cache, flags));
        } else if (clazz.equals(RealmStringIntegerMap.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_RealmStringIntegerMapRealmProxy.copyOrUpdate(realm, (com_evlenia_android_features_common_models_RealmStringIntegerMapRealmProxy.RealmStringIntegerMapColumnInfo) realm.getSchema().getColumnInfo(RealmStringIntegerMap.class), (RealmStringIntegerMap) obj, update, cache, flags));
        } else if (clazz.equals(com.evlenia.android.features.common.models.RealmString.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_RealmStringRealmProxy.copyOrUpdate(realm, (com_evlenia_android_features_common_models_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(com.evlenia.android.features.common.models.RealmString.class), (com.evlenia.android.features.common.models.RealmString) obj, update, cache, flags));
        } else if (clazz.equals(com.evlenia.android.features.common.models.RealmInteger.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_RealmIntegerRealmProxy.copyOrUpdate(realm, (com_evlenia_android_features_common_models_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(com.evlenia.android.features.common.models.RealmInteger.class), (com.evlenia.android.features.common.models.RealmInteger) obj, update, cache, flags));
        } else if (clazz.equals(RealmDouble.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_RealmDoubleRealmProxy.copyOrUpdate(realm, (com_evlenia_android_features_common_models_RealmDoubleRealmProxy.RealmDoubleColumnInfo) realm.getSchema().getColumnInfo(RealmDouble.class), (RealmDouble) obj, update, cache, flags));
        } else if (clazz.equals(PropertyQuestion.class)) {
            return clazz.cast(com_evlenia_android_features_agents_eoi_models_PropertyQuestionRealmProxy.copyOrUpdate(realm, (com_evlenia_android_features_agents_eoi_models_PropertyQuestionRealmProxy.PropertyQuestionColumnInfo) realm.getSchema().getColumnInfo(PropertyQuestion.class), (PropertyQuestion) obj, update, cache, flags));
        } else if (clazz.equals(PropertyLaunchModel.class)) {
            return clazz.cast(com_evlenia_android_features_agents_eoi_models_PropertyLaunchModelRealmProxy.copyOrUpdate(realm, (com_evlenia_android_features_agents_eoi_models_PropertyLaunchModelRealmProxy.PropertyLaunchModelColumnInfo) realm.getSchema().getColumnInfo(PropertyLaunchModel.class), (PropertyLaunchModel) obj, update, cache, flags));
        } else if (clazz.equals(AgentModel.class)) {
            return clazz.cast(com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy.copyOrUpdate(realm, (com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy.AgentModelColumnInfo) realm.getSchema().getColumnInfo(AgentModel.class), (AgentModel) obj, update, cache, flags));
        } else if (clazz.equals(com.evlenia.android.features.agents.agency.models.AgencyModel.class)) {
            return clazz.cast(com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.copyOrUpdate(realm, (com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.AgencyModelColumnInfo) realm.getSchema().getColumnInfo(com.evlenia.android.features.agents.agency.models.AgencyModel.class), (com.evlenia.android.features.agents.agency.models.AgencyModel) obj, update, cache, flags));
        } else if (clazz.equals(AgencyAsset.class)) {
            return clazz.cast(com_evlenia_android_features_agents_agency_models_AgencyAssetRealmProxy.copyOrUpdate(realm, (com_evlenia_android_features_agents_agency_models_AgencyAssetRealmProxy.AgencyAssetColumnInfo) realm.getSchema().getColumnInfo(AgencyAsset.class), (AgencyAsset) obj, update, cache, flags));
        } else {
            // No checkClass call guards this method, so any class outside the 29, including a
            // subclass of a model, reaches this throw.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through the proxy for its model class and returns the long that the
     * proxy's insert returns. The caller supplies the cache map and it is passed straight through,
     * so calls that share one map share whatever the proxy records in it.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>)
                ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The same class recovery as in copyOrUpdate picks the branch. The cast to the model type
        // succeeds both for an unmanaged model instance and for its proxy.
        if (clazz.equals(UserPropertyHistory.class)) {
            return com_evlenia_android_models_UserPropertyHistoryRealmProxy.insert(realm, (UserPropertyHistory) object, cache);
        } else if (clazz.equals(UserFavouriteProperties.class)) {
            return com_evlenia_android_models_UserFavouritePropertiesRealmProxy.insert(realm, (UserFavouriteProperties) object, cache);
        } else if (clazz.equals(UnitTypesNamesModel.class)) {
            return com_evlenia_android_models_UnitTypesNamesModelRealmProxy.insert(realm, (UnitTypesNamesModel) object, cache);
        } else if (clazz.equals(PropertySettingsModel.class)) {
            return com_evlenia_android_models_PropertySettingsModelRealmProxy.insert(realm, (PropertySettingsModel) object, cache);
        } else if (clazz.equals(PropertyDiscountsModel.class)) {
            return com_evlenia_android_models_PropertyDiscountsModelRealmProxy.insert(realm, (PropertyDiscountsModel) object, cache);
        } else if (clazz.equals(PropertyDiscountCodeModel.class)) {
            return com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.insert(realm, (PropertyDiscountCodeModel) object, cache);
        } else if (clazz.equals(PropertyDevelopers.class)) {
            return com_evlenia_android_models_PropertyDevelopersRealmProxy.insert(realm, (PropertyDevelopers) object, cache);
        } else if (clazz.equals(PropertyAccountsModel.class)) {
            return com_evlenia_android_models_PropertyAccountsModelRealmProxy.insert(realm, (PropertyAccountsModel) object, cache);
        } else if (clazz.equals(Pivot.class)) {
            return com_evlenia_android_models_PivotRealmProxy.insert(realm, (Pivot) object, cache);
        } else if (clazz.equals(MrtStation.class)) {
            return com_evlenia_android_models_MrtStationRealmProxy.insert(realm, (MrtStation) object, cache);
        } else if (clazz.equals(PropertyDroneImageModel.class)) {
            return com_evlenia_android_features_properties_models_details_PropertyDroneImageModelRealmProxy.insert(realm, (PropertyDroneImageModel) object, cache);
        } else if (clazz.equals(DeveloperProfileModel.class)) {
            return com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy.insert(realm, (DeveloperProfileModel) object, cache);
        } else if (clazz.equals(DeveloperModel.class)) {
            return com_evlenia_android_features_properties_models_details_DeveloperModelRealmProxy.insert(realm, (DeveloperModel) object, cache);
        } else if (clazz.equals(SchoolModel.class)) {
            return com_evlenia_android_features_properties_models_SchoolModelRealmProxy.insert(realm, (SchoolModel) object, cache);
        } else if (clazz.equals(PropertySettings.class)) {
            return com_evlenia_android_features_properties_models_PropertySettingsRealmProxy.insert(realm, (PropertySettings) object, cache);
        } else if (clazz.equals(PropertyAsset.class)) {
            return com_evlenia_android_features_properties_models_PropertyAssetRealmProxy.insert(realm, (PropertyAsset) object, cache);
        } else if (clazz.equals(Property.class)) {
            return com_evlenia_android_features_properties_models_PropertyRealmProxy.insert(realm, (Property) object, cache);
        } else if (clazz.equals(PivotModel.class)) {
            return com_evlenia_android_features_properties_models_PivotModelRealmProxy.insert(realm, (PivotModel) object, cache);
        } else if (clazz.equals(PropertyDocumentModel.class)) {
            return com_evlenia_android_features_common_models_config_PropertyDocumentModelRealmProxy.insert(realm, (PropertyDocumentModel) object, cache);
        } else if (clazz.equals(UserModel.class)) {
            return com_evlenia_android_features_common_models_UserModelRealmProxy.insert(realm, (UserModel) object, cache);
        } else if (clazz.equals(RealmStringIntegerMap.class)) {
            return com_evlenia_android_features_common_models_RealmStringIntegerMapRealmProxy.insert(realm, (RealmStringIntegerMap) object, cache);
        } else if (clazz.equals(com.evlenia.android.features.common.models.RealmString.class)) {
            return com_evlenia_android_features_common_models_RealmStringRealmProxy.insert(realm, (com.evlenia.android.features.common.models.RealmString) object, cache);
        } else if (clazz.equals(com.evlenia.android.features.common.models.RealmInteger.class)) {
            return com_evlenia_android_features_common_models_RealmIntegerRealmProxy.insert(realm, (com.evlenia.android.features.common.models.RealmInteger) object, cache);
        } else if (clazz.equals(RealmDouble.class)) {
            return com_evlenia_android_features_common_models_RealmDoubleRealmProxy.insert(realm, (RealmDouble) object, cache);
        } else if (clazz.equals(PropertyQuestion.class)) {
            return com_evlenia_android_features_agents_eoi_models_PropertyQuestionRealmProxy.insert(realm, (PropertyQuestion) object, cache);
        } else if (clazz.equals(PropertyLaunchModel.class)) {
            return com_evlenia_android_features_agents_eoi_models_PropertyLaunchModelRealmProxy.insert(realm, (PropertyLaunchModel) object, cache);
        } else if (clazz.equals(AgentModel.class)) {
            return com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy.insert(realm, (AgentModel) object, cache);
        } else if (clazz.equals(com.evlenia.android.features.agents.agency.models.AgencyModel.class)) {
            return com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.insert(realm, (com.evlenia.android.features.agents.agency.models.AgencyModel) object, cache);
        } else if (clazz.equals(AgencyAsset.class)) {
            return com_evlenia_android_features_agents_agency_models_AgencyAssetRealmProxy.insert(realm, (AgencyAsset) object, cache);
        } else {
            // An unmatched class throws before anything is inserted, since there is no default
            // insert path.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a collection by routing on the class of its first element. That element goes through
     * the single-object insert, and the rest of the iterator is then given to the same proxy's
     * iterator-based insert, with one cache map shared by both calls.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both stages: the next() below consumes the first element, so the
        // iterator-based insert later starts at the second. A null collection throws
        // NullPointerException here, before the map is built.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is created here, sized from objects.size(), and lives only for this call; the
        // first insert and the bulk insert both write to this one map.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no class is resolved, no proxy is called and no
        // exception is thrown.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>)
                    ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only the first element's class is examined, and later elements are not checked
            // against it here, so a collection must hold a single model class throughout. For [a,
            // b, c] of Property, a goes through the single insert here, and b and c go through the
            // iterator call below.
            if (clazz.equals(UserPropertyHistory.class)) {
                // The long returned for the first element is discarded; the collection form
                // returns nothing.
                com_evlenia_android_models_UserPropertyHistoryRealmProxy.insert(realm, (UserPropertyHistory) object, cache);
            } else if (clazz.equals(UserFavouriteProperties.class)) {
                com_evlenia_android_models_UserFavouritePropertiesRealmProxy.insert(realm, (UserFavouriteProperties) object, cache);
            } else if (clazz.equals(UnitTypesNamesModel.class)) {
                com_evlenia_android_models_UnitTypesNamesModelRealmProxy.insert(realm, (UnitTypesNamesModel) object, cache);
            } else if (clazz.equals(PropertySettingsModel.class)) {
                com_evlenia_android_models_PropertySettingsModelRealmProxy.insert(realm, (PropertySettingsModel) object, cache);
            } else if (clazz.equals(PropertyDiscountsModel.class)) {
                com_evlenia_android_models_PropertyDiscountsModelRealmProxy.insert(realm, (PropertyDiscountsModel) object, cache);
            } else if (clazz.equals(PropertyDiscountCodeModel.class)) {
                com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.insert(realm, (PropertyDiscountCodeModel) object, cache);
            } else if (clazz.equals(PropertyDevelopers.class)) {
                com_evlenia_android_models_PropertyDevelopersRealmProxy.insert(realm, (PropertyDevelopers) object, cache);
            } else if (clazz.equals(PropertyAccountsModel.class)) {
                com_evlenia_android_models_PropertyAccountsModelRealmProxy.insert(realm, (PropertyAccountsModel) object, cache);
            } else if (clazz.equals(Pivot.class)) {
                com_evlenia_android_models_PivotRealmProxy.insert(realm, (Pivot) object, cache);
            } else if (clazz.equals(MrtStation.class)) {
                com_evlenia_android_models_MrtStationRealmProxy.insert(realm, (MrtStation) object, cache);
            } else if (clazz.equals(PropertyDroneImageModel.class)) {
                com_evlenia_android_features_properties_models_details_PropertyDroneImageModelRealmProxy.insert(realm, (PropertyDroneImageModel) object, cache);
            } else if (clazz.equals(DeveloperProfileModel.class)) {
                com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy.insert(realm, (DeveloperProfileModel) object, cache);
            } else if (clazz.equals(DeveloperModel.class)) {
                com_evlenia_android_features_properties_models_details_DeveloperModelRealmProxy.insert(realm, (DeveloperModel) object, cache);
            } else if (clazz.equals(SchoolModel.class)) {
                com_evlenia_android_features_properties_models_SchoolModelRealmProxy.insert(realm, (SchoolModel) object, cache);
            } else if (clazz.equals(PropertySettings.class)) {
                com_evlenia_android_features_properties_models_PropertySettingsRealmProxy.insert(realm, (PropertySettings) object, cache);
            } else if (clazz.equals(PropertyAsset.class)) {
                com_evlenia_android_features_properties_models_PropertyAssetRealmProxy.insert(realm, (PropertyAsset) object, cache);
            } else if (clazz.equals(Property.class)) {
                com_evlenia_android_features_properties_models_PropertyRealmProxy.insert(realm, (Property) object, cache);
            } else if (clazz.equals(PivotModel.class)) {
                com_evlenia_android_features_properties_models_PivotModelRealmProxy.insert(realm, (PivotModel) object, cache);
            } else if (clazz.equals(PropertyDocumentModel.class)) {
                com_evlenia_android_features_common_models_config_PropertyDocumentModelRealmProxy.insert(realm, (PropertyDocumentModel) object, cache);
            } else if (clazz.equals(UserModel.class)) {
                com_evlenia_android_features_common_models_UserModelRealmProxy.insert(realm, (UserModel) object, cache);
            } else if (clazz.equals(RealmStringIntegerMap.class)) {
                com_evlenia_android_features_common_models_RealmStringIntegerMapRealmProxy.insert(realm, (RealmStringIntegerMap) object, cache);
            } else if (clazz.equals(com.evlenia.android.features.common.models.RealmString.class)) {
                com_evlenia_android_features_common_models_RealmStringRealmProxy.insert(realm, (com.evlenia.android.features.common.models.RealmString) object, cache);
            } else if (clazz.equals(com.evlenia.android.features.common.models.RealmInteger.class)) {
                com_evlenia_android_features_common_models_RealmIntegerRealmProxy.insert(realm, (com.evlenia.android.features.common.models.RealmInteger) object, cache);
            } else if (clazz.equals(RealmDouble.class)) {
                com_evlenia_android_features_common_models_RealmDoubleRealmProxy.insert(realm, (RealmDouble) object, cache);
            } else if (clazz.equals(PropertyQuestion.class)) {
                com_evlenia_android_features_agents_eoi_models_PropertyQuestionRealmProxy.insert(realm, (PropertyQuestion) object, cache);
            } else if (clazz.equals(PropertyLaunchModel.class)) {
                com_evlenia_android_features_agents_eoi_models_PropertyLaunchModelRealmProxy.insert(realm, (PropertyLaunchModel) object, cache);
            } else if (clazz.equals(AgentModel.class)) {
                com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy.insert(realm, (AgentModel) object, cache);
            } else if (clazz.equals(com.evlenia.android.features.agents.agency.models.AgencyModel.class)) {
                com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.insert(realm, (com.evlenia.android.features.agents.agency.models.AgencyModel) object, cache);
            } else if (clazz.equals(AgencyAsset.class)) {
                com_evlenia_android_features_agents_agency_models_AgencyAssetRealmProxy.insert(realm, (AgencyAsset) object, cache);
            }  else {
                // An unknown first class throws before the iterator is touched again, so nothing
                // from the collection is inserted.
                throw getMissingProxyClassException(clazz);
            }
            // With a single-element collection hasNext is false here, and the method ends after
            // the one insert.
            if (iterator.hasNext()) {
                if (clazz.equals(UserPropertyHistory.class)) {
                    // The iterator handed on is already past the first element, so the proxy
                    // receives only the remaining ones, along with the cache already holding what
                    // the first insert recorded.
                    com_evlenia_android_models_UserPropertyHistoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserFavouriteProperties.class)) {
                    com_evlenia_android_models_UserFavouritePropertiesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UnitTypesNamesModel.class)) {
                    com_evlenia_android_models_UnitTypesNamesModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PropertySettingsModel.class)) {
                    com_evlenia_android_models_PropertySettingsModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PropertyDiscountsModel.class)) {
                    com_evlenia_android_models_PropertyDiscountsModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PropertyDiscountCodeModel.class)) {
                    com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PropertyDevelopers.class)) {
                    com_evlenia_android_models_PropertyDevelopersRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PropertyAccountsModel.class)) {
                    com_evlenia_android_models_PropertyAccountsModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Pivot.class)) {
                    com_evlenia_android_models_PivotRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MrtStation.class)) {
                    com_evlenia_android_models_MrtStationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PropertyDroneImageModel.class)) {
                    com_evlenia_android_features_properties_models_details_PropertyDroneImageModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DeveloperProfileModel.class)) {
                    com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DeveloperModel.class)) {
                    com_evlenia_android_features_properties_models_details_DeveloperModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SchoolModel.class)) {
                    com_evlenia_android_features_properties_models_SchoolModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PropertySettings.class)) {
                    com_evlenia_android_features_properties_models_PropertySettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PropertyAsset.class)) {
                    com_evlenia_android_features_properties_models_PropertyAssetRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Property.class)) {
                    com_evlenia_android_features_properties_models_PropertyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PivotModel.class)) {
                    com_evlenia_android_features_properties_models_PivotModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PropertyDocumentModel.class)) {
                    com_evlenia_android_features_common_models_config_PropertyDocumentModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserModel.class)) {
                    com_evlenia_android_features_common_models_UserModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmStringIntegerMap.class)) {
                    com_evlenia_android_features_common_models_RealmStringIntegerMapRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evlenia.android.features.common.models.RealmString.class)) {
                    com_evlenia_android_features_common_models_RealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evlenia.android.features.common.models.RealmInteger.class)) {
                    com_evlenia_android_features_common_models_RealmIntegerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmDouble.class)) {
                    com_evlenia_android_features_common_models_RealmDoubleRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PropertyQuestion.class)) {
                    com_evlenia_android_features_agents_eoi_models_PropertyQuestionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PropertyLaunchModel.class)) {
                    com_evlenia_android_features_agents_eoi_models_PropertyLaunchModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AgentModel.class)) {
                    com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.evlenia.android.features.agents.agency.models.AgencyModel.class)) {
                    com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AgencyAsset.class)) {
                    com_evlenia_android_features_agents_agency_models_AgencyAssetRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * The single-object insertOrUpdate uses the same routing and cache handling as insert and
     * returns the proxy's long result unchanged.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The branch depends only on the recovered model class; the caller's cache map goes to the
        // proxy as is and is never replaced or cleared here.
        if (clazz.equals(UserPropertyHistory.class)) {
            return com_evlenia_android_models_UserPropertyHistoryRealmProxy.insertOrUpdate(realm, (UserPropertyHistory) obj, cache);
        } else if (clazz.equals(UserFavouriteProperties.class)) {
            return com_evlenia_android_models_UserFavouritePropertiesRealmProxy.insertOrUpdate(realm, (UserFavouriteProperties) obj, cache);
        } else if (clazz.equals(UnitTypesNamesModel.class)) {
            return com_evlenia_android_models_UnitTypesNamesModelRealmProxy.insertOrUpdate(realm, (UnitTypesNamesModel) obj, cache);
        } else if (clazz.equals(PropertySettingsModel.class)) {
            return com_evlenia_android_models_PropertySettingsModelRealmProxy.insertOrUpdate(realm, (PropertySettingsModel) obj, cache);
        } else if (clazz.equals(PropertyDiscountsModel.class)) {
            return com_evlenia_android_models_PropertyDiscountsModelRealmProxy.insertOrUpdate(realm, (PropertyDiscountsModel) obj, cache);
        } else if (clazz.equals(PropertyDiscountCodeModel.class)) {
            return com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.insertOrUpdate(realm, (PropertyDiscountCodeModel) obj, cache);
        } else if (clazz.equals(PropertyDevelopers.class)) {
            return com_evlenia_android_models_PropertyDevelopersRealmProxy.insertOrUpdate(realm, (PropertyDevelopers) obj, cache);
        } else if (clazz.equals(PropertyAccountsModel.class)) {
            return com_evlenia_android_models_PropertyAccountsModelRealmProxy.insertOrUpdate(realm, (PropertyAccountsModel) obj, cache);
        } else if (clazz.equals(Pivot.class)) {
            return com_evlenia_android_models_PivotRealmProxy.insertOrUpdate(realm, (Pivot) obj, cache);
        } else if (clazz.equals(MrtStation.class)) {
            return com_evlenia_android_models_MrtStationRealmProxy.insertOrUpdate(realm, (MrtStation) obj, cache);
        } else if (clazz.equals(PropertyDroneImageModel.class)) {
            return com_evlenia_android_features_properties_models_details_PropertyDroneImageModelRealmProxy.insertOrUpdate(realm, (PropertyDroneImageModel) obj, cache);
        } else if (clazz.equals(DeveloperProfileModel.class)) {
            return com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy.insertOrUpdate(realm, (DeveloperProfileModel) obj, cache);
        } else if (clazz.equals(DeveloperModel.class)) {
            return com_evlenia_android_features_properties_models_details_DeveloperModelRealmProxy.insertOrUpdate(realm, (DeveloperModel) obj, cache);
        } else if (clazz.equals(SchoolModel.class)) {
            return com_evlenia_android_features_properties_models_SchoolModelRealmProxy.insertOrUpdate(realm, (SchoolModel) obj, cache);
        } else if (clazz.equals(PropertySettings.class)) {
            return com_evlenia_android_features_properties_models_PropertySettingsRealmProxy.insertOrUpdate(realm, (PropertySettings) obj, cache);
        } else if (clazz.equals(PropertyAsset.class)) {
            return com_evlenia_android_features_properties_models_PropertyAssetRealmProxy.insertOrUpdate(realm, (PropertyAsset) obj, cache);
        } else if (clazz.equals(Property.class)) {
            return com_evlenia_android_features_properties_models_PropertyRealmProxy.insertOrUpdate(realm, (Property) obj, cache);
        } else if (clazz.equals(PivotModel.class)) {
            return com_evlenia_android_features_properties_models_PivotModelRealmProxy.insertOrUpdate(realm, (PivotModel) obj, cache);
        } else if (clazz.equals(PropertyDocumentModel.class)) {
            return com_evlenia_android_features_common_models_config_PropertyDocumentModelRealmProxy.insertOrUpdate(realm, (PropertyDocumentModel) obj, cache);
        } else if (clazz.equals(UserModel.class)) {
            return com_evlenia_android_features_common_models_UserModelRealmProxy.insertOrUpdate(realm, (UserModel) obj, cache);
        } else if (clazz.equals(RealmStringIntegerMap.class)) {
            return com_evlenia_android_features_common_models_RealmStringIntegerMapRealmProxy.insertOrUpdate(realm, (RealmStringIntegerMap) obj, cache);
        } else if (clazz.equals(com.evlenia.android.features.common.models.RealmString.class)) {
            return com_evlenia_android_features_common_models_RealmStringRealmProxy.insertOrUpdate(realm, (com.evlenia.android.features.common.models.RealmString) obj, cache);
        } else if (clazz.equals(com.evlenia.android.features.common.models.RealmInteger.class)) {
            return com_evlenia_android_features_common_models_RealmIntegerRealmProxy.insertOrUpdate(realm, (com.evlenia.android.features.common.models.RealmInteger) obj, cache);
        } else if (clazz.equals(RealmDouble.class)) {
            return com_evlenia_android_features_common_models_RealmDoubleRealmProxy.insertOrUpdate(realm, (RealmDouble) obj, cache);
        } else if (clazz.equals(PropertyQuestion.class)) {
            return com_evlenia_android_features_agents_eoi_models_PropertyQuestionRealmProxy.insertOrUpdate(realm, (PropertyQuestion) obj, cache);
        } else if (clazz.equals(PropertyLaunchModel.class)) {
            return com_evlenia_android_features_agents_eoi_models_PropertyLaunchModelRealmProxy.insertOrUpdate(realm, (PropertyLaunchModel) obj, cache);
        } else if (clazz.equals(AgentModel.class)) {
            return com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy.insertOrUpdate(realm, (AgentModel) obj, cache);
        } else if (clazz.equals(com.evlenia.android.features.agents.agency.models.AgencyModel.class)) {
            return com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.insertOrUpdate(realm, (com.evlenia.android.features.agents.agency.models.AgencyModel) obj, cache);
        } else if (clazz.equals(AgencyAsset.class)) {
            return com_evlenia_android_features_agents_agency_models_AgencyAssetRealmProxy.insertOrUpdate(realm, (AgencyAsset) obj, cache);
        } else {
            // As in insert, no checkClass guard runs; any class outside the 29 reaches this throw.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The collection form of insertOrUpdate, built like the collection insert: route on the first
     * element, send that element alone, then pass the partly consumed iterator and the same cache
     * to the proxy's iterator overload.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A new cache for each call, sized to the collection, so entries from one bulk call are
        // not visible to the next.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // Empty input returns without resolving a class or calling any proxy.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Example: for a list of two UserModel objects, the first goes through the single
            // insertOrUpdate here and the iterator call below receives the second.
            if (clazz.equals(UserPropertyHistory.class)) {
                com_evlenia_android_models_UserPropertyHistoryRealmProxy.insertOrUpdate(realm, (UserPropertyHistory) object, cache);
            } else if (clazz.equals(UserFavouriteProperties.class)) {
                com_evlenia_android_models_UserFavouritePropertiesRealmProxy.insertOrUpdate(realm, (UserFavouriteProperties) object, cache);
            } else if (clazz.equals(UnitTypesNamesModel.class)) {
                com_evlenia_android_models_UnitTypesNamesModelRealmProxy.insertOrUpdate(realm, (UnitTypesNamesModel) object, cache);
            } else if (clazz.equals(PropertySettingsModel.class)) {
                com_evlenia_android_models_PropertySettingsModelRealmProxy.insertOrUpdate(realm, (PropertySettingsModel) object, cache);
            } else if (clazz.equals(PropertyDiscountsModel.class)) {
                com_evlenia_android_models_PropertyDiscountsModelRealmProxy.insertOrUpdate(realm, (PropertyDiscountsModel) object, cache);
            } else if (clazz.equals(PropertyDiscountCodeModel.class)) {
                com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.insertOrUpdate(realm, (PropertyDiscountCodeModel) object, cache);
            } else if (clazz.equals(PropertyDevelopers.class)) {
                com_evlenia_android_models_PropertyDevelopersRealmProxy.insertOrUpdate(realm, (PropertyDevelopers) object, cache);
            } else if (clazz.equals(PropertyAccountsModel.class)) {
                com_evlenia_android_models_PropertyAccountsModelRealmProxy.insertOrUpdate(realm, (PropertyAccountsModel) object, cache);
            } else if (clazz.equals(Pivot.class)) {
                com_evlenia_android_models_PivotRealmProxy.insertOrUpdate(realm, (Pivot) object, cache);
            } else if (clazz.equals(MrtStation.class)) {
                com_evlenia_android_models_MrtStationRealmProxy.insertOrUpdate(realm, (MrtStation) object, cache);
            } else if (clazz.equals(PropertyDroneImageModel.class)) {
                com_evlenia_android_features_properties_models_details_PropertyDroneImageModelRealmProxy.insertOrUpdate(realm, (PropertyDroneImageModel) object, cache);
            } else if (clazz.equals(DeveloperProfileModel.class)) {
                com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy.insertOrUpdate(realm, (DeveloperProfileModel) object, cache);
            } else if (clazz.equals(DeveloperModel.class)) {
                com_evlenia_android_features_properties_models_details_DeveloperModelRealmProxy.insertOrUpdate(realm, (DeveloperModel) object, cache);
            } else if (clazz.equals(SchoolModel.class)) {
                com_evlenia_android_features_properties_models_SchoolModelRealmProxy.insertOrUpdate(realm, (SchoolModel) object, cache);
            } else if (clazz.equals(PropertySettings.class)) {
                com_evlenia_android_features_properties_models_PropertySettingsRealmProxy.insertOrUpdate(realm, (PropertySettings) object, cache);
            } else if (clazz.equals(PropertyAsset.class)) {
                com_evlenia_android_features_properties_models_PropertyAssetRealmProxy.insertOrUpdate(realm, (PropertyAsset) object, cache);
            } else if (clazz.equals(Property.class)) {
                com_evlenia_android_features_properties_models_PropertyRealmProxy.insertOrUpdate(realm, (Property) object, cache);
            } else if (clazz.equals(PivotModel.class)) {
                com_evlenia_android_features_properties_models_PivotModelRealmProxy.insertOrUpdate(realm, (PivotModel) object, cache);
            } else if (clazz.equals(PropertyDocumentModel.class)) {
                com_evlenia_android_features_common_models_config_PropertyDocumentModelRealmProxy.insertOrUpdate(realm, (PropertyDocumentModel) object, cache);
            } else if (clazz.equals(UserModel.class)) {
                com_evlenia_android_features_common_models_UserModelRealmProxy.insertOrUpdate(realm, (UserModel) object, cache);
            } else if (clazz.equals(RealmStringIntegerMap.class)) {
                com_evlenia_android_features_common_models_RealmStringIntegerMapRealmProxy.insertOrUpdate(realm, (RealmStringIntegerMap) object, cache);
            } else if (clazz.equals(com.evlenia.android.features.common.models.RealmString.class)) {
                com_evlenia_android_features_common_models_RealmStringRealmProxy.insertOrUpdate(realm, (com.evlenia.android.features.common.models.RealmString) object, cache);
            } else if (clazz.equals(com.evlenia.android.features.common.models.RealmInteger.class)) {
                com_evlenia_android_features_common_models_RealmIntegerRealmProxy.insertOrUpdate(realm, (com.evlenia.android.features.common.models.RealmInteger) object, cache);
            } else if (clazz.equals(RealmDouble.class)) {
                com_evlenia_android_features_common_models_RealmDoubleRealmProxy.insertOrUpdate(realm, (RealmDouble) object, cache);
            } else if (clazz.equals(PropertyQuestion.class)) {
                com_evlenia_android_features_agents_eoi_models_PropertyQuestionRealmProxy.insertOrUpdate(realm, (PropertyQuestion) object, cache);
            } else if (clazz.equals(PropertyLaunchModel.class)) {
                com_evlenia_android_features_agents_eoi_models_PropertyLaunchModelRealmProxy.insertOrUpdate(realm, (PropertyLaunchModel) object, cache);
            } else if (clazz.equals(AgentModel.class)) {
                com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy.insertOrUpdate(realm, (AgentModel) object, cache);
            } else if (clazz.equals(com.evlenia.android.features.agents.agency.models.AgencyModel.class)) {
                com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.insertOrUpdate(realm, (com.evlenia.android.features.agents.agency.models.AgencyModel) object, cache);
            } else if (clazz.equals(AgencyAsset.class)) {
                com_evlenia_android_features_agents_agency_models_AgencyAssetRealmProxy.insertOrUpdate(realm, (AgencyAsset) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped when the collection had one element, so a one-item list costs exactly one
            // proxy call.
            if (iterator.hasNext()) {
                if (clazz.equals(UserPropertyHistory.class)) {
                    // From here the proxy consumes the iterator; this method never looks at the
                    // elements it yields.
                    com_evlenia_android_models_UserPropertyHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserFavouriteProperties.class)) {
                    com_evlenia_android_models_UserFavouritePropertiesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UnitTypesNamesModel.class)) {
                    com_evlenia_android_models_UnitTypesNamesModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PropertySettingsModel.class)) {
                    com_evlenia_android_models_PropertySettingsModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PropertyDiscountsModel.class)) {
                    com_evlenia_android_models_PropertyDiscountsModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PropertyDiscountCodeModel.class)) {
                    com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PropertyDevelopers.class)) {
                    com_evlenia_android_models_PropertyDevelopersRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PropertyAccountsModel.class)) {
                    com_evlenia_android_models_PropertyAccountsModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Pivot.class)) {
                    com_evlenia_android_models_PivotRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MrtStation.class)) {
                    com_evlenia_android_models_MrtStationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PropertyDroneImageModel.class)) {
                    com_evlenia_android_features_properties_models_details_PropertyDroneImageModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DeveloperProfileModel.class)) {
                    com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DeveloperModel.class)) {
                    com_evlenia_android_features_properties_models_details_DeveloperModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SchoolModel.class)) {
                    com_evlenia_android_features_properties_models_SchoolModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PropertySettings.class)) {
                    com_evlenia_android_features_properties_models_PropertySettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PropertyAsset.class)) {
                    com_evlenia_android_features_properties_models_PropertyAssetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Property.class)) {
                    com_evlenia_android_features_properties_models_PropertyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PivotModel.class)) {
                    com_evlenia_android_features_properties_models_PivotModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PropertyDocumentModel.class)) {
                    com_evlenia_android_features_common_models_config_PropertyDocumentModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserModel.class)) {
                    com_evlenia_android_features_common_models_UserModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmStringIntegerMap.class)) {
                    com_evlenia_android_features_common_models_RealmStringIntegerMapRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evlenia.android.features.common.models.RealmString.class)) {
                    com_evlenia_android_features_common_models_RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evlenia.android.features.common.models.RealmInteger.class)) {
                    com_evlenia_android_features_common_models_RealmIntegerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmDouble.class)) {
                    com_evlenia_android_features_common_models_RealmDoubleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PropertyQuestion.class)) {
                    com_evlenia_android_features_agents_eoi_models_PropertyQuestionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PropertyLaunchModel.class)) {
                    com_evlenia_android_features_agents_eoi_models_PropertyLaunchModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AgentModel.class)) {
                    com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.evlenia.android.features.agents.agency.models.AgencyModel.class)) {
                    com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AgencyAsset.class)) {
                    com_evlenia_android_features_agents_agency_models_AgencyAssetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object of the requested class from a JSONObject by delegating to that
     * class's proxy. The update flag is forwarded as given, and a JSONException from the proxy
     * reaches the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Unlike copyOrUpdate, the class comes from the caller rather than from an object, so it
        // is guarded by checkClass and compared with equals. Passing a proxy class instead of the
        // model class ends at the getMissingProxyClassException throw.
        checkClass(clazz);

        // json is not examined here; whatever it contains, the branch depends on clazz alone.
        if (clazz.equals(UserPropertyHistory.class)) {
            return clazz.cast(com_evlenia_android_models_UserPropertyHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserFavouriteProperties.class)) {
            return clazz.cast(com_evlenia_android_models_UserFavouritePropertiesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UnitTypesNamesModel.class)) {
            return clazz.cast(com_evlenia_android_models_UnitTypesNamesModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PropertySettingsModel.class)) {
            return clazz.cast(com_evlenia_android_models_PropertySettingsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PropertyDiscountsModel.class)) {
            return clazz.cast(com_evlenia_android_models_PropertyDiscountsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PropertyDiscountCodeModel.class)) {
            return clazz.cast(com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PropertyDevelopers.class)) {
            return clazz.cast(com_evlenia_android_models_PropertyDevelopersRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PropertyAccountsModel.class)) {
            return clazz.cast(com_evlenia_android_models_PropertyAccountsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Pivot.class)) {
            return clazz.cast(com_evlenia_android_models_PivotRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MrtStation.class)) {
            return clazz.cast(com_evlenia_android_models_MrtStationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PropertyDroneImageModel.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_details_PropertyDroneImageModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeveloperProfileModel.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeveloperModel.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_details_DeveloperModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SchoolModel.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_SchoolModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PropertySettings.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_PropertySettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PropertyAsset.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_PropertyAssetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Property.class)) {
            // For Property, a keyed class according to hasPrimaryKeyImpl, the proxy receives the
            // same json and update flag that an unkeyed class would; any difference in handling
            // lies in the proxy.
            return clazz.cast(com_evlenia_android_features_properties_models_PropertyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PivotModel.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_PivotModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PropertyDocumentModel.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_config_PropertyDocumentModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserModel.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_UserModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmStringIntegerMap.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_RealmStringIntegerMapRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evlenia.android.features.common.models.RealmString.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evlenia.android.features.common.models.RealmInteger.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmDouble.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_RealmDoubleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PropertyQuestion.class)) {
            return clazz.cast(com_evlenia_android_features_agents_eoi_models_PropertyQuestionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PropertyLaunchModel.class)) {
            return clazz.cast(com_evlenia_android_features_agents_eoi_models_PropertyLaunchModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AgentModel.class)) {
            return clazz.cast(com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.evlenia.android.features.agents.agency.models.AgencyModel.class)) {
            return clazz.cast(com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AgencyAsset.class)) {
            return clazz.cast(com_evlenia_android_features_agents_agency_models_AgencyAssetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // An unknown class throws before json is handed to any proxy, so nothing is created or
            // changed on this path.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of the requested class from an android.util.JsonReader through the proxy.
     * An IOException from reading reaches the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The class check comes before dispatch, so an unsupported class is rejected before any
        // token is read from reader.
        checkClass(clazz);

        // The reader is passed at its current position. This method neither opens nor closes it,
        // so the caller owns the reader before and after the call.
        if (clazz.equals(UserPropertyHistory.class)) {
            return clazz.cast(com_evlenia_android_models_UserPropertyHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserFavouriteProperties.class)) {
            return clazz.cast(com_evlenia_android_models_UserFavouritePropertiesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UnitTypesNamesModel.class)) {
            return clazz.cast(com_evlenia_android_models_UnitTypesNamesModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PropertySettingsModel.class)) {
            return clazz.cast(com_evlenia_android_models_PropertySettingsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PropertyDiscountsModel.class)) {
            return clazz.cast(com_evlenia_android_models_PropertyDiscountsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PropertyDiscountCodeModel.class)) {
            return clazz.cast(com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PropertyDevelopers.class)) {
            return clazz.cast(com_evlenia_android_models_PropertyDevelopersRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PropertyAccountsModel.class)) {
            return clazz.cast(com_evlenia_android_models_PropertyAccountsModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Pivot.class)) {
            return clazz.cast(com_evlenia_android_models_PivotRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MrtStation.class)) {
            return clazz.cast(com_evlenia_android_models_MrtStationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PropertyDroneImageModel.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_details_PropertyDroneImageModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeveloperProfileModel.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeveloperModel.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_details_DeveloperModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SchoolModel.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_SchoolModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PropertySettings.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_PropertySettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PropertyAsset.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_PropertyAssetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Property.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_PropertyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PivotModel.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_PivotModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PropertyDocumentModel.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_config_PropertyDocumentModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserModel.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_UserModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmStringIntegerMap.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_RealmStringIntegerMapRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evlenia.android.features.common.models.RealmString.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evlenia.android.features.common.models.RealmInteger.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_RealmIntegerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmDouble.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_RealmDoubleRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PropertyQuestion.class)) {
            return clazz.cast(com_evlenia_android_features_agents_eoi_models_PropertyQuestionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PropertyLaunchModel.class)) {
            return clazz.cast(com_evlenia_android_features_agents_eoi_models_PropertyLaunchModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AgentModel.class)) {
            return clazz.cast(com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.evlenia.android.features.agents.agency.models.AgencyModel.class)) {
            return clazz.cast(com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AgencyAsset.class)) {
            return clazz.cast(com_evlenia_android_features_agents_agency_models_AgencyAssetRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Thrown without reading from reader, so its position is unchanged.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a detached copy of a managed object through the proxy of its model class. maxDepth and
     * the cache map are forwarded without change, and how deep the copy goes is decided by the
     * proxy.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Unlike copyOrUpdate, the superclass is taken without an instanceof check, so realmObject
        // must be a proxy instance. A plain model instance resolves to its parent class, which
        // matches a branch only if that parent is itself one of the listed models, and otherwise
        // reaches the final throw.
        if (clazz.equals(UserPropertyHistory.class)) {
            // The current depth passed to the proxy starts at 0 and maxDepth is forwarded
            // unchanged, so depth is counted from this top-level object; with maxDepth 2, for
            // example, the proxy starts at 0 of 2.
            return clazz.cast(com_evlenia_android_models_UserPropertyHistoryRealmProxy.createDetachedCopy((UserPropertyHistory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserFavouriteProperties.class)) {
            return clazz.cast(com_evlenia_android_models_UserFavouritePropertiesRealmProxy.createDetachedCopy((UserFavouriteProperties) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UnitTypesNamesModel.class)) {
            return clazz.cast(com_evlenia_android_models_UnitTypesNamesModelRealmProxy.createDetachedCopy((UnitTypesNamesModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PropertySettingsModel.class)) {
            return clazz.cast(com_evlenia_android_models_PropertySettingsModelRealmProxy.createDetachedCopy((PropertySettingsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PropertyDiscountsModel.class)) {
            return clazz.cast(com_evlenia_android_models_PropertyDiscountsModelRealmProxy.createDetachedCopy((PropertyDiscountsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PropertyDiscountCodeModel.class)) {
            return clazz.cast(com_evlenia_android_models_PropertyDiscountCodeModelRealmProxy.createDetachedCopy((PropertyDiscountCodeModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PropertyDevelopers.class)) {
            return clazz.cast(com_evlenia_android_models_PropertyDevelopersRealmProxy.createDetachedCopy((PropertyDevelopers) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PropertyAccountsModel.class)) {
            return clazz.cast(com_evlenia_android_models_PropertyAccountsModelRealmProxy.createDetachedCopy((PropertyAccountsModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Pivot.class)) {
            return clazz.cast(com_evlenia_android_models_PivotRealmProxy.createDetachedCopy((Pivot) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MrtStation.class)) {
            return clazz.cast(com_evlenia_android_models_MrtStationRealmProxy.createDetachedCopy((MrtStation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PropertyDroneImageModel.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_details_PropertyDroneImageModelRealmProxy.createDetachedCopy((PropertyDroneImageModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeveloperProfileModel.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_details_DeveloperProfileModelRealmProxy.createDetachedCopy((DeveloperProfileModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeveloperModel.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_details_DeveloperModelRealmProxy.createDetachedCopy((DeveloperModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SchoolModel.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_SchoolModelRealmProxy.createDetachedCopy((SchoolModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PropertySettings.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_PropertySettingsRealmProxy.createDetachedCopy((PropertySettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PropertyAsset.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_PropertyAssetRealmProxy.createDetachedCopy((PropertyAsset) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Property.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_PropertyRealmProxy.createDetachedCopy((Property) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PivotModel.class)) {
            return clazz.cast(com_evlenia_android_features_properties_models_PivotModelRealmProxy.createDetachedCopy((PivotModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PropertyDocumentModel.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_config_PropertyDocumentModelRealmProxy.createDetachedCopy((PropertyDocumentModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserModel.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_UserModelRealmProxy.createDetachedCopy((UserModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmStringIntegerMap.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_RealmStringIntegerMapRealmProxy.createDetachedCopy((RealmStringIntegerMap) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evlenia.android.features.common.models.RealmString.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_RealmStringRealmProxy.createDetachedCopy((com.evlenia.android.features.common.models.RealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evlenia.android.features.common.models.RealmInteger.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_RealmIntegerRealmProxy.createDetachedCopy((com.evlenia.android.features.common.models.RealmInteger) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmDouble.class)) {
            return clazz.cast(com_evlenia_android_features_common_models_RealmDoubleRealmProxy.createDetachedCopy((RealmDouble) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PropertyQuestion.class)) {
            return clazz.cast(com_evlenia_android_features_agents_eoi_models_PropertyQuestionRealmProxy.createDetachedCopy((PropertyQuestion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PropertyLaunchModel.class)) {
            return clazz.cast(com_evlenia_android_features_agents_eoi_models_PropertyLaunchModelRealmProxy.createDetachedCopy((PropertyLaunchModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AgentModel.class)) {
            return clazz.cast(com_evlenia_android_features_agents_agent_models_AgentModelRealmProxy.createDetachedCopy((AgentModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.evlenia.android.features.agents.agency.models.AgencyModel.class)) {
            return clazz.cast(com_evlenia_android_features_agents_agency_models_AgencyModelRealmProxy.createDetachedCopy((com.evlenia.android.features.agents.agency.models.AgencyModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AgencyAsset.class)) {
            return clazz.cast(com_evlenia_android_features_agents_agency_models_AgencyAssetRealmProxy.createDetachedCopy((AgencyAsset) realmObject, 0, maxDepth, cache));
        } else {
            // No checkClass guard runs in this method. An unlisted class reaches this throw, and a
            // null realmObject fails at getClass, both before any copy is made.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Tells whether a model class is embedded. Each of the 29 classes answers false, so this
     * schema has no embedded classes, and an unlisted class throws rather than defaulting to
     * false.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Comparison is by equals, so a proxy class is not recognised here even though
        // hasPrimaryKeyImpl accepts one; callers must pass the model class itself.
        if (clazz.equals(UserPropertyHistory.class)) {
            return false;
        } else if (clazz.equals(UserFavouriteProperties.class)) {
            return false;
        } else if (clazz.equals(UnitTypesNamesModel.class)) {
            return false;
        } else if (clazz.equals(PropertySettingsModel.class)) {
            return false;
        } else if (clazz.equals(PropertyDiscountsModel.class)) {
            return false;
        } else if (clazz.equals(PropertyDiscountCodeModel.class)) {
            return false;
        } else if (clazz.equals(PropertyDevelopers.class)) {
            return false;
        } else if (clazz.equals(PropertyAccountsModel.class)) {
            return false;
        } else if (clazz.equals(Pivot.class)) {
            return false;
        } else if (clazz.equals(MrtStation.class)) {
            return false;
        } else if (clazz.equals(PropertyDroneImageModel.class)) {
            return false;
        } else if (clazz.equals(DeveloperProfileModel.class)) {
            return false;
        } else if (clazz.equals(DeveloperModel.class)) {
            return false;
        } else if (clazz.equals(SchoolModel.class)) {
            return false;
        } else if (clazz.equals(PropertySettings.class)) {
            return false;
        } else if (clazz.equals(PropertyAsset.class)) {
            return false;
        } else if (clazz.equals(Property.class)) {
            return false;
        } else if (clazz.equals(PivotModel.class)) {
            return false;
        } else if (clazz.equals(PropertyDocumentModel.class)) {
            return false;
        } else if (clazz.equals(UserModel.class)) {
            return false;
        } else if (clazz.equals(RealmStringIntegerMap.class)) {
            return false;
        } else if (clazz.equals(com.evlenia.android.features.common.models.RealmString.class)) {
            return false;
        } else if (clazz.equals(com.evlenia.android.features.common.models.RealmInteger.class)) {
            return false;
        } else if (clazz.equals(RealmDouble.class)) {
            return false;
        } else if (clazz.equals(PropertyQuestion.class)) {
            return false;
        } else if (clazz.equals(PropertyLaunchModel.class)) {
            return false;
        } else if (clazz.equals(AgentModel.class)) {
            return false;
        } else if (clazz.equals(com.evlenia.android.features.agents.agency.models.AgencyModel.class)) {
            return false;
        } else if (clazz.equals(AgencyAsset.class)) {
            return false;
        } else {
            // This throw is the only case in which the method gives anything other than false.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Refuses every class. Because isEmbedded reports false for each listed class, each branch
     * throws getNotEmbeddedClassException, and any other class throws the
     * getMissingProxyClassException result. No path returns normally, and realm, unmanagedSource,
     * cache and flags are never read.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E managedTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because managedTarget is
        // generated by RealmProxy and extends the original type
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedTarget.getClass().getSuperclass();

        // The class comes from managedTarget's superclass without an instanceof check, so
        // managedTarget must be a proxy for its model to be identified. A null managedTarget
        // throws NullPointerException before this chain is reached.
        if (clazz.equals(UserPropertyHistory.class)) {
            // This exception is built from the model's fully qualified name given as a string
            // literal, while the getMissingProxyClassException result below is built from the
            // Class object.
            throw getNotEmbeddedClassException("com.evlenia.android.models.UserPropertyHistory");
        } else if (clazz.equals(UserFavouriteProperties.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.models.UserFavouriteProperties");
        } else if (clazz.equals(UnitTypesNamesModel.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.models.UnitTypesNamesModel");
        } else if (clazz.equals(PropertySettingsModel.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.models.PropertySettingsModel");
        } else if (clazz.equals(PropertyDiscountsModel.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.models.PropertyDiscountsModel");
        } else if (clazz.equals(PropertyDiscountCodeModel.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.models.PropertyDiscountCodeModel");
        } else if (clazz.equals(PropertyDevelopers.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.models.PropertyDevelopers");
        } else if (clazz.equals(PropertyAccountsModel.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.models.PropertyAccountsModel");
        } else if (clazz.equals(Pivot.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.models.Pivot");
        } else if (clazz.equals(MrtStation.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.models.MrtStation");
        } else if (clazz.equals(PropertyDroneImageModel.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.features.properties.models.details.PropertyDroneImageModel");
        } else if (clazz.equals(DeveloperProfileModel.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.features.properties.models.details.DeveloperProfileModel");
        } else if (clazz.equals(DeveloperModel.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.features.properties.models.details.DeveloperModel");
        } else if (clazz.equals(SchoolModel.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.features.properties.models.SchoolModel");
        } else if (clazz.equals(PropertySettings.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.features.properties.models.PropertySettings");
        } else if (clazz.equals(PropertyAsset.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.features.properties.models.PropertyAsset");
        } else if (clazz.equals(Property.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.features.properties.models.Property");
        } else if (clazz.equals(PivotModel.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.features.properties.models.PivotModel");
        } else if (clazz.equals(PropertyDocumentModel.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.features.common.models.config.PropertyDocumentModel");
        } else if (clazz.equals(UserModel.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.features.common.models.UserModel");
        } else if (clazz.equals(RealmStringIntegerMap.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.features.common.models.RealmStringIntegerMap");
        } else if (clazz.equals(com.evlenia.android.features.common.models.RealmString.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.features.common.models.RealmString");
        } else if (clazz.equals(com.evlenia.android.features.common.models.RealmInteger.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.features.common.models.RealmInteger");
        } else if (clazz.equals(RealmDouble.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.features.common.models.RealmDouble");
        } else if (clazz.equals(PropertyQuestion.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.features.agents.eoi.models.PropertyQuestion");
        } else if (clazz.equals(PropertyLaunchModel.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel");
        } else if (clazz.equals(AgentModel.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.features.agents.agent.models.AgentModel");
        } else if (clazz.equals(com.evlenia.android.features.agents.agency.models.AgencyModel.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.features.agents.agency.models.AgencyModel");
        } else if (clazz.equals(AgencyAsset.class)) {
            throw getNotEmbeddedClassException("com.evlenia.android.features.agents.agency.models.AgencyAsset");
        } else {
            // Reached when managedTarget's superclass is not a listed model, for example when
            // managedTarget is an unmanaged model instance whose parent class is not itself one of
            // the models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true without consulting any state, so the answer is the same for every
     * instance and every call.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
