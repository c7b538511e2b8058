/*
 * Maps property_documents to documents; Gson fills the field directly, while the protected setter
 * keeps outside code from writing it.
 */
package com.evlenia.android.api.responses

import com.google.gson.annotations.SerializedName
import com.evlenia.android.features.common.models.config.PropertyDocumentModel

class GetPropertyDocumentsModel {

    @SerializedName("property_documents")
    var documents:List<PropertyDocumentModel>?= null
        protected set

}
