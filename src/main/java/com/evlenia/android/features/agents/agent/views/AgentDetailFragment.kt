/*
 * Shows one agent's details on its own screen. onCreate reads the agent id from the arguments,
 * builds an AgentDetailPresenter from the AgentsRepository singleton, the RetrofitManager and that
 * id, and attaches itself as the view. onCreateView binds the widgets, and onViewCreated sets the
 * title before calling presenter.init(). setData then fills the text and photo, or shows the
 * no-content message when the model is null. The presenter is detached in onDestroy.
 */
package com.evlenia.android.features.agents.agent.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evlenia.android.R
import com.evlenia.android.features.agents.agent.interfaces.IAgentsDetailView
import com.evlenia.android.features.agents.agent.models.AgentModel
import com.evlenia.android.features.agents.agent.presenters.AgentDetailPresenter
import com.evlenia.android.features.agents.agent.repositories.AgentsRepository
import com.evlenia.android.features.common.ui.fragments.BaseFragmentForActivity
import com.evlenia.android.features.common.ui.views.TitleBar
import com.evlenia.android.features.common.views.NoContentView
import com.evlenia.android.managers.RetrofitManager
import com.evlenia.android.util.ImageLoader
import com.wg.helperlibrary.views.AnyTextView

/** Manages Agent Detail Screen */
class AgentDetailFragment : BaseFragmentForActivity(), IAgentsDetailView, View.OnClickListener {
    /**
     * Stays 0 when the argument is missing, and is handed to the presenter unchanged.
     */
    private var mAgentId: Int = 0
    private var tvScreenTitle: AnyTextView? = null
    private var ivAgentPic: ImageView? = null
    private var tvAgentInfo: TextView? = null
    private var presenter: AgentDetailPresenter? = null

    /**
     * The presenter is built here, before any view exists. Its init call waits until onViewCreated
     * so that setData always finds the widgets bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Get arguments if there is any
        val arguments = arguments
        if (arguments != null && arguments.containsKey("extra_asset_id_string")) {
            mAgentId = arguments.getInt("extra_asset_id_string")
        }

        // instance lazily creates the single AgentsRepository on first access, so it is non-null
        // here.
        val repository = AgentsRepository.instance!!
        val retrofitManager = RetrofitManager.getInstance()!!
        presenter = AgentDetailPresenter(repository, retrofitManager, mAgentId)
        presenter!!.attachView(this)
    }

    override fun setTitleBar(toolbar: TitleBar) {
        toolbar.showBackButton(this)
        toolbar.showMiddleLogo(R.drawable.company_logo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val thisView = inflater.inflate(R.layout.fragment_agent_detail, null)
        // noContentView is not declared in this class; it belongs to the base fragment, which lets
        // setData show the empty message.
        noContentView = thisView.findViewById<View>(R.id.view_no_content) as NoContentView
        tvScreenTitle = thisView.findViewById<View>(R.id.tvScreenTitle) as AnyTextView
        ivAgentPic = thisView.findViewById<View>(R.id.ivAgentPic) as ImageView
        tvAgentInfo = thisView.findViewById<View>(R.id.tvAgentInfo) as TextView
        return thisView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvScreenTitle!!.text = this.resources.getString(R.string.agent_text)  // Set title for screen
        presenter!!.init()
    }

    /**
     * For a model, the all_agents_grid_info string is formatted with four values in order: full
     * name, phone1, email and regNo. For example, first name "Ana" and last name "Lee" give "Ana
     * Lee". For null, only the no-content text is set and the agent widgets are left as they are.
     */
    override fun setData(data: AgentModel?) {
        if (data != null) {
            val mainActivity = getMainActivity()
            val resources = mainActivity!!.resources
            val agantInfo = resources.getString(R.string.all_agents_grid_info)

            val user = data.user
            val name = user!!.firstName + " " + user.lastName
            val agentsInfoFormat = String.format(
                    agantInfo,
                    name,
                    user.phone1,
                    user.email,
                    "" + data.regNo)
            tvAgentInfo!!.text = agentsInfoFormat

            ImageLoader.loadFromAmazonBucketImage(
                    mainActivity, user.photo!!, ivAgentPic, false)
        } else if (noContentView != null) {
            noContentView!!.setText(this.getString(R.string.no_agent_available_at_the_moment))
        }
    }

    /**
     * The back button set up in setTitleBar reports here as btnLeft. It closes the hosting
     * activity, if there is one.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btnLeft) {
            if (activity != null)
                activity!!.finish()
        }
    }

    override fun onDestroy() {
        // The presenter is detached before the base class's onDestroy runs.
        if (presenter != null)
            presenter!!.detachView()
        super.onDestroy()
    }

    companion object {

        /** Creates a new instance of AgentDetailFragment.  */
        fun newInstance(): AgentDetailFragment {
            return AgentDetailFragment()
        }
    }
}
