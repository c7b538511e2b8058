/*
 * Shows a developer's user invites as a list whose first row is a header with a sent-invites
 * button, followed by one row per invite. getItemCount and getItemViewType fix the layout
 * together: position 0 maps to the header type and every later position to the invite type.
 * onBindViewHolder subtracts one from the position to index the invite list. The click listener is
 * held only through a weak reference, and the data can be swapped with update, which rebinds every
 * row.
 */
package com.evlenia.android.features.dms.developersettings.views

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.dms.developersettings.model.DeveloperUserInviteData
import com.evlenia.android.features.dms.developersettings.model.DeveloperUserInvites
import com.evlenia.android.util.AppEnvironment
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IClickListeners
import com.wg.helperlibrary.views.AnyTextView
import java.lang.ref.WeakReference

class DeveloperViewInvitesAdapter(private var developerUserInviteData: DeveloperUserInviteData?,
                                  listeners: IClickListeners) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Number of rows added on top of the invites; the header is that one extra row.
     */
    val EXTRA_SEGMENT = 1
    /**
     * View type returned for every position after the first.
     */
    val INVITES_LIST = 1
    /**
     * View type of position 0; it can only be changed from inside the adapter.
     */
    var HEADER = 0
        private set

    /**
     * Held weakly, so the adapter does not keep the listener alive; get() returns null once the
     * listener has been collected.
     */
    private val mOnClickListenerWR: WeakReference<IClickListeners> = WeakReference(listeners)


    /**
     * Replaces the whole data set and asks the list to rebind all rows, since no finer-grained
     * change notifications are sent.
     */
    fun update(data: DeveloperUserInviteData?) {
        developerUserInviteData = data
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var viewHolder: RecyclerView.ViewHolder? = null

        // The view type decides which layout is inflated and which holder wraps it.
        if (viewType == HEADER) {

            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_user_invites_header,
                    viewGroup, false)
            viewHolder = HeaderViewHolder(v)

        } else if (viewType == INVITES_LIST) {

            val v = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_user_invite_list_item,
                    viewGroup, false)

            viewHolder = UserInviteViewHolder(v)

        }
        return viewHolder!!
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {

        val viewType = getItemViewType(i)

        if (viewType == HEADER) {

            val holder = viewHolder as HeaderViewHolder
            holder.onBind()

        } else if (viewType == INVITES_LIST) {

            // position 0 is taken by the header
            val ii = i - 1
            val holder = viewHolder as UserInviteViewHolder

            // Invite rows are bound only when data exists and its list is non-empty.
            if (developerUserInviteData != null && developerUserInviteData!!.userInvites!!.isNotEmpty()) {

                // With 3 invites, position 2 gives ii = 1, which is the second invite.
                holder.onBind(developerUserInviteData!!.userInvites!![ii])

            }

        }
    }


    override fun getItemViewType(position: Int): Int {

        if (position == 0) {

            return HEADER

        }

        return INVITES_LIST

    }


    override fun getItemCount(): Int {

        // Starts at one for the header, so null data or an empty list yields a single header row,
        // and 3 invites give 4 rows.
        var size = EXTRA_SEGMENT

        if (developerUserInviteData != null && developerUserInviteData!!.userInvites!!.isNotEmpty()) {

            size += developerUserInviteData!!.userInvites!!.size
        }
        return size
    }



    inner class HeaderViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private val bSentInvites: Button

        init {

            bSentInvites = view.findViewById(R.id.bSentInvites)

        }

        fun onBind() {
            // A header click reports no item and position 0 to the listener.
            bSentInvites.setOnClickListener { mOnClickListenerWR.get()!!.onItemClicked(null, 0, null) }
        }
    }


    inner class UserInviteViewHolder(var view: View) : RecyclerView.ViewHolder(view) {

        private val tvId: AnyTextView = view.findViewById(R.id.tvId)
        private val tvEmail: AnyTextView = view.findViewById(R.id.tvEmail)
        private val tvType: AnyTextView = view.findViewById(R.id.tvType)
        private val bCopyLink: Button = view.findViewById(R.id.bCopyLink)
        private val tvDate: AnyTextView = view.findViewById(R.id.tvDate)


        fun onBind(invite: DeveloperUserInvites?) {

            var value: String? = invite!!.id.toString()
            // Id, email and date are written only when non-empty and are otherwise left as they
            // are; only the type is cleared when empty.
            if (!TextUtils.isEmpty(value)) tvId.text = value
            value = invite.email
            if (!TextUtils.isEmpty(value)) tvEmail.text = value
            // The type label comes from a role-id lookup on the whole invite data, not from the
            // invite itself.
            value = developerUserInviteData!!.getUserTypeFromRoleId(invite.roleId)
            if (!TextUtils.isEmpty(value)) tvType.text = value
            else tvType.text = ""
            value = invite.createdAt
            // Shown as the localized date label, a colon and the raw created-at string.
            if (!TextUtils.isEmpty(value)) tvDate.text = view.resources
                    .getString(R.string.text_date) + ": " + value

            bCopyLink.setOnClickListener {
                // The registration link is the environment's base URL plus a register path, with
                // the invite's code as the invite_code query parameter.
                val link = AppEnvironment.SS_URL + "register?invite_code=" + invite.code
                Util.copyToClipBoard(view.context, link)
            }
        }
    }

}
