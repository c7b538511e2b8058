/*
 * Builds the invite form as one list. Position 0 is a header with name and email fields, positions
 * 1 to n hold one switch row per role, and the last position is the send button. Every row writes
 * into shared adapter fields (mEmail, mDisplayName, mSelectedRole), so the send row can check them
 * and hand a map keyed invite_display_name, invite_email and invite_allowed_role to the listener.
 * Picking a role rebinds every row, so only the matching switch stays checked. The listener is
 * held weakly, so the caller must keep its own reference.
 */
package com.evlenia.android.features.dms.developersettings.views

import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.dms.developersettings.model.DeveloperRole
import com.evlenia.android.util.ExtensionMethods
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IClickListeners
import com.wg.helperlibrary.views.AnyEditTextView
import com.wg.helperlibrary.views.AnyTextView
import java.lang.ref.WeakReference
import java.util.HashMap

class DeveloperSendInvitesAdapter(
    private var developerRoles: List<DeveloperRole>?,
    listener: IClickListeners
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Serves both as the header's view type and as its position, because getItemViewType compares
     * position 0 against it.
     */
    var HEADER: Int = 0
        private set
    private var mSelectedRole: DeveloperRole? = null

    /**
     * Counts the header and send rows: 3 roles give 2 + 3 = 5 items.
     */
    val EXTRA_SEGMENT  = 2
    val ALLOWED_ROLES = 1
    val SEND_BUTTON: Int = 3
    private var mEmail: String = ""
    private var mDisplayName: String = ""
    private val mOnClickListenerWR: WeakReference<IClickListeners>

    init {
        mOnClickListenerWR = WeakReference(listener)
    }

    /**
     * Replaces only the list; typed text and the selected role are kept, and the chosen role stays
     * checked if a new role has the same id.
     */
    fun update(developerRoles: List<DeveloperRole>?) {
        this.developerRoles = developerRoles
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == HEADER) {
            val view: View = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.layout_send_invite_header, viewGroup, false)
            viewHolder = HeaderViewHolder(view)
        } else if (viewType == ALLOWED_ROLES) {
            val view: View = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.layout_send_invite_allowed_role, viewGroup, false)
            viewHolder = AllowedRoleViewHolder(view)
        } else if (viewType == SEND_BUTTON) {
            val view: View = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.layout_send_invite_send_button, viewGroup, false)
            viewHolder = SendButtonViewHolder(view)
        }
        // A view type other than the three would leave viewHolder null and throw here, but
        // getItemViewType returns only those three.
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type: Int = getItemViewType(position)
        if (type == HEADER) {
            val headerViewHolder = holder as HeaderViewHolder
            headerViewHolder.onBind()
        } else if (type == ALLOWED_ROLES) {
            val allowedRoleViewHolder = holder as AllowedRoleViewHolder
            // Roles start right after the header row
            val role: DeveloperRole = developerRoles!![position - 1]
            allowedRoleViewHolder.onBind(role)
        } else if (type == SEND_BUTTON) {
            val sendButtonViewHolder = holder as SendButtonViewHolder
            sendButtonViewHolder.onBind()
        }
    }

    /**
     * With 3 roles, position 0 is the header, positions 1 to 3 are roles and position 4 is the
     * send button; a null role list throws.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == HEADER) {
            return HEADER
        } else if (position > HEADER && position <= developerRoles!!.size) {
            return ALLOWED_ROLES
        } else {
            return SEND_BUTTON
        }
    }

    override fun getItemCount(): Int {
        return EXTRA_SEGMENT + developerRoles!!.size
    }

    inner class HeaderViewHolder(var view: View) :
        RecyclerView.ViewHolder(view) {
        private val etName: AnyEditTextView
        private val etEmail: AnyEditTextView
        private var emailWatcher: TextWatcher? = null
        private var nameWatcher: TextWatcher? = null

        init {
            etName = view.findViewById(R.id.etName)
            etEmail = view.findViewById(R.id.etEmail)
        }

        fun onBind() {
            // The header binds again when the list refreshes after a role is picked, so the
            // watchers from an earlier bind are removed before new ones are added.
            emailWatcher?.let { etEmail.removeTextChangedListener(it) }
            nameWatcher?.let { etName.removeTextChangedListener(it) }
            emailWatcher = object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Copies the whole text on each change, so mEmail always mirrors the field.
                    mEmail = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {}
            }
            etEmail.addTextChangedListener(emailWatcher)
            nameWatcher = object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Likewise keeps mDisplayName equal to the full name field.
                    mDisplayName = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {}
            }
            etName.addTextChangedListener(nameWatcher)
        }
    }

    inner class AllowedRoleViewHolder(var view: View) :
        RecyclerView.ViewHolder(view) {
        private val tvRoleDescription: AnyTextView = view.findViewById(R.id.tvRoleDescription)
        private val sAllowedRole: SwitchCompat

        fun onBind(role: DeveloperRole) {
            tvRoleDescription.setText(role.description)
            // Cleared first so that setting isChecked below for a recycled row does not fire the
            // previous row's listener and change the selection.
            sAllowedRole.setOnCheckedChangeListener(null)
            if (null != mSelectedRole) {
                sAllowedRole.isChecked = mSelectedRole!!.id == role.id
            } else {
                sAllowedRole.isChecked = false
            }
            // Fires on both check and uncheck, so switching off the selected role still leaves it
            // selected; after the first pick a role is always set.
            sAllowedRole.setOnCheckedChangeListener { buttonView, isChecked ->
                mSelectedRole = role
                // Posted so the full refresh runs after this callback returns, not while the
                // RecyclerView may be binding or laying out.
                Handler().post {
                    notifyDataSetChanged()
                }
            }
        }

        init {
            sAllowedRole = view.findViewById(R.id.sAllowedRole)
        }
    }

    inner class SendButtonViewHolder(var view: View) :
        RecyclerView.ViewHolder(view) {
        private val bSendInvite: Button = view.findViewById(R.id.bSendInvite)

        fun onBind() {
            // Checks run in order (name, email present, email format, role); the first failure
            // shows a toast and stops the send.
            bSendInvite.setOnClickListener(View.OnClickListener {
                if (TextUtils.isEmpty(mDisplayName)) {
                    Util.showToast(view.context.getString(R.string.enter_name))
                    return@OnClickListener
                }
                if (TextUtils.isEmpty(mEmail)) {
                    Util.showToast(view.context.getString(R.string.enter_email))
                    return@OnClickListener
                }
                if (!ExtensionMethods.isValidEmail(mEmail)) {
                    Util.showToast(view.context.getString(R.string.please_enter_valid_email_address))
                    return@OnClickListener
                }
                if (null == mSelectedRole) {
                    Util.showToast(view.context.getString(R.string.select_role))
                    return@OnClickListener
                }
                val data: MutableMap<String, Any?> = HashMap()
                data["invite_display_name"] = mDisplayName
                data["invite_email"] = mEmail
                // The role's name is sent, while rows match the selection by id.
                data["invite_allowed_role"] = mSelectedRole!!.name
                // get() returns null once the listener has been garbage-collected, and the !! then
                // throws.
                mOnClickListenerWR.get()!!.onItemClicked(null, 0, data)
            })
        }
    }

}
