/*
 * Shows the user's favourite properties in a vertical list. onViewCreated reads the first
 * UserFavouriteProperties record from the default Realm, loads the Property rows whose id is in
 * its properties list, copies them out and closes Realm. It then hands them, with
 * ApplicationState's favourite unit models, to a FavouritesAdapter. Without a favourites record
 * the list gets no adapter and stays empty.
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
import com.evlenia.android.features.portfolio.adapters.FavouritesAdapter
import com.evlenia.android.features.portfolio.models.SaleUnitModel
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.managers.ApplicationState
import com.evlenia.android.models.UserFavouriteProperties

import io.realm.Realm

class FavouriteListFragment : BaseFragment(), View.OnClickListener {

    private var tvTitle: TextView? = null
    private var favouriteRecyclerView: RecyclerView? = null
    private var adapter: FavouritesAdapter? = null
    private var propertyList: List<Property>? = null
    /**
     * Zero-length array passed to toArray only to fix the element type; toArray then returns a new
     * array sized to the ids.
     */
    private val item = arrayOfNulls<Int>(0)

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showLeftButton(this, R.drawable.icon_hamburger_menu)
    }

    companion object {
        /**
         * Makes a new fragment on each call: a fragment belongs to one screen, so a second main
         * screen (or a remade one) gets its own.
         */
        @JvmStatic
        fun newInstance(): FavouriteListFragment? {
            return FavouriteListFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mFragmentView = inflater.inflate(R.layout.fragment_favourite_and_history, container, false)
        return mFragmentView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tvTitle = view.findViewById(R.id.tvScreenTitle)
        tvTitle!!.text = getString(R.string.favourites_text)

        favouriteRecyclerView = view.findViewById(R.id.properties_recyclerview) as RecyclerView
        favouriteRecyclerView!!.layoutManager = (LinearLayoutManager(context))

        val realm = Realm.getDefaultInstance()
        val userFavouriteProperties = realm
            .where(UserFavouriteProperties::class.java).findFirst()

        // Realm is closed on both paths, since each getDefaultInstance call must be matched by a
        // close.
        if (userFavouriteProperties == null) {
            realm.close()
            return
        }

        // copyFromRealm detaches the results so the list stays readable after the close below; ids
        // with no matching Property are simply absent from it.
        propertyList = realm.copyFromRealm(
            realm.where(
                Property::class.java
            ).`in`("id", userFavouriteProperties.properties!!.toArray(item)).findAll()
        )
        realm.close()
        if (propertyList == null) {
            propertyList = ArrayList()
        }

        // A null unit-model list is replaced by an empty one, so the adapter receives an empty
        // list rather than null.
        adapter = if (ApplicationState.getInstance().favouriteUnitModels == null) {
            FavouritesAdapter(propertyList?.toMutableList(), ArrayList<SaleUnitModel>().toMutableList())
        } else {
            FavouritesAdapter(
                propertyList?.toMutableList(),
                ApplicationState.getInstance().favouriteUnitModels?.toMutableList()
            )
        }
        favouriteRecyclerView!!.adapter = adapter
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLeft -> {
                // A btnLeft click is passed on to the main activity; if getMainActivity returns
                // null nothing happens.
                getMainActivity()?.performRightBtnOperation()
            }
        }
    }
}
