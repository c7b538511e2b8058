package com.evlenia.android.features.notification.views

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import com.evlenia.android.R
import com.evlenia.android.features.common.models.config.ConfigModel
import com.evlenia.android.features.common.models.config.NotificationGroupModel
import com.evlenia.android.features.notification.model.NotificationModel
import com.evlenia.android.features.notification.presenter.NotificationPresenter
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.Util
import com.wg.helperlibrary.interfaces.IApiCallback
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Rows run in a fixed order: search at 0, new header at 1, the new items, the read header, then
 * the read items. With 4 new and 2 read, the read header sits at 6 and there are 9 rows.
 */
class NotificationAdapter(notificationList: MutableList<NotificationModel>, presenter: NotificationPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mNewNotificationList: MutableList<NotificationModel> = arrayListOf()
    private var mReadNotificationList: MutableList<NotificationModel> = arrayListOf()
    var mSpinnerPosition = 0
    private val EXTRA_SEGMENTS = 3
    private val SEARCH_SEGMENT = 1
    private val NEW_HEADER_SEGMENT = 2
    private val NEW_NOTIFICATION_LIST_SEGMENT = 3
    private val READ_HEADER_SEGMENT = 4
    private val READ_NOTIFICATION_LIST_SEGMENT = 5

    /**
     * Sorts oldest first by createdAt. The date pattern is picked from the first item alone, so
     * both items are parsed with that one pattern.
     */
    private val notificationSort = Comparator { o1: NotificationModel, o2: NotificationModel ->
        val date1 = o1.updatedAt
        val createdAt1 = o1.createdAt
        val date2 = o2.updatedAt
        val createdAt2 = o2.createdAt

        val dateFormat = if (createdAt1?.contains("T") == true) "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" else "yyyy-MM-dd HH:mm:ss"
        val df = SimpleDateFormat(dateFormat, Locale.ENGLISH)

        // A createdAt that fails to parse makes the pair compare as equal, so such items keep no
        // defined place.
        try {
            return@Comparator df.parse(createdAt1!!)!!.time.compareTo(df.parse(createdAt2!!)!!.time)
        } catch (e: ParseException) {
        }
        return@Comparator 0
    }

    init {
        splitList(notificationList)
    }

    /**
     * Both lists are rebuilt from scratch, so calling this again drops whatever the previous split
     * held.
     */
    private fun splitList(notifications: MutableList<NotificationModel>) {
        mNewNotificationList = arrayListOf()
        mReadNotificationList = arrayListOf()

        for (model: NotificationModel in notifications) {
            if (model.isRead) mReadNotificationList.add(model) else mNewNotificationList.add(model)
        }

        mReadNotificationList.sortWith(notificationSort)
        mNewNotificationList.sortWith(notificationSort)
    }

    private val mPresenter: NotificationPresenter = presenter

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SEARCH_SEGMENT -> SearchViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_notification_search, viewGroup, false))
            NEW_HEADER_SEGMENT -> NewHeaderViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_notification_header, viewGroup, false))
            NEW_NOTIFICATION_LIST_SEGMENT -> NotificationViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_notification_item, viewGroup, false), false)
            READ_HEADER_SEGMENT -> ReadHeaderViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_notification_header, viewGroup, false))
            READ_NOTIFICATION_LIST_SEGMENT -> NotificationViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_notification_item, viewGroup, false), true)
            else -> throw NullPointerException()
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        if (viewType == SEARCH_SEGMENT) {
            (viewHolder as SearchViewHolder).onBind(viewHolder.mView.context)
        } else if (viewType == NEW_HEADER_SEGMENT) {
            (viewHolder as NewHeaderViewHolder).onBind(viewHolder.mView.context, mNewNotificationList.size)
        } else if (viewType == NEW_NOTIFICATION_LIST_SEGMENT && position - 2 < mNewNotificationList.size) {
            // Position 2 holds the first new item, so it reads index 0 and is numbered 1, because
            // the number is position - 1.
            val model: NotificationModel = mNewNotificationList[position - 2]
            (viewHolder as NotificationViewHolder).onBind(model, position - 1)
        } else if (viewType == READ_HEADER_SEGMENT) {
            (viewHolder as ReadHeaderViewHolder).onBind(viewHolder.mView.context, mReadNotificationList.size)
            // The read header keeps its row even with no read items and is only hidden, so the row
            // count stays size + 3.
            viewHolder.mView.visibility = if (mReadNotificationList.size <= 0) View.GONE else View.VISIBLE
        } else if (viewType == READ_NOTIFICATION_LIST_SEGMENT && position - (mNewNotificationList.size + 3) < mReadNotificationList.size) {
            // Read items start at newSize + 3. With 4 new, position 7 reads index 0 and is
            // numbered 7 - 6 = 1.
            val model: NotificationModel = mReadNotificationList[position - (mNewNotificationList.size + 3)]
            (viewHolder as NotificationViewHolder).onBind(model, (position - (mNewNotificationList.size + 2)))
        }
    }

    // Rows: search, new header, new notifications, read header, read notifications
    override fun getItemViewType(position: Int): Int {
        val newNotificationSegment = mNewNotificationList.size

        if (position == 0) return SEARCH_SEGMENT

        if (position == 1) return NEW_HEADER_SEGMENT

        // An empty new list skips this range, so position 2 becomes the read header.
        if (position >= 2 && position < newNotificationSegment + 2) return NEW_NOTIFICATION_LIST_SEGMENT

        if (position == newNotificationSegment + 2) return READ_HEADER_SEGMENT

        return READ_NOTIFICATION_LIST_SEGMENT
    }

    override fun getItemCount(): Int {
        val newNotificationSize = mNewNotificationList.size
        val readNotificationSize = mReadNotificationList.size
        // The three fixed rows are search and the two headers. They are counted even when both
        // lists are empty.
        return newNotificationSize + readNotificationSize + EXTRA_SEGMENTS
    }

    fun updateList(list: MutableList<NotificationModel>) {
        // Resetting this makes the spinner ignore the selection event it fires when the header is
        // bound again, so a list refresh does not trigger another group fetch.
        isFirstTime = true
        splitList(list)
        notifyDataSetChanged()
    }

    inner class ReadHeaderViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {

        private val tvNotificationCount: TextView = mView.findViewById(R.id.tvCount)
        private val spNotificationGroups: AppCompatSpinner = mView.findViewById(R.id.spNotificationGroups)

        fun onBind(context: Context, count: Int) {
            val countText: String = String.format(context.resources.getString(R.string.read_count), count)
            tvNotificationCount.text = countText
            // The read header shares the new header's layout and never shows the group spinner.
            spNotificationGroups.visibility = View.GONE
        }
    }

    /**
     * The first onItemSelected after a spinner gets its adapter is the spinner's own initial
     * selection, not a user choice. It is skipped here.
     */
    var isFirstTime = true

    inner class NewHeaderViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {

        private val tvNotificationCount: TextView = mView.findViewById(R.id.tvCount)
        private val spNotificationGroups: AppCompatSpinner = mView.findViewById(R.id.spNotificationGroups)

        fun onBind(context: Context, count: Int) {
            val configModel: ConfigModel? = ApplicationState.getInstance().configModel
            val countText: String = String.format(context.resources.getString(R.string.new_count), count)
            tvNotificationCount.text = countText

            if (configModel?.hasNotificationGroups() == true) {
                val list: MutableList<String> = arrayListOf()
                // Index 0 is the "all" entry, so spinner positions are one ahead of the group
                // names list.
                list.add(mView.context.getString(R.string.notification_group_all))
                list.addAll(configModel.getNotificationGroupNames())

                val aa = ArrayAdapter(mView.context, android.R.layout.simple_spinner_item, list)
                spNotificationGroups.adapter = aa
                // This restores the last chosen group, because binding again builds a new adapter.
                spNotificationGroups.setSelection(mSpinnerPosition)
                spNotificationGroups.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {

                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            if (isFirstTime) {
                                isFirstTime = false
                            } else {
                                // The position is stored before the fetch so the next bind shows
                                // the same choice.
                                mSpinnerPosition = position
                                val notificationGroup: NotificationGroupModel? =
                                    configModel.getNotificationGroupByName(list[position])
                                // A name with no matching group, such as the "all" entry, sends
                                // -1.
                                val id =
                                    if (notificationGroup != null) {
                                        Log.i("Group ", notificationGroup.name + notificationGroup.id)
                                        notificationGroup.id
                                    } else
                                        -1
                                Log.i("Group -> ", "" + id)
                                mPresenter.getAgentNotificationByGroup(id)
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                            Log.i("Group ", "NOTHING")
                        }
                    }
            } else {
                spNotificationGroups.visibility = View.GONE
            }
        }
    }

    inner class SearchViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {
        fun onBind(context: Context) {}
    }

    /**
     * isRead is fixed per holder by view type. Read and unread holders are never reused for each
     * other's rows.
     */
    inner class NotificationViewHolder(var mView: View, private val isRead: Boolean) : RecyclerView.ViewHolder(mView) {

        private val tvSrNo: TextView = mView.findViewById(R.id.tvSrNo)
        private val tvNotificationType: TextView = mView.findViewById(R.id.tvNotificationType)
        private val tvNotificationTitle: TextView = mView.findViewById(R.id.tvNotificationTitle)
        private val tvDate: TextView = mView.findViewById(R.id.tvDate)
        private val tvDescription: TextView = mView.findViewById(R.id.tvNotificationDescription)
        private val vBar: View = mView.findViewById(R.id.vBar)
        private var notificationModel: NotificationModel? = null
        private val unreadBarBackground = vBar.background
        private val unreadSrNoBackground = tvSrNo.background

        fun onBind(model: NotificationModel?, sequenceNumber: Int) {
            this.notificationModel = model

            // Only unread rows can be clicked to mark them as read. Read rows get the read styling
            // straight away.
            if (!isRead) {
                mView.setOnClickListener(onNotificationClick)
            }
            val configModel: ConfigModel? = ApplicationState.getInstance().configModel

            if (configModel != null) {
                val notificationType = configModel.getNotificationType(this.notificationModel!!.type)
                tvNotificationType.text = notificationType
            } else {
                tvNotificationType.visibility = View.GONE
            }

            tvSrNo.text = sequenceNumber.toString()
            tvNotificationTitle.text = this.notificationModel!!.title
            val date = this.notificationModel!!.updatedAt
            val createdAt = this.notificationModel!!.createdAt
            tvDate.text = Util.getDate(createdAt!!, "MMMM dd, yyyy hh:mm:ss")
            tvDescription.text = this.notificationModel!!.contents

            // Read rows are styled at bind. Unread rows only change after the server confirms the
            // click, and they stay in the new section until updateList runs again.
            if (isRead) markNotificationRead() else {
                vBar.background = unreadBarBackground
                tvSrNo.background = unreadSrNoBackground
            }
        }

        /**
         * On failure a toast is shown and the row keeps its unread styling.
         */
        private val mIApiCallback: IApiCallback = object : IApiCallback {
            override fun onSuccess(data: Any?) {
                markNotificationRead()
            }

            override fun onFail(error: Any?) {
                Util.showToast(mView.context.getString(R.string.api_error_msg))
            }
        }

        fun markNotificationRead() {
            vBar.setBackgroundResource(R.color.dark_red)
            tvSrNo.setBackgroundResource(R.drawable.red_circle)
        }

        var onNotificationClick: View.OnClickListener = View.OnClickListener {
            RetrofitManager.getInstance()!!.markAsReadNotification(notificationModel!!.id.toString(), mIApiCallback)
        }
    }
}
