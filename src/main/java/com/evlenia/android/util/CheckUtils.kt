/*
 * Gates adding and removing favourite properties and units behind a login check. Each public
 * method first calls checkAndShowSigningDialog, which answers true at once for a logged-in user,
 * true after a successful sign-in dialog, and false when the dialog fails. Only on true does a
 * method call the matching RetrofitManager endpoint. On server success it mirrors the change into
 * ApplicationState and then forwards the result to the caller's callback. Server failures are
 * passed on unchanged, while a false sign-in answer ends the flow with no callback to the caller
 * at all.
 */
package com.evlenia.android.util

import android.content.Context
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.portfolio.models.SaleUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.signin.views.SignInDialog
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.managers.RetrofitManager
import com.wg.helperlibrary.interfaces.IApiCallback
import com.wg.helperlibrary.interfaces.IResponseCallback

object CheckUtils {

    @JvmStatic
    fun checkLoginAndAddPropertyToFavorite(context: Context?, propertyId: Int, iApiCallback: IApiCallback?) {

        checkAndShowSigningDialog(context, object : IResponseCallback {
            override fun onResponse(obj: Any?) {
                // The cast is safe here because checkAndShowSigningDialog only ever passes true or
                // false; on false the request is never sent.
                if (obj as Boolean) {
                    RetrofitManager.getInstance()!!.addPropertyToFavourite(propertyId, object : IApiCallback {
                        override fun onSuccess(obj: Any?) {
                            // With a null iApiCallback the server request still goes out, but
                            // ApplicationState is not updated, so the local favourites stay
                            // unchanged.
                            if (iApiCallback != null) {
                                // The stored Property carries only the id, so other code reading
                                // the local favourites sees no further fields for this entry.
                                val property = Property()
                                property.setId(propertyId)
                                ApplicationState.getInstance().addFavouriteProperty(property)
                                iApiCallback.onSuccess(obj)
                            }
                        }

                        override fun onFail(obj: Any?) {
                            if (iApiCallback != null) iApiCallback.onFail(obj)
                        }
                    })
                }
            }
        })
    }

    @JvmStatic
    fun checkLoginAndRemovePropertyFromFavorite(context: Context?, propertyId: Int, iApiCallback: IApiCallback?) {
        checkAndShowSigningDialog(context, object : IResponseCallback {
            override fun onResponse(obj: Any?) {
                if (obj as Boolean) {
                    RetrofitManager.getInstance()!!.removePropertyFromFavourite(propertyId, object : IApiCallback {
                        override fun onSuccess(obj: Any?) {
                            if (iApiCallback != null) {
                                // Local removal is keyed by id alone, matching the id sent to the
                                // server.
                                ApplicationState.getInstance().deleteFavouriteProperty(propertyId)
                                iApiCallback.onSuccess(obj)
                            }
                        }

                        override fun onFail(obj: Any?) {
                            if (iApiCallback != null) iApiCallback.onFail(obj)
                        }
                    })
                }
            }
        })
    }

    fun checkLoginAndAddUnitToFavorite(context: Context?, unitId: Int, iApiCallback: IApiCallback?) {
        checkAndShowSigningDialog(context, object : IResponseCallback {
            override fun onResponse(obj: Any?) {
                if (obj as Boolean) {
                    RetrofitManager.getInstance()!!.addPropertyUnitToFavourite(unitId, object : IApiCallback {
                        override fun onSuccess(obj: Any?) {
                            if (iApiCallback != null) {
                                val saleUnitModel = SaleUnitModel()
                                saleUnitModel.id = unitId
                                ApplicationState.getInstance().addFavouriteUnit(saleUnitModel)
                                iApiCallback.onSuccess(obj)
                            }
                        }

                        override fun onFail(obj: Any?) {
                            if (iApiCallback != null) iApiCallback.onFail(obj)
                        }
                    })
                }
            }
        })
    }


    @JvmStatic
    fun checkLoginAndAddUnitToFavorite(
        context: Context?,
        unit: PropertyUnitModel,
        iApiCallback: IApiCallback?
    ) {
        checkAndShowSigningDialog(context, object :
            IResponseCallback {
            override fun onResponse(obj: Any?) {
                if (obj as Boolean) {
                    RetrofitManager.getInstance()!!.addPropertyUnitToFavourite(unit.id,
                        object :
                            IApiCallback {
                            override fun onSuccess(obj: Any?) {
                                if (iApiCallback != null) {
                                    // The model is built from the full unit so the local favourite
                                    // keeps its details. The id is then set explicitly to unit.id,
                                    // the same value sent to the server.
                                    val saleUnitModel = SaleUnitModel(unit)
                                    saleUnitModel.id = unit.id
                                    ApplicationState.getInstance().addFavouriteUnit(saleUnitModel)
                                    iApiCallback.onSuccess(obj)
                                }
                            }

                            override fun onFail(obj: Any?) {
                                // As in the other methods, failure only reaches the caller when a
                                // callback was given; success with a null callback also skips the
                                // local update.
                                iApiCallback?.onFail(obj)
                            }
                        })
                }
            }
        })
    }


    @JvmStatic
    fun checkLoginAndRemoveUnitFromFavorite(context: Context?, unitId: Int, iApiCallback: IApiCallback?) {
        checkAndShowSigningDialog(context, object : IResponseCallback {
            override fun onResponse(obj: Any?) {
                if (obj as Boolean) {
                    RetrofitManager.getInstance()!!.removePropertyUnitFromFavourite(unitId, object : IApiCallback {
                        override fun onSuccess(obj: Any?) {
                            if (iApiCallback != null) {
                                // The local entry is deleted only after the server confirms, so a
                                // failed request leaves ApplicationState as it was.
                                ApplicationState.getInstance().deleteFavouriteUnit(unitId)
                                iApiCallback.onSuccess(obj)
                            }
                        }

                        override fun onFail(obj: Any?) {
                            if (iApiCallback != null) iApiCallback.onFail(obj)
                        }
                    })
                }
            }
        })
    }


    // Reports true right away when logged in; otherwise shows the sign-in dialog and reports its outcome.
    fun checkAndShowSigningDialog(context: Context?, iApiCallback: IResponseCallback?) {
        // A LoginManager instance must exist, or the !! throws. When the user is logged in, the
        // response is delivered synchronously, before this method returns.
        if (LoginManager.getInstance()!!.isLoggedIn()) {
            iApiCallback?.onResponse(true)
            return
        }
        // The context is only dereferenced on this path, so a null context is tolerated for
        // logged-in users but throws here when no one is logged in.
        val signInDialog = SignInDialog(context!!, object : IApiCallback {
            override fun onSuccess(obj: Any?) {
                iApiCallback?.onResponse(true)
            }

            override fun onFail(obj: Any?) {
                iApiCallback?.onResponse(false)
            }
        })
        // The outcome arrives later through the dialog's callback, so in this case the caller's
        // onResponse runs after this method has returned.
        signInDialog.show()
    }

}
