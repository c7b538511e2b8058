/*
 * Shows user accounts as a grid of cells and makes sure the signed-in user's account is in the
 * list. If that account is missing, it is inserted at the front, both when the adapter is built
 * and on every updateDataList call. onBindViewHolderItem reads mModelList by position and passes
 * each model to the view holder for its label, icon and colour. Only the signed-in user's cell
 * forwards taps to the weakly held listener.
 */
package com.evlenia.android.features.dms.developersettings.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.common.models.UserModel
import com.evlenia.android.features.common.views.LoadMoreRecyclerAdapter
import com.evlenia.android.managers.LoginManager
import com.evlenia.android.util.LogUtil
import com.wg.helperlibrary.interfaces.IClickListeners

import java.lang.ref.WeakReference
import java.util.ArrayList

class DeveloperSettingsAdminAccountsGridAdapter(
    private var mModelList: List<UserModel>,
    listner: IClickListeners?
) : LoadMoreRecyclerAdapter<DeveloperSettingsAdminAccountsGridAdapter.DeveloperSettingsAdminAccountsViewHolder>() {

    /**
     * Holding the listener weakly keeps the adapter from keeping it alive; once it is collected,
     * taps are silently dropped.
     */
    private val ListItemListenerWR : WeakReference<IClickListeners?> = WeakReference(listner)

    init {
        addCurrentUserModel()
    }

    override fun onCreateViewHolderItem(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_developer_admin_account_item, viewGroup, false)
        return DeveloperSettingsAdminAccountsViewHolder(view)
    }

    override fun onBindViewHolderItem(
        viewHolder: DeveloperSettingsAdminAccountsViewHolder?,
        position: Int
    ) {
        // The position indexes mModelList directly, so an inserted signed-in user occupies
        // position 0 and shifts every other entry by one.
        val model = mModelList[position]

        val ctx: Context = viewHolder!!.itemView.context
        viewHolder.onBind(ctx, model)

        LogUtil.i("DeveloperSettingsAdminAccountsGridAdapter User model",model.toString())
        // Other cells get their listener cleared and clickability turned off, because a recycled
        // view may still carry the listener from an earlier bind of the signed-in cell.
        if (LoginManager.getInstance()!!.userModel!!.id == model.id) {
            viewHolder.itemView.setOnClickListener {
                if (ListItemListenerWR.get() != null) {
                    ListItemListenerWR.get()!!.onItemClicked(viewHolder.itemView, model.id, model)
                }
            }
        } else {
            viewHolder.itemView.setOnClickListener(null)
            viewHolder.itemView.isClickable = false
        }
    }

    override fun getItemViewTypeId(position: Int): Int {
        return 0
    }

    override fun getData(): List<UserModel> {
        return mModelList
    }

    /**
     * Ids are compared across the whole list, and an account that is already present keeps its
     * place. Example: for [A, B] with C signed in, the list becomes [C, A, B]; for [A, C] it stays
     * as is, with C second.
     */
    private fun addCurrentUserModel(){
        if (mModelList ==null)
            mModelList  = ArrayList()

        var isContain = false
        for (model in mModelList){
            if(model.id==LoginManager.getInstance()!!.userModel!!.id)
                isContain = true
        }

        // The signed-in user is always shown first
        if (!isContain)
            (mModelList as MutableList<UserModel>).add(0,LoginManager.getInstance()!!.userModel!!)
    }

    /**
     * Insertion runs before notifyDataSetChanged so the refreshed item count includes the added
     * entry.
     */
    fun updateDataList(list: List<UserModel>) {
        mModelList = list
        addCurrentUserModel()
        notifyDataSetChanged()
    }

    inner class DeveloperSettingsAdminAccountsViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        private var ctx: Context? = null
        private var mData: UserModel? = null

        /**
         * The item layout's root must be a DevSettingBox, or this cast throws when the holder is
         * created.
         */
        val vMyAccount = view as DevSettingBox

        fun onBind(context: Context?, data: UserModel) {
            this.ctx = context
            // The signed-in cell shows the uppercased my_profile string in app_blue_color; every
            // other cell shows the uppercased display name in grey3, which must be non-null.
            if (LoginManager.getInstance()!!.userModel!!.id == data.id) {
                vMyAccount.setValues(ctx!!.getString(R.string.my_profile).uppercase(), R.drawable.developer_main_admin, R.color.app_blue_color)
            }else
                vMyAccount.setValues(data.displayName!!.uppercase(), R.drawable.developer_profile_admins,R.color.grey3)
            this.mData = data
        }
    }
}
