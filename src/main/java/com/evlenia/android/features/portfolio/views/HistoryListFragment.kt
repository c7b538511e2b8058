/*
 * Shows the user's viewed-property history in a list and lets them clear it. When the view is
 * created, it reads the first UserPropertyHistory record from the default Realm, looks up each
 * stored id as a Property, copies the matches out of Realm and hands that list to a
 * HistoryAdapter. The title bar's left button is forwarded to the main activity, and its right
 * text clears both the stored history and the list on screen. The adapter is built on propertyList
 * itself, so emptying that list and notifying the adapter empties the screen.
 */
package com.evlenia.android.features.portfolio.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlenia.android.R
import com.evlenia.android.features.common.ui.fragments.BaseFragment
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.portfolio.adapters.HistoryAdapter
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.models.UserPropertyHistory

import io.realm.Realm

import java.util.Locale

import kotlin.jvm.JvmStatic

class HistoryListFragment : BaseFragment(), View.OnClickListener {

    private var historyRecyclerView: RecyclerView? = null
    private var tvTitle: TextView? = null
    private var adapter: HistoryAdapter? = null
    /**
     * The adapter holds this same list instance, so changes made here show up in the list after a
     * notify.
     */
    var propertyList : MutableList<Property> = mutableListOf()

    companion object {
        // Hands out a new fragment on every call: a fragment belongs to one screen, so a second
        // main screen (or a remade one) gets its own.
        @JvmStatic
        fun newInstance() : HistoryListFragment {
            return HistoryListFragment()
        }
    }

    /**
     * This fragment handles clicks for both buttons. The clear label is upper-cased with
     * Locale.ROOT, so the text does not depend on the device locale.
     */
    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showLeftButton(this, R.drawable.icon_hamburger_menu)
        toolbar.showRight2Text(this, getString(R.string.clear).uppercase(Locale.ROOT))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mFragmentView = inflater.inflate(R.layout.fragment_favourite_and_history, container, false)
        return mFragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle = view.findViewById(R.id.tvScreenTitle)
        tvTitle!!.text = getString(R.string.history_text)
        historyRecyclerView = view.findViewById(R.id.properties_recyclerview)
        historyRecyclerView!!.layoutManager = LinearLayoutManager(context)
        // The fragment, and so this list, can outlive its view. Without this clear, coming back to
        // the screen would append the history a second time.
        propertyList.clear()
        val realm = Realm.getDefaultInstance()
        val userPropertyHistory = realm
            .where(UserPropertyHistory::class.java).findFirst()
        // If there is no history record, or it has no id list, no adapter is set and the list
        // stays empty.
        if (userPropertyHistory?.idList != null) {
            // Ids are looked up in stored order, so the list follows idList. An id with no
            // matching Property is skipped rather than failing.
            for (id in userPropertyHistory.idList!!) {
                val property =
                    realm.where(Property::class.java).equalTo("id", id)
                        .findFirst()
                if (property != null) {
                    // The property is copied out of Realm because the instance is closed at the
                    // end of this method, and the adapter reads the items after that.
                    propertyList.add(realm.copyFromRealm(property))
                }
            }
            adapter = HistoryAdapter(propertyList)
            historyRecyclerView!!.adapter = adapter
        }
        realm.close()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLeft -> {
                getMainActivity()?.performRightBtnOperation()
            }
            R.id.tvRight2 -> onClearClicked()
        }
    }

    /**
     * Removes every UserPropertyHistory record in an async transaction, then empties the list at
     * once, so the screen clears without waiting for the delete to finish.
     */
    private fun onClearClicked() {
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionAsync { realm ->
            realm.where(UserPropertyHistory::class.java).findAll().deleteAllFromRealm()
        }

        propertyList.clear()
        // If there was no history when the view was built, no adapter exists and only the list is
        // cleared.
        adapter?.notifyDataSetChanged()
    }

}
