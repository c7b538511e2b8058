/*
 * A single unit chip view that shows a title, changes its colors when selected, and has a close
 * button. The layout is inflated into the view itself and its children are looked up right after.
 * setItemDetail stores the unit id, sets the title, hides the close button and wires both the
 * whole item and the button to report the unit id through the listener. enableSelectState swaps
 * background and text color and toggles the close button only for nonzero ids.
 */
package com.evlenia.android.features.agents.eoi.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.evlenia.android.R
import com.wg.helperlibrary.interfaces.IClickListeners
import com.wg.helperlibrary.views.AnyTextView

class UnitItem : LinearLayout{


    private var mView: View? = null
    private var tvTitle: AnyTextView? = null
    private var ctx : Context? = null
    private var button : ImageButton? = null
    private var itemBg: RelativeLayout? = null
    /**
     * 0 means no unit; enableSelectState then leaves the close button visibility as it is.
     */
    private var mUnitId : Int = 0


    //region Constructors
    constructor(context: Context) : super(context) {
        this.ctx = context
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.ctx = context
        initLayout(context)
        if (attrs != null) {
            initAttrs(context, attrs)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.ctx = context
        initLayout(context)
        if (attrs != null) {
            initAttrs(context, attrs)
        }

    }
    //endregion



    //region Custom methods
    private fun initLayout(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            // With this as root the layout is attached to this view and inflate returns this view,
            // so mView is the item itself; a failure is only logged.
            mView = inflater.inflate(R.layout.layout_property_lunch_unit_item, this)
        } catch (e: Exception) {
            Log.e("view-error", e.toString())
        }

        bindViews()
    }

    private fun bindViews() {
        // Lookups run on this view, so they find children of the layout just inflated.
        tvTitle = findViewById(R.id.tvTitle);
        button = findViewById(R.id.closeBtn);
        itemBg = findViewById(R.id.itemBg);

    }

    private fun initAttrs(context: Context, attrs: AttributeSet) {

    }
    //endregion


   //region Setters
    public fun setTvTitle(title: String, id : Int = mUnitId){
        // The default id is the current mUnitId, so a call with only a title keeps the stored id.
        tvTitle!!.text = title
        mUnitId = id
    }

    public fun setItemDetail(title: String, id : Int, listner : IClickListeners?){
        mUnitId = id
        setTvTitle(title)
        // Each new item starts with its close button hidden.
        enableCrossBtn(false)

        mView!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if(listner != null)
                    // Both the item and the close button report mUnitId as read at click time; the
                    // view id passed differs, so the listener can tell which was tapped.
                    listner.onItemClicked(mView,p0!!.id, mUnitId)
            }
        })

        button!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if(listner != null)
                    listner.onItemClicked(mView,p0!!.id, mUnitId)
            }
        })
    }
    //endregion

    //region State

    public fun enableCrossBtn(enable : Boolean){
        if(enable)
            button!!.visibility = View.VISIBLE
        else
            button!!.visibility = View.GONE
    }

    /**
     * Example: selected with id 5 gives the black background, white text and a visible close
     * button; selected with id 0 changes only the colors and keeps the button's previous
     * visibility.
     */
    public fun enableSelectState(enable : Boolean){

        if(enable){
            itemBg!!.background = ctx!!.getDrawable(R.drawable.drawable_black_rect_bg)
            tvTitle!!.setTextColor(resources.getColor(R.color.white))
            if(mUnitId != 0)
            enableCrossBtn(true)
        }else{
            itemBg!!.background = ctx!!.getDrawable(R.drawable.drawable_light_gray_rect_bg)
            tvTitle!!.setTextColor(resources.getColor(R.color.black))
            if(mUnitId != 0)
            enableCrossBtn(false)
        }
    }
    //endregion


}
