/*
 * Turns a Destination, identified by its type string, into a visible screen, in one of three ways.
 * Main-menu pages replace the fragment in MainActivity's content frame; if the caller is another
 * activity, the Destination is handed to MainActivity instead. Detail, booking and developer pages
 * start BaseFragmentActivity or BaseFragmentDialogActivity with a fragment class name and a Bundle
 * built from the Destination's metadata map, with or without the Destination's request code. A few
 * pages first pass through the sign-in check, so the fragment switch may happen later, from a
 * callback. One shared instance records the last dispatched type in currentDestination.
 */
package com.evlenia.android.managers.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.evlenia.android.R
import com.evlenia.android.features.agents.agency.views.AgencyFragment
import com.evlenia.android.features.agents.agent.views.AgentDetailFragment
import com.evlenia.android.features.agents.agent.views.AllAgentsFragment
import com.evlenia.android.features.agents.agentbuyer.views.AgentBuyersFragment
import com.evlenia.android.features.agents.eoi.models.EOIModel
import com.evlenia.android.features.agents.eoi.models.PropertyLaunchModel
import com.evlenia.android.features.agents.eoi.views.AgentSalesFragment
import com.evlenia.android.features.agents.eoi.views.EoiListingFragment
import com.evlenia.android.features.agents.eoi.views.PropertyLaunchesFragment
import com.evlenia.android.features.agents.teamIC.projectTeam.views.ProjectTeamManagementAgentSearchFragment
import com.evlenia.android.features.agents.teamIC.projectTeam.views.ProjectTeamManagementListingFragment
import com.evlenia.android.features.agents.teamIC.views.ApplicationsListingFragment
import com.evlenia.android.features.agents.teamIC.views.EOIDocumentReviewFragment
import com.evlenia.android.features.agents.teamIC.views.EOIRemarksReviewFragment
import com.evlenia.android.features.agents.teamIC.views.HeatMapStackViewFragment
import com.evlenia.android.features.agents.teamIC.views.LiveStackViewFragment
import com.evlenia.android.features.agents.teamIC.views.SalesDocumentReviewFragment
import com.evlenia.android.features.agents.teamIC.views.SalesMenuFragment
import com.evlenia.android.features.agents.teamIC.views.TeamICEoiListingFragment
import com.evlenia.android.features.agents.teamIC.visitorAppointments.views.VASSelectAgentBuyersFragment
import com.evlenia.android.features.agents.teamIC.visitorAppointments.views.VASSelectDayFragment
import com.evlenia.android.features.agents.teamIC.visitorAppointments.views.VASSelectSlotFragment
import com.evlenia.android.features.agents.teamIC.visitorAppointments.views.VisitorAppointmentsListingFragment
import com.evlenia.android.features.booking.agentselection.views.BookingAgentsOverviewFragment
import com.evlenia.android.features.booking.base.manager.BookingManager
import com.evlenia.android.features.booking.bookingsuccess.views.BookingSaleSuccessFragment
import com.evlenia.android.features.booking.bookingsuccess.views.BookingSuccessFragment
import com.evlenia.android.features.booking.buyerdocuments.views.BookingBuyerDocumentsViewFragment
import com.evlenia.android.features.booking.buyerfamily.views.BookingBuyerFamilyFragment
import com.evlenia.android.features.booking.buyeroverview.views.BookingBuyersOverviewFragment
import com.evlenia.android.features.booking.buyerperticulars.views.BookingBuyerParticularsUpdatedFragment
import com.evlenia.android.features.booking.buyerperticulars.views.BookingNonBuyerPayeeParticularsFragment
import com.evlenia.android.features.booking.buyingintrust.views.BookingBeneficiaryParticularsFragment
import com.evlenia.android.features.booking.counterbooking.views.CBAddNewAgentFragment
import com.evlenia.android.features.booking.counterbooking.views.CBSearchBuyerFragment
import com.evlenia.android.features.booking.counterbooking.views.CBSelectAgentFragment
import com.evlenia.android.features.booking.counterbooking.views.CBSelectBuyerFragment
import com.evlenia.android.features.booking.counterbooking.views.CBSelectUnitFragment
import com.evlenia.android.features.booking.counterbooking.views.CBUnitDiscountVerificationFragment
import com.evlenia.android.features.booking.counterbooking.views.CounterBookingListingFragment
import com.evlenia.android.features.booking.documentsigning.views.DocumentSigningFragment
import com.evlenia.android.features.booking.documentsigning.views.SignatureFragment
import com.evlenia.android.features.booking.otheramlcftentries.views.BookingOtherAMLCFTEntityParticularsFragment
import com.evlenia.android.features.booking.registerballoting.views.RegisterAndBallotingListingFragment
import com.evlenia.android.features.booking.saledocuments.views.BookingSaleDocumentsFragment
import com.evlenia.android.features.booking.searchbuyer.views.BookingSearchBuyerFragment
import com.evlenia.android.features.booking.selections.views.BookingSelectionsFragment
import com.evlenia.android.features.booking.terms.views.BookingTermsFragment
import com.evlenia.android.features.booking.unitselection.views.BookingUnitSelectionFragment
import com.evlenia.android.features.booking_eoi.BookingSummary
import com.evlenia.android.features.brokersettings.views.BrokerSettingFragment
import com.evlenia.android.features.brokersettings.views.BrokerSettingMyAccountFragment
import com.evlenia.android.features.common.ui.activities.BaseFragmentActivity
import com.evlenia.android.features.common.ui.activities.BaseFragmentDialogActivity
import com.evlenia.android.features.common.ui.activities.MainActivity
import com.evlenia.android.features.deeplink.views.DLDocumentsSigningTutorialFragment
import com.evlenia.android.features.deeplink.views.DLSaleDocumentsFragment
import com.evlenia.android.features.deeplink.views.DLSelectionsFragment
import com.evlenia.android.features.dms.developerApplications.views.DevSaleDocumentReviewFragment
import com.evlenia.android.features.dms.developerApplications.views.DevSaleRemarksReviewFragment
import com.evlenia.android.features.dms.developerApplications.views.DevSaleSummaryFragment
import com.evlenia.android.features.dms.developerApplications.views.DeveloperApplicationsListingFragment
import com.evlenia.android.features.dms.developerDashboard.views.DeveloperDashboardFragment
import com.evlenia.android.features.dms.developerLiveStackView.views.DeveloperAllEOIsFragment
import com.evlenia.android.features.dms.developerLiveStackView.views.DeveloperEOIHeatMapFragment
import com.evlenia.android.features.dms.developerLiveStackView.views.DeveloperEOIStatisticsFragment
import com.evlenia.android.features.dms.developerLiveStackView.views.DeveloperLiveStackViewFragment
import com.evlenia.android.features.dms.developerLiveStackView.views.DeveloperSaleStatisticsFragment
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverAppointmentListResponseModel
import com.evlenia.android.features.dms.developerProperties.keyhandover.models.KeyHandOverAppointmentModel
import com.evlenia.android.features.dms.developerProperties.keyhandover.views.DeveloperKeyHandoverAppointmentDetailsFragment
import com.evlenia.android.features.dms.developerProperties.keyhandover.views.DeveloperKeyHandoverListingFragment
import com.evlenia.android.features.dms.developerProperties.keyhandover.views.KeyHandOverDocumentSigningFragment
import com.evlenia.android.features.dms.developerProperties.keyhandover.views.KeyHandOverDocumentsFragment
import com.evlenia.android.features.dms.developerProperties.propertyDiscounts.views.AddDeveloperPropertyDiscountFragment
import com.evlenia.android.features.dms.developerProperties.propertyDiscounts.views.DeveloperProjectDiscountsListingFragment
import com.evlenia.android.features.dms.developerProperties.propertyDiscounts.views.SelectDeveloperPropertyDiscountUnitsFragment
import com.evlenia.android.features.dms.developerProperties.propertyPricePlans.views.AddDeveloperPropertyPricePlanFragment
import com.evlenia.android.features.dms.developerProperties.propertyPricePlans.views.DeveloperPropertyPricePlanListingFragment
import com.evlenia.android.features.dms.developerProperties.propertyPricePlans.views.SelectDeveloperPropertyPricePlanUnitsFragment
import com.evlenia.android.features.dms.developerProperties.views.DeveloperAllProjectsFragment
import com.evlenia.android.features.dms.developerProperties.views.DeveloperPropertyUnitPriceUpdateFragment
import com.evlenia.android.features.dms.developer_leads.view.LeadsFragment
import com.evlenia.android.features.dms.developersettings.views.DevSettingAdminMyAccountFragment
import com.evlenia.android.features.dms.developersettings.views.DevSettingMyAccountFragment
import com.evlenia.android.features.dms.developersettings.views.DeveloperInvitesFragment
import com.evlenia.android.features.dms.developersettings.views.DeveloperSendInviteFragment
import com.evlenia.android.features.dms.developersettings.views.DeveloperSettingsAdminFragment
import com.evlenia.android.features.dms.developersettings.views.DeveloperSettingsFragment
import com.evlenia.android.features.image_zoom_slider.ImageZoomSliderViewPagerFragment
import com.evlenia.android.features.menu.views.DashBoardWebViewFragment
import com.evlenia.android.features.mortgagecalculator.views.MortgageCalculatorFragment
import com.evlenia.android.features.notification.views.NotificationFragment
import com.evlenia.android.features.portfolio.models.PropertyUnitModel
import com.evlenia.android.features.portfolio.views.ChangePasswordFragment
import com.evlenia.android.features.portfolio.views.EditAdditionalInformationFragment
import com.evlenia.android.features.portfolio.views.EditBasicParticularFragment
import com.evlenia.android.features.portfolio.views.EditBuyerInformationFragment
import com.evlenia.android.features.portfolio.views.FavouriteListFragment
import com.evlenia.android.features.portfolio.views.HistoryListFragment
import com.evlenia.android.features.portfolio.views.MyFolioFragment
import com.evlenia.android.features.portfolio.views.MyInvestmentsListFragment
import com.evlenia.android.features.properties.ProjectsMenuSelectionType
import com.evlenia.android.features.properties.models.Property
import com.evlenia.android.features.properties.views.PropertiesMainFragment
import com.evlenia.android.features.properties.views.UnitFilterFragment
import com.evlenia.android.features.properties.views.details.EnquireFragment
import com.evlenia.android.features.properties.views.details.PropertyDetailFragment
import com.evlenia.android.features.properties.views.details.PropertyDetailsDroneCamFragment
import com.evlenia.android.features.properties.views.details.PropertyDetailsUnitsListingFragment
import com.evlenia.android.features.search.views.UnitDetailFragment
import com.evlenia.android.features.settings.views.SettingsFragment
import com.evlenia.android.features.settings.views.WebViewFragment
import com.evlenia.android.features.settings.views.WebViewLandScapeFragment
import com.evlenia.android.features.signin.views.SignInDialog
import com.evlenia.android.features.signin.views.SignupAgencySelectionFragment
import com.evlenia.android.features.tools.views.CompareFragment
import com.evlenia.android.features.tools.views.ListAllPropertiesFragment
import com.evlenia.android.features.tools.views.ListAllUnitFragment
import com.evlenia.android.features.tools.views.ListAllUnitTypesFragment
import com.evlenia.android.features.tools.views.ToolsFragment
import com.evlenia.android.features.webview.DownloadAndShowPDFDocFragment
import com.evlenia.android.features.youtubeplaylist.views.YoutubeVideoFragment
import com.evlenia.android.features.youtubeplaylist.views.YoutubeVideoPlayerFragment
import com.evlenia.android.managers.LoginManager
import com.wg.helperlibrary.interfaces.IResponseCallback

import java.util.ArrayList

/**
 * Process-wide router, reachable only through the companion's instance or getInstance(), since the
 * constructor is private. It keeps no per-activity state: every call receives the source activity,
 * so the same instance can serve MainActivity and any pushed activity in turn.
 */
class NavigationManager private constructor() {
    /**
     * Type string of the most recent dispatch, written by navigateTo after the target method
     * returns. It is written even when that method opened nothing because metadata was missing, or
     * when it handed the Destination to MainActivity. Its initial value matches the fallback page
     * chosen for unknown types.
     */
    var currentDestination: String = "ALL_PROJECT_PAGE"
    var currentDestinationSubScreen: String = ""

    /**
     * Central dispatch: matches destination.type against fixed string labels and either calls a
     * helper or builds a Bundle inline and starts a hosting activity. Most branches record the
     * type in currentDestination afterwards. ENQUIRE_PAGE and IMAGE_ZOOM_SLIDER_PAGE leave the
     * previous value in place, and the else branch records the fallback label instead of the
     * requested one.
     */
    fun navigateTo(destination: Destination, source: AppCompatActivity) {
        // A finishing activity gets no navigation at all: nothing is started, no fragment is
        // committed and currentDestination keeps its old value.
        if (source.isFinishing) return
        // Matching is exact and case-sensitive, so a type that differs only in case or spelling
        // falls through to the else branch and ends up on the all-projects page.
        when (destination.type) {
            "ALL_PROJECT_PAGE" -> {
                // The three project-page branches differ only in the ProjectsMenuSelectionType
                // their helpers pass to PropertiesMainFragment.
                goToAllProjectPage(destination, source)
                currentDestination = destination.type
            }

            "LATEST_PROJECT_PAGE" -> {
                goToLatestProjectPage(destination, source)
                currentDestination = destination.type
            }

            "FEATURED_PROJECT_PAGE" -> {
                goToFeaturedProjectPage(destination, source)
                currentDestination = destination.type
            }

            "HISTORY_PAGE" -> {
                // History, favourites, my-folio and my-investments go through the sign-in check
                // first. The type is recorded straight away, even while the sign-in dialog is
                // still open and the fragment has not yet been switched.
                goToHistoryProjects(destination, source)
                currentDestination = destination.type
            }

            "FAVOURITES_PAGE" -> {
                goToFavouriteProjects(destination, source)
                currentDestination = destination.type
            }

            "DEVELOPER_LEADS_PAGE" -> {
                goToLeadsPage(destination, source)
                currentDestination = destination.type
            }

            "DEVELOPER_NOTIFICATION_PAGE" -> {
                // Developer notifications go through the same helper as agent notifications, so
                // both types end up on NotificationFragment; only the recorded currentDestination
                // differs.
                goToAgentNotification(destination, source)
                currentDestination = destination.type
            }

            "AGENT_LEADS_PAGE" -> {
                // Agent leads and developer leads share LeadsFragment; the helpers differ only in
                // the Boolean they pass to newInstance.
                goToAgentLeadsPage(destination, source)
                currentDestination = destination.type
            }

            "AGENT_NOTIFICATION_PAGE" -> {
                goToAgentNotification(destination, source)
                currentDestination = destination.type
            }

            "AGENT_PAGE" -> {
                goToAllAgentsPage(destination, source)
                currentDestination = destination.type
            }

            "AGENCY_PAGE" -> {
                goToAgencyPage(destination, source)
                currentDestination = destination.type
            }

            "AGENCY_SIGNUP" -> {
                // Agency signup starts its own hosting activity directly, with no MainActivity
                // handoff, so it can be opened from any activity.
                openAgencySignup(destination, source)
                currentDestination = destination.type
            }

            "VIDEO" -> {
                openVideoFragment(destination, source)
                currentDestination = destination.type
            }

            "YOU_TUBE_STAND_ALONE_ACTIVITY" -> {
                // The stand-alone player opens only when metadata carries a video id under
                // extra_asset_id_string; without it nothing is started, but the type is still
                // recorded.
                openYoutubeStandAloneActivity(destination, source)
                currentDestination = destination.type
            }

            "AGENT_DETAIL_PAGE" -> {
                openAgentDetailPage(destination, source)
                currentDestination = destination.type
            }

            "ENQUIRE_PAGE" -> {
                // This branch does not touch currentDestination, so after an enquiry the
                // previously recorded page stays current.
                openEnquirePage(destination, source)
            }

            "COMPARE_PROPERTIES_UNIT" -> {
                // Comparison has two entry points: this one embeds CompareFragment in
                // MainActivity's content frame, while COMPARE_PROPERTIES_UNIT_NEW_SCREEN opens the
                // same fragment in a separate activity on top of the caller.
                openCompareProperty(destination, source)
                currentDestination = destination.type
            }
            "TOOLS_PAGE" -> {
                openToolsPage(destination, source)
                currentDestination = destination.type
            }

            "COMPARE_PROPERTIES_UNIT_NEW_SCREEN" -> {
                openComparePropertyInNewScreen(destination, source)
                currentDestination = destination.type
            }
            "COMPARE_GET_UNITS" -> {
                // The three comparison list branches read EXTRA_ASSET and friends with hard casts
                // once metadata is non-null, so each expects its keys to be present with the right
                // types.
                openCompareUnits(destination, source)
                currentDestination = destination.type
            }
            "COMPARE_GET_ALL_PROPERTIES_UNIT_STATS" -> {
                openComparePropertyUnitStats(destination, source)
                currentDestination = destination.type
            }
            "COMPARE_GET_ALL_PROPERTIES" -> {
                openComparePropertyList(destination, source)
                currentDestination = destination.type
            }

            "MORTGAGE_CALCULATOR" -> {
                // The calculator opens only when metadata contains extra_asset_id_string; the
                // helper checks that key but starts the fragment with an empty Bundle.
                openMortgageCalculator(destination, source)
                currentDestination = destination.type
            }

            "AGENT_SETTING_PAGE" -> {
                goToBrokerSettingsPage(destination, source)
                currentDestination = destination.type
            }

            "BROKER_MY_ACCOUNT" -> {
                openBrokerMyAccount(destination, source)
                currentDestination = destination.type
            }

            "SETTINGS_PAGE" -> {
                goToSettingsPage(destination, source)
                currentDestination = destination.type
            }

            "WEB_VIEW_PAGE" -> {
                // The portrait, landscape and dashboard web views all require
                // extra_asset_id_string in metadata and take the URL from EXTRA_ASSET, or an empty
                // string when that key is absent.
                openWebViewDetailPage(destination, source)
                currentDestination = destination.type
            }

            "WEB_VIEW_LANDSCAPE_PAGE" -> {
                openLandScapeWebViewDetailPage(destination, source)
                currentDestination = destination.type
            }

            "WEB_VIEW_DASHBOARD_PAGE" -> {
                openDashBoardWebViewDetailPage(destination, source)
                currentDestination = destination.type
            }
            "DRONE_DETAIL_PAGE" -> {
                openDroneCamDetailPage(destination, source)
                currentDestination = destination.type
            }
            "PROPERTY_DETAIL_PAGE" -> {
                // Property detail needs extra_asset_id_string as a String; without it the helper
                // does nothing, though the type is still recorded.
                openPropertyDetailPage(destination, source)
                currentDestination = destination.type
            }

            "PROPERTY_DETAIL_UNIT_LISTING_PAGE" -> {
                openPropertyDetailUnitListingPage(destination, source)
                currentDestination = destination.type
            }

            "CHANGE_PASSWORD" -> {
                openChangePasswordPage(destination, source)
                currentDestination = destination.type
            }

            "AGENT_BUYERS" -> {
                goToBuyersAgent(destination, source)
                currentDestination = destination.type
            }

            "MY_FOLIO_PAGE" -> {
                // My-folio and my-investments share the sign-in-then-switch pattern with history
                // and favourites.
                goToMyFolioPage(destination, source)
                currentDestination = destination.type
            }

            "MY_INVESTMENTS_PAGE" -> {
                goToMyInvestmentProjects(destination, source)
                currentDestination = destination.type
            }

            "AGENT_SALE" -> {
                // Sale and EOI both show PropertyLaunchesFragment in MainActivity; the sale path
                // sets isSale on the new fragment before committing it.
                goToSale(destination, source)
                currentDestination = destination.type
            }
            "AGENT_EOI" -> {
                goToEOI(destination, source)
                currentDestination = destination.type
            }

            "PROPERTY_UNIT_DETAIL_PAGE" -> {
                // Unit detail is always started, even with null metadata; each optional key is
                // copied only if present.
                openUnitDetailPage(destination, source)
                currentDestination = destination.type
            }
            "AGENCY_AGENTS_PAGE" -> {
                // Agency agents reuses AllAgentsFragment, but in a separate activity and with
                // EXTRA_ASSET forced to true, unlike AGENT_PAGE, which embeds it in MainActivity.
                openAgencyAgentsPage(destination, source)
                currentDestination = destination.type
            }
            "AGENT_SALES_MENU" -> {
                // The sales and agent-sales helpers, like the other project-scoped listings, open
                // nothing unless metadata has extra_asset_id_string.
                goToAgentSales(destination, source)
                currentDestination = destination.type
            }

            "SALES_MENU" -> {
                goToSalesMenu(destination, source)
                currentDestination = destination.type
            }
            "EDIT_BASIC_PARTICULARS" -> {
                openEditBasicParticularsPage(destination, source)
                currentDestination = destination.type
            }
            "EDIT_ADDITIONAL_INFORMATION" -> {
                openEditAdditionalInformation(destination, source)
                currentDestination = destination.type
            }
            "EDIT_BUYER_INFORMATION" -> {
                openEditBuyerInformation(destination, source)
                currentDestination = destination.type
            }
            "BOOKING_CONFIRMATION" -> {
                // The success screen depends on the booking in progress. When
                // BookingManager.shared() and its current() booking are both non-null and the
                // booking is a sale, BookingSaleSuccessFragment is shown; in every other case,
                // including no manager or no current booking, BookingSuccessFragment is shown.
                val instance = BookingManager.shared()
                val booking = instance?.current()
                // Both null checks come first, so booking.isSale is read only on a real booking.
                if (instance != null && booking != null && booking.isSale) {
                    BaseFragmentActivity.startActivityForResults(
                        source,
                        destination.requestCode,
                        BookingSaleSuccessFragment::class.java.name,
                        Bundle()
                    )
                } else {
                    BaseFragmentActivity.startActivityForResults(
                        source,
                        destination.requestCode,
                        BookingSuccessFragment::class.java.name,
                        Bundle()
                    )
                }
                currentDestination = destination.type
            }
            "BOOKING_SUMMARY" -> {
                // The summary screen takes no arguments; the request code is forwarded so the
                // caller can be told when it finishes.
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    BookingSummary::class.java.name,
                    Bundle()
                )
                currentDestination = destination.type
            }

            "IMAGE_ZOOM_SLIDER_PAGE" -> {
                // The image zoom branch, like ENQUIRE_PAGE, leaves currentDestination unchanged.
                openImageZoomSliderPage(destination, source)
            }
            "UNIT_FLOOR_PLAN_FILTER" -> {
                openUnitFloorPlanFilter(destination, source)
                currentDestination = destination.type
            }

            "BOOKING_TERMS" -> {
                // Booking terms opens without a request code, unlike the other booking steps, so
                // it is started with no result tied to this Destination.
                BaseFragmentActivity.startActivity(
                    source,
                    BookingTermsFragment::class.java.name,
                    Bundle()
                )
                currentDestination = destination.type
            }

            "BOOKING_AGENTS" -> {
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    BookingAgentsOverviewFragment::class.java.name,
                    Bundle()
                )
                currentDestination = destination.type
            }

            "BOOKING_BUYERS_OVERVIEW" -> {
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    BookingBuyersOverviewFragment::class.java.name,
                    Bundle()
                )
                currentDestination = destination.type
            }

            "BOOKING_SEARCH_BUYER" -> {
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    BookingSearchBuyerFragment::class.java.name,
                    Bundle()
                )
                currentDestination = destination.type
            }

            "BOOKING_BUYER_PARTICULARS" -> {
                // Builds the particulars Bundle key by key. Null metadata yields an empty Bundle,
                // and each key is copied only when present, so absent keys are simply not in the
                // Bundle.
                val bundle = Bundle()
                if (destination.metadata != null) {
                    if (destination.metadata.containsKey("current_buyer_id"))
                    {
                        // The value must be a non-null Int; a present key holding null or another
                        // type makes the cast throw before the activity is started.
                        bundle.putInt(
                            "current_buyer_id",
                            destination.metadata["current_buyer_id"] as Int
                        )
                    }
                    if (destination.metadata.containsKey("cooperate_buyer_id"))
                    {
                        bundle.putInt(
                            "cooperate_buyer_id",
                            destination.metadata["cooperate_buyer_id"] as Int
                        )
                    }
                    if (destination.metadata.containsKey("EXTRA_ASSET"))
                    {
                        // The four EXTRA_ASSET flags are Booleans here; a present key with null or
                        // a non-Boolean value throws at the cast.
                        bundle.putBoolean(
                            "EXTRA_ASSET",
                            destination.metadata["EXTRA_ASSET"] as Boolean
                        )
                    }
                    if (destination.metadata.containsKey("EXTRA_ASSET2"))
                    {
                        bundle.putBoolean(
                            "EXTRA_ASSET2",
                            destination.metadata["EXTRA_ASSET2"] as Boolean
                        )
                    }
                    if (destination.metadata.containsKey("EXTRA_ASSET3"))
                    {
                        bundle.putBoolean(
                            "EXTRA_ASSET3",
                            destination.metadata["EXTRA_ASSET3"] as Boolean
                        )
                    }

                    if (destination.metadata.containsKey("EXTRA_ASSET4"))
                    {
                        bundle.putBoolean(
                            "EXTRA_ASSET4",
                            destination.metadata["EXTRA_ASSET4"] as Boolean
                        )
                    }

                    // In this branch extra_asset_id_string carries an Int, not a String as in the
                    // web view and property detail branches.
                    if (destination.metadata.containsKey("extra_asset_id_string"))
                    {
                        bundle.putInt(
                            "extra_asset_id_string",
                            destination.metadata["extra_asset_id_string"] as Int
                        )
                    }
                }
                // Started for a result, with the destination's request code, so the caller can
                // react when the particulars screen closes.
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    BookingBuyerParticularsUpdatedFragment::class.java.name,
                    bundle
                )
                currentDestination = destination.type

            }

            "BOOKING_SELECTIONS" -> {
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    BookingSelectionsFragment::class.java.name,
                    Bundle()
                )
                currentDestination = destination.type
            }

            "BOOKING_SALE_DOCUMENTS" -> {
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    BookingSaleDocumentsFragment::class.java.name,
                    Bundle()
                )
                currentDestination = destination.type
            }

            "BOOKING_DOCUMENT_SIGNING" -> {
                val bundle =
                    Bundle()
                // Unlike the particulars branch, both ids are read without a null check on
                // metadata or containsKey, so this branch needs both keys present as Ints;
                // otherwise the cast throws and nothing is started.
                bundle.putInt("current_buyer_id", destination.metadata["current_buyer_id"] as Int)
                bundle.putInt("current_buyer_document_id", destination.metadata["current_buyer_document_id"] as Int)
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    DocumentSigningFragment::class.java.name,
                    bundle
                )
                currentDestination = destination.type
            }

            "SIGNATURE" -> {
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    SignatureFragment::class.java.name,
                    Bundle()
                )
                currentDestination = destination.type
            }
            "SALE_DOCUMENT_REVIEW" -> {
                // Review screens such as this one and EOI_DOCUMENT_REVIEW pass a null Bundle, so
                // the hosted fragment gets no arguments from the Destination.
                BaseFragmentActivity.startActivity(
                    source,
                    SalesDocumentReviewFragment::class.java.name,
                    null
                )
                currentDestination = destination.type
            }
            "TEAM_IC_EOI_LISTING" -> {
                goToTeamICEOIListing(destination, source)
                currentDestination = destination.type
            }
            "EOI_DOCUMENT_REVIEW" -> {
                BaseFragmentActivity.startActivity(
                    source,
                    EOIDocumentReviewFragment::class.java.name,
                    null
                )
                currentDestination = destination.type
            }
            "EOI_REMARKS_REVIEW" -> {
                val bundle : Bundle = Bundle()
                // Here extra_asset_id_string is read as a Boolean. The nullable cast plus elvis
                // turns an absent key into false, while a present non-Boolean value still throws.
                bundle.putBoolean("extra_asset_id_string", destination.metadata["extra_asset_id_string"] as Boolean? ?: false)
                bundle.putBoolean("EXTRA_ASSET", destination.metadata["EXTRA_ASSET"] as Boolean? ?: false)
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    EOIRemarksReviewFragment::class.java.name,
                    bundle
                )
                currentDestination = destination.type
            }
            "PROJECT_TEAM" -> {
                goToProjectTeam(destination, source)
                currentDestination = destination.type
            }
            "PROJECT_TEAM_AGENT_SEARCH" -> {
                goToProjectTeamSearchAgent(destination, source)
                currentDestination = destination.type
            }

            "VISITOR_APPOINTMENTS" -> {
                goToVisitorAppointments(destination, source)
                currentDestination = destination.type
            }

            "VAS_SELECT_AGENT_BUYER" -> {
                // The three visitor-appointment steps all start for a result with no arguments,
                // leaving the caller to carry any state between day, slot and buyer selection.
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    VASSelectAgentBuyersFragment::class.java.name,
                    null
                )
                currentDestination = destination.type
            }

            "VAS_SELECT_DAY" -> {
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    VASSelectDayFragment::class.java.name,
                    null
                )
                currentDestination = destination.type
            }

            "VAS_SELECT_SLOT" -> {
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    VASSelectSlotFragment::class.java.name,
                    null
                )
                currentDestination = destination.type
            }

            "BOOKING_UNIT_SELECTION" -> {
                val bundle =
                    Bundle()
                // The EOI, launch and property models are passed as Serializable objects. Any of
                // them may be absent, in which case the nullable cast gives null and the Bundle
                // holds a null entry under that key.
                bundle.putSerializable(
                    "eoi",
                    destination.metadata["eoi"] as EOIModel?
                )
                bundle.putSerializable(
                    "propertyLaunch",
                    destination.metadata["propertyLaunch"] as PropertyLaunchModel?
                )
                bundle.putSerializable("property", destination.metadata["property"] as Property?)

                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    BookingUnitSelectionFragment::class.java.name,
                    bundle
                )
                currentDestination = destination.type
            }

            "BOOKING_NON_BUYER_PAYEE_PARTICULARS" ->{
                // Same pattern as the buyer particulars branch, limited to the two buyer ids and
                // the EXTRA_ASSET flag.
                val bundle = Bundle()
                if (destination.metadata != null) {
                    if (destination.metadata.containsKey("current_buyer_id"))
                    {
                        bundle.putInt(
                            "current_buyer_id",
                            destination.metadata["current_buyer_id"] as Int
                        )
                    }
                    if (destination.metadata.containsKey("cooperate_buyer_id"))
                    {
                        bundle.putInt(
                            "cooperate_buyer_id",
                            destination.metadata["cooperate_buyer_id"] as Int
                        )
                    }
                    if (destination.metadata.containsKey("EXTRA_ASSET"))
                    {
                        bundle.putBoolean(
                            "EXTRA_ASSET",
                            destination.metadata["EXTRA_ASSET"] as Boolean
                        )
                    }
                }
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    BookingNonBuyerPayeeParticularsFragment::class.java.name,
                    bundle
                )
                currentDestination = destination.type
            }

            "BOOKING_BUYER_DOCUMENTS" -> {
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    BookingBuyerDocumentsViewFragment::class.java.name,
                    Bundle()
                )
                currentDestination = destination.type
            }


            "BOOKING_BENEFICIARY_PARTICULARS" -> {
                val bundle  = Bundle()
                // Both the metadata null check and the containsKey check guard the Int cast; when
                // either fails the screen opens with an empty Bundle.
                if(destination.metadata != null &&
                    destination.metadata.containsKey("extra_asset_id_string"))
                    {
                        bundle.putInt("extra_asset_id_string", destination.metadata["extra_asset_id_string"] as Int)
                }
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    BookingBeneficiaryParticularsFragment::class.java.name,
                    bundle
                )
                currentDestination = destination.type
            }

            "BOOKING_OTHER_AML_CFT_ENTITY_PARTICULARS" -> {
                val bundle  = Bundle()
                if(destination.metadata != null &&
                    destination.metadata.containsKey("extra_asset_id_string"))
                {
                    // The same Int-valued key as in the beneficiary branch; this screen also opens
                    // with an empty Bundle when the key is missing.
                    bundle.putInt("extra_asset_id_string", destination.metadata["extra_asset_id_string"] as Int)
                }
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    BookingOtherAMLCFTEntityParticularsFragment::class.java.name,
                    bundle
                )
                currentDestination = destination.type
            }

            "COUNTER_BOOKING_LISTING" -> {
                goToCounterBookingListing(destination, source)
                currentDestination = destination.type
            }

            "CB_AGENT_SELECTON" -> {
                val bundle =
                    Bundle()
                // Every value falls back to a default when its key is absent. For example,
                // metadata {EXTRA_ASSET2: 7} yields extra_asset_id_string=false,
                // EXTRA_ASSET=false, EXTRA_ASSET2=7 and EXTRA_ASSET3=false, and with EXTRA_ASSET2
                // absent it would be -1.
                bundle.putBoolean("extra_asset_id_string", destination.metadata["extra_asset_id_string"] as Boolean? ?: false)
                bundle.putBoolean("EXTRA_ASSET",destination.metadata["EXTRA_ASSET"] as Boolean? ?: false)
                bundle.putInt("EXTRA_ASSET2", destination.metadata["EXTRA_ASSET2"] as Int? ?: -1)
                bundle.putBoolean("EXTRA_ASSET3", destination.metadata["EXTRA_ASSET3"] as Boolean? ?: false)


                // Counter-booking agent, buyer, search, new-agent and unit steps run in
                // BaseFragmentDialogActivity rather than the full-screen host.
                BaseFragmentDialogActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    CBSelectAgentFragment::class.java.name,
                    bundle
                )
                currentDestination = destination.type
            }


            "CB_BUYER_SELECTON" -> {
                val bundle =
                    Bundle()
                bundle.putBoolean("extra_asset_id_string", destination.metadata["extra_asset_id_string"] as Boolean? ?: false)
                BaseFragmentDialogActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    CBSelectBuyerFragment::class.java.name,
                    bundle
                )
                currentDestination = destination.type
            }

            "CB_SEARCH_BUYER" -> {
                // Buyer search is started without a request code and with no arguments.
                BaseFragmentDialogActivity.startActivity(
                    source,
                    CBSearchBuyerFragment::class.java.name,
                    null
                )
                currentDestination = destination.type
            }
            "CB_ADD_NEW_AGENT" -> {
                val bundle =
                    Bundle()
                // EXTRA_ASSET is a String here; an absent key stores a null String in the Bundle
                // instead of skipping the key.
                bundle.putString("EXTRA_ASSET", destination.metadata["EXTRA_ASSET"] as String?)
                BaseFragmentDialogActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    CBAddNewAgentFragment::class.java.name,
                    bundle
                )
                currentDestination = destination.type
            }

            "CB_UNIT_SELECTON" -> {
                val bundle =
                    Bundle()
                bundle.putBoolean("extra_asset_id_string", destination.metadata["extra_asset_id_string"] as Boolean? ?: false)
                BaseFragmentDialogActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    CBSelectUnitFragment::class.java.name,
                    bundle
                )
                currentDestination = destination.type
            }
            "CB_DISCOUNT_SELECTON" -> {
                val bundle =
                    Bundle()
                bundle.putBoolean("extra_asset_id_string", destination.metadata["extra_asset_id_string"] as Boolean? ?: false)
                bundle.putBoolean("EXTRA_ASSET", destination.metadata["EXTRA_ASSET"] as Boolean? ?: false)
                // Discount verification is the one counter-booking step hosted in
                // BaseFragmentActivity instead of the dialog host.
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    CBUnitDiscountVerificationFragment::class.java.name,
                    bundle
                )
                currentDestination = destination.type
            }

            "REGISTER_BALLOTING_LISTING" -> {
                // Register-and-balloting and the other project-scoped listings below open only
                // when extra_asset_id_string is present.
                goToRegisterAndBallotingListing(destination, source)
                currentDestination = destination.type
            }

            "LIVE_STACKVIEW" -> {
                goToLiveStackView(destination, source)
                currentDestination = destination.type
            }

            "HEATMAP_STACKVIEW" -> {
                goToHeatMapStackView(destination, source)
                currentDestination = destination.type
            }

            "APPLICATIONS_LISTING" -> {
                goToApplicationlisting(destination, source)
                currentDestination = destination.type
            }

            "EOI_LISTING" -> {
                goToEOIListing(destination, source)
                currentDestination = destination.type
            }

            "BOOKING_BUYER_FAMILY" -> {
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    BookingBuyerFamilyFragment::class.java.name,
                    Bundle()
                )
                currentDestination = destination.type
            }


            "DEV_LIVE_STACKVIEW" -> {
                // The developer stack view and heat map open with no arguments, without a request
                // code.
                BaseFragmentActivity.startActivity(
                    source,
                    DeveloperLiveStackViewFragment::class.java.name,
                    null
                )
                currentDestination = destination.type
            }

            "DEV_ALL_EOIS" -> {
                // All EOIs and the sale statistics read extra_asset_id_string as an Int with a
                // default of 0; the EOI statistics helper reads the same key as a String.
                goToDevAllEOIs(destination, source)
                currentDestination = destination.type
            }

            "DEV_EOIS_STATISTICS" -> {
                goToDevEOIsStatistics(destination, source)
                currentDestination = destination.type
            }
            "DEV_EOI_HEATMAP" -> {
                BaseFragmentActivity.startActivity(
                    source,
                    DeveloperEOIHeatMapFragment::class.java.name,
                    null
                )
                currentDestination = destination.type
            }
            "DEV_SALE_STATISTICS" -> {
                goToDevSalesStatistics(destination, source)
                currentDestination = destination.type
            }
            "DEVELOPER_DASHBOARD" -> {
                goToDeveloperDashboard(destination, source)
                currentDestination = destination.type
            }

            "DEVELOPER_SETTING_PAGE" -> {
                goToDeveloperSettingsPage(destination, source)
                currentDestination = destination.type
            }

            "DEV_MY_ACCOUNT" -> {
                openDevMyAccountPAge(destination, source)
                currentDestination = destination.type
            }

            "DEV_ADMIN_MY_ACCOUNT" -> {
                openDevSettingAdminMyAccountFragment(destination, source)
                currentDestination = destination.type
            }

            "DEVELOPER_KEY_HANDOVER_VIEW_DETAILS" -> {
                // Each appointment model is copied only when its key is present. A null metadata
                // map opens the details screen with an empty Bundle, and a value of another model
                // type throws at the cast.
                val bundle  = Bundle()
                if(destination.metadata != null) {
                    if(destination.metadata.containsKey("EXTRA_ASSET"))
                    {
                        bundle.putSerializable("EXTRA_ASSET", destination.metadata["EXTRA_ASSET"] as KeyHandOverAppointmentModel?)
                    }
                    if(destination.metadata.containsKey("EXTRA_ASSET2"))
                    {
                        bundle.putSerializable("EXTRA_ASSET2", destination.metadata["EXTRA_ASSET2"] as KeyHandOverAppointmentListResponseModel?)
                    }
                }

                BaseFragmentActivity.startActivity(
                    source,
                    DeveloperKeyHandoverAppointmentDetailsFragment::class.java.name,
                    bundle
                )
                currentDestination = destination.type
            }

            "DEV_VIEW_INVITES" -> {
                openDeveloperUserViewInvites(destination, source)
                currentDestination = destination.type
            }

            "DEV_SEND_INVITES" -> {
                openDeveloperSendInvites(destination, source)
                currentDestination = destination.type
            }

            "SELECT_DEVELOPER_PROPERTY_PRICE_PLAN_UNITS" -> {
                // The price-plan and discount screens from here on start for a result with no
                // arguments.
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    SelectDeveloperPropertyPricePlanUnitsFragment::class.java.name,
                    null
                )
                currentDestination = destination.type
            }

            "ADD_DEVELOPER_PROPERTY_PRICE_PLAN" -> {
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    AddDeveloperPropertyPricePlanFragment::class.java.name,
                    null
                )
                currentDestination = destination.type
            }

            "DEVELOPER_KEY_HANDOVER" -> {
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    DeveloperKeyHandoverListingFragment::class.java.name,
                    null
                )
                currentDestination = destination.type
            }

            "DEVELOPER_PROPERTY_DISCOUNTS" -> {
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    DeveloperProjectDiscountsListingFragment::class.java.name,
                    null
                )
                currentDestination = destination.type
            }

            "SELECT_DEVELOPER_PROPERTY_DISCOUNT_UNITS" -> {
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    SelectDeveloperPropertyDiscountUnitsFragment::class.java.name,
                    null
                )
                currentDestination = destination.type
            }

            "ADD_DEVELOPER_PROPERTY_DISCOUNT" -> {
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    AddDeveloperPropertyDiscountFragment::class.java.name,
                    null
                )
                currentDestination = destination.type
            }

            "DEV_ADMIN_ACCOUNTS" -> {
                openDeveloperAdminAccounts(destination, source)
                currentDestination = destination.type
            }

            "DEV_APPLICATIONS_LISTING" -> {
                BaseFragmentActivity.startActivity(
                    source,
                    DeveloperApplicationsListingFragment::class.java.name,
                    null
                )
                currentDestination = destination.type
            }

            "DEV_SALES_MENU" -> {
                BaseFragmentActivity.startActivity(
                    source,
                    SalesMenuFragment::class.java.name,
                    null
                )
                currentDestination = destination.type
            }

            "KEY_HANDOVER_DOCUMENT_SIGNING" -> {
                val bundle =
                    Bundle()
                // Keys are checked with containsKey, but metadata itself is not null-checked in
                // this branch, so it must be non-null here.
                if(destination.metadata.containsKey("current_buyer_id")) {
                    bundle.putInt("current_buyer_id", destination.metadata["current_buyer_id"] as Int)
                }
                if(destination.metadata.containsKey("extra_asset_id_string")) {
                    bundle.putInt("extra_asset_id_string", destination.metadata["extra_asset_id_string"] as Int)
                }
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    KeyHandOverDocumentSigningFragment::class.java.name,
                    bundle
                )
                currentDestination = destination.type
            }

            "KEY_HANDOVER_DOCUMENTS" -> {

                val bundle =
                    Bundle()
                if(destination.metadata.containsKey("EXTRA_ASSET")) {
                    // A present key must hold a non-null Int, and EXTRA_ASSET3 a non-null String;
                    // any other value throws at the cast.
                    bundle.putInt("EXTRA_ASSET", destination.metadata["EXTRA_ASSET"] as Int)
                }
                if(destination.metadata.containsKey("EXTRA_ASSET2")) {
                    bundle.putInt("EXTRA_ASSET2", destination.metadata["EXTRA_ASSET2"] as Int)
                }
                if(destination.metadata.containsKey("EXTRA_ASSET3")) {
                    bundle.putString("EXTRA_ASSET3", destination.metadata["EXTRA_ASSET3"] as String)
                }
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    KeyHandOverDocumentsFragment::class.java.name,
                    bundle
                )
                currentDestination = destination.type
            }

            "DEV_SALE_DOCUMENT_REVIEW" -> {
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    DevSaleDocumentReviewFragment::class.java.name,
                    null
                )
                currentDestination = destination.type
            }

            "DEV_SALE_REMARKS_REVIEW" -> {
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    DevSaleRemarksReviewFragment::class.java.name,
                    null
                )
                currentDestination = destination.type
            }

            "DEV_SALE_SUMMARY" -> {
                BaseFragmentActivity.startActivity(
                    source,
                    DevSaleSummaryFragment::class.java.name,
                    null
                )
                currentDestination = destination.type
            }


            "DOWNLOAD_AND_SHOW_PDF_DOC" -> {
                val bundle = Bundle()
                // An absent or null EXTRA_ASSET becomes an empty String, so the PDF screen always
                // finds a String under that key.
                bundle.putString("EXTRA_ASSET", destination.metadata["EXTRA_ASSET"] as String? ?: "")
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    DownloadAndShowPDFDocFragment::class.java.name,
                    bundle
                )
                currentDestination = destination.type
            }

            "DEVELOPER_PROPERTY_PRICE_PLANS" -> {
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    DeveloperPropertyPricePlanListingFragment::class.java.name,
                    null
                )
                currentDestination = destination.type
            }

            "DEVELOPER_PROJECTS" -> {
                BaseFragmentActivity.startActivity(
                    source,
                    DeveloperAllProjectsFragment::class.java.name,
                    null
                )
                currentDestination = destination.type
            }

            "DEVELOPER_PROPERTY_UPDATE_UNIT_PRICE" -> {
                val bundle = Bundle()
                if (destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string"))
                {
                    // The Int is stored with putSerializable, so a present key holding null is
                    // kept as a null entry instead of throwing as a putInt cast would.
                    bundle.putSerializable("extra_asset_id_string", destination.metadata["extra_asset_id_string"] as Int?)
                }
                BaseFragmentActivity.startActivity(
                    source,
                    DeveloperPropertyUnitPriceUpdateFragment::class.java.name,
                    bundle
                )
                currentDestination = destination.type
            }

            "DL_SELECTIONS" -> {
                val bundle = Bundle()
                // EXTRA_ASSET defaults to the String "-1" when absent. EXTRA_ASSET2 is copied only
                // if present, and becomes -1 if that present value is null.
                bundle.putString("EXTRA_ASSET", destination.metadata["EXTRA_ASSET"] as String? ?: "-1")
                if(destination.metadata.containsKey("EXTRA_ASSET2"))
                {
                    bundle.putInt("EXTRA_ASSET2", destination.metadata["EXTRA_ASSET2"] as Int? ?: -1)
                }
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    DLSelectionsFragment::class.java.name,
                    bundle
                )
                currentDestination = destination.type
            }

            "DL_DOCUMENTS_SIGNING" -> {
                val bundle = Bundle()
                // All three values have defaults: an absent EXTRA_ASSET or EXTRA_ASSET3 becomes -1
                // and an absent EXTRA_ASSET2 becomes "-1".
                bundle.putInt("EXTRA_ASSET", destination.metadata["EXTRA_ASSET"] as Int? ?: -1)
                bundle.putString("EXTRA_ASSET2", destination.metadata["EXTRA_ASSET2"] as String? ?: "-1")
                bundle.putInt("EXTRA_ASSET3", destination.metadata["EXTRA_ASSET3"] as Int? ?: -1)
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    DLSaleDocumentsFragment::class.java.name,
                    bundle
                )
                currentDestination = destination.type
            }

            "DL_DOCUMENTS_SIGNING_TUTORIAL" -> {
                val bundle = Bundle()
                // EXTRA_ASSET arrives as a String and is parsed to an Int. For example, "42" gives
                // 42 and an absent key gives "-1", which parses to -1, while a non-numeric String
                // throws NumberFormatException.
                bundle.putInt("EXTRA_ASSET",  Integer.parseInt(destination.metadata["EXTRA_ASSET"] as String? ?: "-1"))
                bundle.putString("EXTRA_ASSET2", destination.metadata["EXTRA_ASSET2"] as String? ?: "-1")
                BaseFragmentActivity.startActivityForResults(
                    source,
                    destination.requestCode,
                    DLDocumentsSigningTutorialFragment::class.java.name,
                    bundle
                )
                currentDestination = destination.type
            }

            else -> {
                // Unknown types record the all-projects label before navigating, so
                // currentDestination never holds an unrecognised type string.
                currentDestination = "ALL_PROJECT_PAGE"
                goToAllProjectPage(destination, source)
            }
        }
    }

    /**
     * Opens the EOI listing for one project. The asset id is required as a non-null Int, while the
     * launch and property models are optional and may be stored as null.
     */
    private fun goToEOIListing(destination: Destination, source: AppCompatActivity) {
        if(destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            val bundle = Bundle()
            // A present key holding null or a non-Int makes this cast throw, so callers must not
            // put a placeholder value here.
            val assetID = destination.metadata["extra_asset_id_string"] as Int
            val propertyLaunch =
                destination.metadata["propertyLaunch"] as PropertyLaunchModel?
            val property = destination.metadata["property"] as Property?
            bundle.putInt("extra_asset_id_string", assetID)
            bundle.putSerializable("propertyLaunch", propertyLaunch)
            bundle.putSerializable("property", property)
            BaseFragmentActivity.startActivity(source, EoiListingFragment::class.java.name, bundle)
        }
    }

    /**
     * Differs from the sibling listings in that a null asset id is tolerated and stored as 0.
     */
    private fun goToSalesMenu(destination: Destination, source: AppCompatActivity) {
        if(destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            val bundle = Bundle()
            // Nullable cast so that a present-but-null id becomes 0 below; a non-Int value still
            // throws.
            val assetID = destination.metadata["extra_asset_id_string"] as Int?
            val propertyLaunch =
                destination.metadata["propertyLaunch"] as PropertyLaunchModel?
            val property = destination.metadata["property"] as Property?
            bundle.putInt("extra_asset_id_string", assetID ?: 0)
            bundle.putSerializable("propertyLaunch", propertyLaunch)
            bundle.putSerializable("property", property)
            BaseFragmentActivity.startActivity(source, SalesMenuFragment::class.java.name, bundle)
        }
    }

    /**
     * Agent sales uses the same id, launch and property arguments as the EOI listing, only for
     * AgentSalesFragment.
     */
    private fun goToAgentSales(destination: Destination, source: AppCompatActivity) {
        if(destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            val bundle = Bundle()
            val assetID = destination.metadata["extra_asset_id_string"] as Int
            val propertyLaunch =
                destination.metadata["propertyLaunch"] as PropertyLaunchModel?
            val property = destination.metadata["property"] as Property?
            bundle.putInt("extra_asset_id_string", assetID)
            bundle.putSerializable("propertyLaunch", propertyLaunch)
            bundle.putSerializable("property", property)
            BaseFragmentActivity.startActivity(source, AgentSalesFragment::class.java.name, bundle)
        }
    }

    /**
     * Applications listing shares the same argument shape and the same requirement for a non-null
     * Int id.
     */
    private fun goToApplicationlisting(destination: Destination, source: AppCompatActivity) {
        if(destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            val bundle = Bundle()
            val assetID = destination.metadata["extra_asset_id_string"] as Int
            val propertyLaunch =
                destination.metadata["propertyLaunch"] as PropertyLaunchModel?
            val property = destination.metadata["property"] as Property?
            bundle.putInt("extra_asset_id_string", assetID)
            bundle.putSerializable("propertyLaunch", propertyLaunch)
            bundle.putSerializable("property", property)
            BaseFragmentActivity.startActivity(source, ApplicationsListingFragment::class.java.name, bundle)
        }
    }

    /**
     * The heat-map and live stack views take the same three arguments; without the id key neither
     * opens.
     */
    private fun goToHeatMapStackView(destination: Destination, source: AppCompatActivity) {
        if(destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            val bundle = Bundle()
            val assetID = destination.metadata["extra_asset_id_string"] as Int
            val propertyLaunch =
                destination.metadata["propertyLaunch"] as PropertyLaunchModel?
            val property = destination.metadata["property"] as Property?
            bundle.putInt("extra_asset_id_string", assetID)
            bundle.putSerializable("propertyLaunch", propertyLaunch)
            bundle.putSerializable("property", property)
            BaseFragmentActivity.startActivity(source, HeatMapStackViewFragment::class.java.name, bundle)
        }
    }

    private fun goToLiveStackView(destination: Destination, source: AppCompatActivity) {
        if(destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            val bundle = Bundle()
            val assetID = destination.metadata["extra_asset_id_string"] as Int
            val propertyLaunch =
                destination.metadata["propertyLaunch"] as PropertyLaunchModel?
            val property = destination.metadata["property"] as Property?
            bundle.putInt("extra_asset_id_string", assetID)
            bundle.putSerializable("propertyLaunch", propertyLaunch)
            bundle.putSerializable("property", property)
            BaseFragmentActivity.startActivity(source, LiveStackViewFragment::class.java.name, bundle)
        }
    }

    /**
     * Project team listing for one project; the id, launch and property are passed for it to load
     * from.
     */
    private fun goToProjectTeam(destination: Destination, source: AppCompatActivity) {
        if(destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            val bundle = Bundle()
            val assetID = destination.metadata["extra_asset_id_string"] as Int
            val propertyLaunch =
                destination.metadata["propertyLaunch"] as PropertyLaunchModel?
            val property = destination.metadata["property"] as Property?
            bundle.putInt("extra_asset_id_string", assetID)
            bundle.putSerializable("propertyLaunch", propertyLaunch)
            bundle.putSerializable("property", property)
            BaseFragmentActivity.startActivity(source, ProjectTeamManagementListingFragment::class.java.name, bundle)
        }
    }

    /**
     * Visitor appointments listing; the later selection steps are separate dispatches with no
     * arguments.
     */
    private fun goToVisitorAppointments(destination: Destination, source: AppCompatActivity) {
        if(destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            val bundle = Bundle()
            val assetID = destination.metadata["extra_asset_id_string"] as Int
            val propertyLaunch =
                destination.metadata["propertyLaunch"] as PropertyLaunchModel?
            val property = destination.metadata["property"] as Property?
            bundle.putInt("extra_asset_id_string", assetID)
            bundle.putSerializable("propertyLaunch", propertyLaunch)
            bundle.putSerializable("property", property)
            BaseFragmentActivity.startActivity(source, VisitorAppointmentsListingFragment::class.java.name, bundle)
        }
    }

    /**
     * Team EOI listing, same contract as the other project-scoped helpers.
     */
    private fun goToTeamICEOIListing(destination: Destination, source: AppCompatActivity) {
        if(destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            val bundle = Bundle()
            val assetID = destination.metadata["extra_asset_id_string"] as Int
            val propertyLaunch =
                destination.metadata["propertyLaunch"] as PropertyLaunchModel?
            val property = destination.metadata["property"] as Property?
            bundle.putInt("extra_asset_id_string", assetID)
            bundle.putSerializable("propertyLaunch", propertyLaunch)
            bundle.putSerializable("property", property)
            BaseFragmentActivity.startActivity(source, TeamICEoiListingFragment::class.java.name, bundle)
        }
    }

    /**
     * Counter-booking listing entry point; the CB_ selection screens are opened later by their own
     * types.
     */
    private fun goToCounterBookingListing(destination: Destination, source: AppCompatActivity) {
        if(destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            val bundle = Bundle()
            val assetID = destination.metadata["extra_asset_id_string"] as Int
            val propertyLaunch =
                destination.metadata["propertyLaunch"] as PropertyLaunchModel?
            val property = destination.metadata["property"] as Property?
            bundle.putInt("extra_asset_id_string", assetID)
            bundle.putSerializable("propertyLaunch", propertyLaunch)
            bundle.putSerializable("property", property)
            BaseFragmentActivity.startActivity(source, CounterBookingListingFragment::class.java.name, bundle)
        }
    }

    /**
     * Register-and-balloting listing, same required id and optional models.
     */
    private fun goToRegisterAndBallotingListing(destination: Destination, source: AppCompatActivity) {
        if(destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            val bundle = Bundle()
            val assetID = destination.metadata["extra_asset_id_string"] as Int
            val propertyLaunch =
                destination.metadata["propertyLaunch"] as PropertyLaunchModel?
            val property = destination.metadata["property"] as Property?
            bundle.putInt("extra_asset_id_string", assetID)
            bundle.putSerializable("propertyLaunch", propertyLaunch)
            bundle.putSerializable("property", property)
            BaseFragmentActivity.startActivity(source, RegisterAndBallotingListingFragment::class.java.name, bundle)
        }
    }

    /**
     * Here extra_asset_id_string carries a list and is stored as Serializable; the project id
     * comes from its own projectId key and defaults to 0 when absent or null.
     */
    private fun goToProjectTeamSearchAgent(destination: Destination, source: AppCompatActivity) {
        if(destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            val bundle = Bundle()
            val assetID = destination.metadata["extra_asset_id_string"] as ArrayList<*>?
            bundle.putSerializable("extra_asset_id_string", assetID)
            bundle.putInt("projectId", destination.metadata["projectId"] as Int? ?: 0)
            BaseFragmentActivity.startActivity(source, ProjectTeamManagementAgentSearchFragment::class.java.name, bundle)
        }
    }

    /**
     * A caller other than MainActivity hands the Destination over and stops; only inside
     * MainActivity is the fragment swapped.
     */
    private fun goToEOI(destination: Destination, source: AppCompatActivity) {
        if (navigateToMainActivity(source, destination)) return
        val fragment: Fragment = PropertyLaunchesFragment.newInstance()
        switchToFragment(fragment, source,PropertyLaunchesFragment::class.java.name)
    }

    private fun goToSale(destination: Destination, source: AppCompatActivity) {
        if (navigateToMainActivity(source, destination)) return
        val fragment =PropertyLaunchesFragment.newInstance()
        // The flag is set on the new instance before switchToFragment commits it.
        fragment.isSale=true
        switchToFragment(fragment, source,PropertyLaunchesFragment::class.java.name)
    }

    private fun goToBuyersAgent(destination: Destination, source: AppCompatActivity) {
        if (navigateToMainActivity(source, destination)) return
        val fragment: Fragment = AgentBuyersFragment.newInstance()
        switchToFragment(fragment, source,AgentBuyersFragment::class.java.name)
    }

    /**
     * Project pages pass a ProjectsMenuSelectionType to PropertiesMainFragment and share its class
     * name as the fragment tag, so all three list variants use the same tag.
     */
    private fun goToAllProjectPage(destination: Destination, source: AppCompatActivity) {
        if (navigateToMainActivity(source, destination)) return
        val fragment: Fragment = PropertiesMainFragment.newInstance(ProjectsMenuSelectionType.ALL_PROJECTS)
        switchToFragment(fragment, source,PropertiesMainFragment::class.java.name)
    }

    private fun goToLatestProjectPage(destination: Destination, source: AppCompatActivity) {
        if (navigateToMainActivity(source, destination)) return
        val fragment: Fragment = PropertiesMainFragment.newInstance(ProjectsMenuSelectionType.LATEST_PROJECTS)
        switchToFragment(fragment, source,PropertiesMainFragment::class.java.name)
    }

    private fun goToFeaturedProjectPage(destination: Destination, source: AppCompatActivity) {
        if (navigateToMainActivity(source, destination)) return
        val fragment: Fragment = PropertiesMainFragment.newInstance(ProjectsMenuSelectionType.FEATURES_PROJECTS)
        switchToFragment(fragment, source,PropertiesMainFragment::class.java.name)
    }

    private fun goToHistoryProjects(destination: Destination, source: AppCompatActivity) {

        // The sign-in check runs in the calling activity before the MainActivity handoff. The
        // callback runs at once for a logged-in user, or later after the sign-in dialog reports
        // back.
        checkAndShowSigningDialog(
            source,
            object : IResponseCallback {
                override fun onResponse(response: Any?) {
                    // The callback relies on a Boolean response; the logged-in path always sends
                    // true, and any non-Boolean or null response throws here.
                    val loggedIn = response as Boolean
                    // The handoff is checked before loggedIn, so from another activity the
                    // Destination goes to MainActivity whether or not sign-in succeeded; in
                    // MainActivity a false response leaves the current fragment in place.
                    if (navigateToMainActivity(source, destination)) return
                    if (loggedIn) {
                        val fragment: Fragment = HistoryListFragment.newInstance()
                        switchToFragment(fragment, source,HistoryListFragment::class.java.name)
                    }
                }
            })
    }

    private fun goToMyInvestmentProjects(destination: Destination, source: AppCompatActivity) {

        checkAndShowSigningDialog(
            source,
            object : IResponseCallback {
                override fun onResponse(response: Any?) {
                    // Same order as history: response cast, then handoff, then fragment switch
                    // only when logged in.
                    val loggedIn = response as Boolean
                    if (navigateToMainActivity(source, destination)) return
                    if (loggedIn) {
                        val fragment: Fragment = MyInvestmentsListFragment.newInstance()
                        switchToFragment(fragment, source,MyInvestmentsListFragment::class.java.name)
                    }
                }
            })
    }

    private fun goToMyFolioPage(destination: Destination, source: AppCompatActivity) {

        checkAndShowSigningDialog(
            source,
            object : IResponseCallback {
                override fun onResponse(response: Any?) {
                    // My-folio follows the same sign-in, handoff and switch sequence.
                    val loggedIn = response as Boolean
                    if (navigateToMainActivity(source, destination)) return
                    if (loggedIn) {
                        val fragment: Fragment = MyFolioFragment.newInstance()
                        switchToFragment(fragment, source,MyFolioFragment::class.java.name)
                    }
                }
            })
    }

    private fun goToFavouriteProjects(destination: Destination, source: AppCompatActivity) {

        checkAndShowSigningDialog(
            source,
            object : IResponseCallback {
                override fun onResponse(response: Any?) {
                    // Favourites follows the same sign-in, handoff and switch sequence.
                    val loggedIn = response as Boolean
                    if (navigateToMainActivity(source, destination)) return
                    if (loggedIn) {
                        val fragment = FavouriteListFragment.newInstance()
                        switchToFragment(fragment, source,FavouriteListFragment::class.java.name)
                    }
                }
            })
    }

    private fun goToLeadsPage(destination: Destination, source: AppCompatActivity) {
        if (navigateToMainActivity(source, destination)) return
        // False here and true in the agent helper is the only difference between developer and
        // agent leads.
        val fragment: Fragment = LeadsFragment.newInstance(false)
        switchToFragment(fragment, source,LeadsFragment::class.java.name)
    }


    private fun goToAgentLeadsPage(destination: Destination, source: AppCompatActivity) {
        if (navigateToMainActivity(source, destination)) return
        val fragment: Fragment = LeadsFragment.newInstance(true)
        switchToFragment(fragment, source,LeadsFragment::class.java.name)
    }


    /**
     * Shared by both notification types; NotificationFragment is built with no arguments.
     */
    private fun goToAgentNotification(destination: Destination, source: AppCompatActivity) {
        if (navigateToMainActivity(source, destination)) return
        val fragment: Fragment = NotificationFragment.newInstance()
        switchToFragment(fragment, source,NotificationFragment::class.java.name)
    }


    private fun goToAgencyPage(destination: Destination, source: AppCompatActivity) {
        if (navigateToMainActivity(source, destination)) return
        val fragment: Fragment = AgencyFragment.newInstance()
        switchToFragment(fragment, source,AgencyFragment::class.java.name)
    }

    /**
     * The Destination is ignored; the signup selection screen always opens with no arguments.
     */
    private fun openAgencySignup(destination: Destination, source: AppCompatActivity) {
        BaseFragmentActivity.startActivity(
            source,
            SignupAgencySelectionFragment::class.java.name,
            null
        )
    }


    private fun goToAllAgentsPage(destination: Destination, source: AppCompatActivity) {
        if (navigateToMainActivity(source, destination)) return
        val fragment: Fragment = AllAgentsFragment.newInstance()
        switchToFragment(fragment, source,AllAgentsFragment::class.java.name)
    }


    private fun openToolsPage(destination: Destination, source: AppCompatActivity) {
        if (navigateToMainActivity(source, destination)) return
        val fragment: Fragment = ToolsFragment.newInstance()
        switchToFragment(fragment, source,ToolsFragment::class.java.name)
    }


    /**
     * Opens only when metadata is non-null. The unit model and the String under
     * extra_asset_id_string are each copied if present, so an empty map still opens the enquiry
     * screen with an empty Bundle.
     */
    private fun openEnquirePage(destination: Destination, source: AppCompatActivity) {

        if(destination.metadata != null) {
            val bundle = Bundle()
            if(destination.metadata.containsKey("EXTRA_ASSET2"))
            {
                bundle.putSerializable("EXTRA_ASSET2", destination.metadata["EXTRA_ASSET2"] as PropertyUnitModel?)
            }
            if(destination.metadata.containsKey("extra_asset_id_string"))
            {
                bundle.putSerializable("extra_asset_id_string", destination.metadata["extra_asset_id_string"] as String?)
            }
            BaseFragmentActivity.startActivity(
                source,
                EnquireFragment::class.java.name,
                bundle
            )
        }
    }

    /**
     * Developer settings is a main-menu page, so it goes through the MainActivity handoff like the
     * broker settings.
     */
    private fun goToDeveloperSettingsPage(destination: Destination, source: AppCompatActivity) {
        if (navigateToMainActivity(source, destination)) return
        val fragment: Fragment = DeveloperSettingsFragment.newInstance()
        switchToFragment(fragment, source,DeveloperSettingsFragment::class.java.name)
    }



    /**
     * The id tolerates null and becomes 0; the property model is optional.
     */
    private fun goToDevSalesStatistics(destination: Destination, source: AppCompatActivity) {

        if(destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            val bundle = Bundle()
            val assetID = destination.metadata["extra_asset_id_string"] as Int?
            val property = destination.metadata["property"] as Property?
            bundle.putInt("extra_asset_id_string", assetID?:0)
            bundle.putSerializable("property", property)
            BaseFragmentActivity.startActivity(source, DeveloperSaleStatisticsFragment::class.java.name, bundle)
        }
    }

    /**
     * Same argument handling as sale statistics, for DeveloperAllEOIsFragment.
     */
    private fun goToDevAllEOIs(destination: Destination, source: AppCompatActivity) {

        if(destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            val bundle = Bundle()
            val assetID = destination.metadata["extra_asset_id_string"] as Int?
            val property = destination.metadata["property"] as Property?
            bundle.putInt("extra_asset_id_string", assetID?:0)
            bundle.putSerializable("property", property)
            BaseFragmentActivity.startActivity(source, DeveloperAllEOIsFragment::class.java.name, bundle)
        }
    }

    private fun goToDevEOIsStatistics(destination: Destination, source: AppCompatActivity) {
        if(destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            val bundle = Bundle()
            // In this helper the id is a String with an empty-string default, and EXTRA_ASSET is
            // an optional Boolean flag defaulting to false.
            val assetId = destination.metadata["extra_asset_id_string"] as String?
            val isFirstChoice = destination.metadata["EXTRA_ASSET"] as Boolean?
            bundle.putString("extra_asset_id_string", assetId?:"")
            bundle.putBoolean("EXTRA_ASSET", isFirstChoice?:false)
            BaseFragmentActivity.startActivity(source, DeveloperEOIStatisticsFragment::class.java.name, bundle)
        }
    }

    private fun goToBrokerSettingsPage(destination: Destination, source: AppCompatActivity) {
        if (navigateToMainActivity(source, destination)) return
        val fragment: Fragment = BrokerSettingFragment.newInstance()
        switchToFragment(fragment, source,BrokerSettingFragment::class.java.name)
    }


    private fun goToSettingsPage(destination: Destination, source: AppCompatActivity) {
        if (navigateToMainActivity(source, destination)) return
        val fragment: Fragment = SettingsFragment.newInstance()
        switchToFragment(fragment, source,SettingsFragment::class.java.name)
    }

    private fun goToDeveloperDashboard(destination: Destination, source: AppCompatActivity) {
        if (navigateToMainActivity(source, destination)) return
        val fragment: Fragment = DeveloperDashboardFragment.newInstance()
        switchToFragment(fragment, source,DeveloperDashboardFragment::class.java.name)
    }


    /**
     * Agent detail requires a non-null Int id under extra_asset_id_string; without the key nothing
     * opens.
     */
    private fun openAgentDetailPage(destination: Destination, source: AppCompatActivity) {

        if (destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            val bundle = Bundle()
            bundle.putInt("extra_asset_id_string", destination.metadata["extra_asset_id_string"] as Int)
            BaseFragmentActivity.startActivity(
                source,
                AgentDetailFragment::class.java.name,
                bundle
            )
        }
    }

    /**
     * The floor-plan filter takes the same Int id; a present key with a non-Int value throws.
     */
    private fun openUnitFloorPlanFilter(destination: Destination, source: AppCompatActivity) {

        if (destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            val bundle = Bundle()
            bundle.putInt("extra_asset_id_string", destination.metadata["extra_asset_id_string"] as Int)
            BaseFragmentActivity.startActivity(
                source,
                UnitFilterFragment::class.java.name,
                bundle
            )
        }
    }

    /**
     * The outer check on extra_asset_id_string decides whether anything opens; each inner key is
     * copied only if present, with EXTRA_ASSET as an Int and the other two as Strings.
     */
    private fun openPropertyDetailPage(destination: Destination, source: AppCompatActivity) {

        if (destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            val bundle = Bundle()
            if(destination.metadata != null && destination.metadata.containsKey("EXTRA_ASSET")) {
                bundle.putInt("EXTRA_ASSET", destination.metadata["EXTRA_ASSET"] as Int)
            }
            if(destination.metadata != null && destination.metadata.containsKey("EXTRA_ASSET2")) {
                bundle.putString("EXTRA_ASSET2", destination.metadata["EXTRA_ASSET2"] as String?)
            }
            if(destination.metadata != null && destination.metadata.containsKey("EXTRA_ASSET3")) {
                bundle.putString("EXTRA_ASSET3", destination.metadata["EXTRA_ASSET3"] as String?)
            }
            // The id is read as a String here, so a caller putting an Int under this key makes the
            // cast throw.
            bundle.putString("extra_asset_id_string", destination.metadata["extra_asset_id_string"] as String?)
            BaseFragmentActivity.startActivity(
                source,
                PropertyDetailFragment::class.java.name,
                bundle
            )
        }
    }

    /**
     * The presence of the key gates the calculator, but no metadata value reaches its Bundle.
     */
    private fun openMortgageCalculator(destination: Destination, source: AppCompatActivity) {

        if (destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            val bundle = Bundle()
            BaseFragmentActivity.startActivity(
                source,
                MortgageCalculatorFragment::class.java.name,
                bundle
            )
        }
    }

    /**
     * Unit listing ignores the Destination and opens with no arguments.
     */
    private fun openPropertyDetailUnitListingPage(destination: Destination, source: AppCompatActivity) {
        BaseFragmentActivity.startActivity(
            source,
            PropertyDetailsUnitsListingFragment::class.java.name,
            null
        )
    }

    private fun openVideoFragment(destination: Destination, source: AppCompatActivity) {

        // The video list is a main-menu page shown in MainActivity's content frame.
        if (navigateToMainActivity(source, destination)) return
            val fragment: Fragment = YoutubeVideoFragment.newInstance()
            switchToFragment(fragment, source,YoutubeVideoFragment::class.java.name)
    }

    private fun openYoutubeStandAloneActivity(destination: Destination, source: AppCompatActivity) {

        // The video id is optional in type: a present key holding null is forwarded as a null
        // String.
        if((destination.metadata != null) && destination.metadata.containsKey("extra_asset_id_string")) {
            val videoId = destination.metadata["extra_asset_id_string"] as String?
            val bundle = Bundle()
            bundle.putString("extra_asset_id_string", videoId)
            BaseFragmentActivity.startActivity(
                source,
                YoutubeVideoPlayerFragment::class.java.name,
                bundle
            )
        }
    }


    private fun openCompareProperty(destination: Destination, source: AppCompatActivity) {

        if (navigateToMainActivity(source, destination)) return
        val fragment: Fragment = CompareFragment.newInstance()
        switchToFragment(fragment, source,CompareFragment::class.java.name)
    }


    private fun openComparePropertyInNewScreen(destination: Destination, source: AppCompatActivity) {

        BaseFragmentActivity.startActivity(
            source,
            CompareFragment::class.java.name,
            null
        )

    }

    private fun openComparePropertyList(destination: Destination, source: AppCompatActivity) {

        if(destination.metadata != null) {
            val bundle = Bundle()
            // Requires EXTRA_ASSET as a non-null Int once metadata exists; otherwise the cast
            // throws.
            bundle.putInt("EXTRA_ASSET", destination.metadata["EXTRA_ASSET"] as Int)

            BaseFragmentActivity.startActivity(
                source,
                ListAllPropertiesFragment::class.java.name,
                bundle
            )
        }
    }

    private fun openComparePropertyUnitStats(destination: Destination, source: AppCompatActivity) {

        if(destination.metadata != null) {
            val bundle = Bundle()
            // toString() turns any value into text, so an absent key arrives as the String "null"
            // rather than being skipped; EXTRA_ASSET2 must be a non-null Int.
            bundle.putString("EXTRA_ASSET", destination.metadata["EXTRA_ASSET"].toString())
            bundle.putInt("EXTRA_ASSET2", destination.metadata["EXTRA_ASSET2"] as Int)
            BaseFragmentActivity.startActivity(
                source,
                ListAllUnitTypesFragment::class.java.name,
                bundle
            )
        }
    }
    private fun openCompareUnits(destination: Destination, source: AppCompatActivity) {

        if(destination.metadata != null) {
            val bundle = Bundle()
            // Two Int keys are required; the middle one is converted with toString(), so an absent
            // EXTRA_ASSET2 becomes "null".
            bundle.putInt("EXTRA_ASSET", destination.metadata["EXTRA_ASSET"] as Int)
            bundle.putString("EXTRA_ASSET2", destination.metadata["EXTRA_ASSET2"].toString())
            bundle.putInt("EXTRA_ASSET3", destination.metadata["EXTRA_ASSET3"] as Int)
            BaseFragmentActivity.startActivity(
                source,
                ListAllUnitFragment::class.java.name,
                bundle
            )
        }

    }

    /**
     * Always opens UnitDetailFragment, copying only the keys that are present; null metadata gives
     * an empty Bundle.
     */
    private fun openUnitDetailPage(destination: Destination, source: AppCompatActivity) {

        val bundle = Bundle()
        if(destination.metadata != null && destination.metadata.containsKey("EXTRA_ASSET2")) {
            bundle.putString("EXTRA_ASSET2", (destination.metadata["EXTRA_ASSET2"] as String?))
        }
        if(destination.metadata != null && destination.metadata.containsKey("EXTRA_ASSET")) {
            bundle.putSerializable("EXTRA_ASSET", (destination.metadata["EXTRA_ASSET"] as PropertyUnitModel?))
        }
        if(destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string"))
        {
            // The id is stringified whatever its type, so both an Int 12 and a String "12" arrive
            // as "12".
            bundle.putString("extra_asset_id_string", destination.metadata["extra_asset_id_string"].toString())
        }
        BaseFragmentActivity.startActivity(
            source,
            UnitDetailFragment::class.java.name,
            bundle
        )
    }


    private fun openAgencyAgentsPage(destination: Destination, source: AppCompatActivity) {
        if (destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            val bundle = Bundle()
            bundle.putString("extra_asset_id_string", destination.metadata["extra_asset_id_string"] as String?)
            // The flag is fixed, not read from metadata, and tells AllAgentsFragment to show one
            // agency's agents rather than the full list.
            bundle.putBoolean("EXTRA_ASSET", true)
            BaseFragmentActivity.startActivity(
                source,
                AllAgentsFragment::class.java.name,
                bundle
            )
        }
    }

    /**
     * Basic particulars and change password ignore the Destination and open with no arguments.
     */
    private fun openEditBasicParticularsPage(destination: Destination, source: AppCompatActivity) {
        BaseFragmentActivity.startActivity(
            source,
            EditBasicParticularFragment::class.java.name,
            null
        )
    }

    private fun openChangePasswordPage(destination: Destination, source: AppCompatActivity) {
        BaseFragmentActivity.startActivity(
            source,
            ChangePasswordFragment::class.java.name,
            null
        )
    }


    private fun openEditAdditionalInformation(destination: Destination, source: AppCompatActivity) {
        // A non-null metadata map is required to open this screen, even though none of its
        // contents are passed on.
        if(destination.metadata != null)
        {
            BaseFragmentActivity.startActivity(
                source,
                EditAdditionalInformationFragment::class.java.name,
                null
            )
        }
    }

    private fun openEditBuyerInformation(destination: Destination, source: AppCompatActivity) {
        if(destination.metadata != null && destination.metadata.containsKey("EXTRA_ASSET"))
        {
            val bundle = Bundle()
            // The value is forwarded as it is, with no cast, so any object in metadata under this
            // key reaches the fragment unchanged.
            bundle.putSerializable("EXTRA_ASSET", destination.metadata["EXTRA_ASSET"])
            BaseFragmentActivity.startActivity(
                source,
                EditBuyerInformationFragment::class.java.name,
                bundle
            )
        }
    }



    private fun openWebViewDetailPage(destination: Destination, source: AppCompatActivity) {

        if (destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            // The URL comes from EXTRA_ASSET when that key exists (possibly null) and is otherwise
            // an empty String; the title is the String under extra_asset_id_string.
            val url = if(destination.metadata.containsKey("EXTRA_ASSET")) destination.metadata["EXTRA_ASSET"] as String? else ""
            val title = destination.metadata["extra_asset_id_string"] as String?
            val bundle = Bundle()
            bundle.putString("extra_asset_id_string", title)
            bundle.putString("EXTRA_ASSET", url)
            if(destination.metadata.containsKey("EXTRA_ASSET2"))
            {
                // EXTRA_ASSET2 is copied only if present, and a present-but-null value is stored
                // as true.
                bundle.putBoolean("EXTRA_ASSET2", destination.metadata["EXTRA_ASSET2"] as Boolean? ?: true)
            }

            BaseFragmentActivity.startActivity(
                source,
                WebViewFragment::class.java.name,
                bundle
            )
        }
    }

    private fun openLandScapeWebViewDetailPage(destination: Destination, source: AppCompatActivity) {

        if (destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            // Same URL rule as the portrait view; the optional EXTRA_ASSET2 String and unit model
            // are added only when present.
            val url = if(destination.metadata.containsKey("EXTRA_ASSET")) destination.metadata["EXTRA_ASSET"] as String? else ""
            val bundle = Bundle()
            if(destination.metadata.containsKey("EXTRA_ASSET2"))
            {
                bundle.putString("EXTRA_ASSET2", destination.metadata["EXTRA_ASSET2"] as String?)
            }
            if(destination.metadata.containsKey("unit"))
            {
                bundle.putSerializable("unit", destination.metadata["unit"] as PropertyUnitModel?)
            }
            bundle.putString("extra_asset_id_string", destination.metadata["extra_asset_id_string"] as String?)
            bundle.putString("EXTRA_ASSET", url)

            BaseFragmentActivity.startActivity(
                source,
                WebViewLandScapeFragment::class.java.name,
                bundle
            )
        }
    }

    private fun openDashBoardWebViewDetailPage(destination: Destination, source: AppCompatActivity) {

        if (destination.metadata != null && destination.metadata.containsKey("extra_asset_id_string")) {
            // Dashboard web view takes only the title and URL, with no optional flags.
            val url = if(destination.metadata.containsKey("EXTRA_ASSET")) destination.metadata["EXTRA_ASSET"] as String? else ""
            val title = destination.metadata["extra_asset_id_string"] as String?
            val bundle = Bundle()
            bundle.putString("extra_asset_id_string", title)
            bundle.putString("EXTRA_ASSET", url)

            BaseFragmentActivity.startActivity(
                source,
                DashBoardWebViewFragment::class.java.name,
                bundle
            )
        }
    }

    private fun openImageZoomSliderPage(destination: Destination, source: AppCompatActivity) {

        // The image list must be under EXTRA_ASSET, and EXTRA_ASSET2 must then be a non-null Int,
        // presumably the starting index; a missing or null EXTRA_ASSET2 makes the cast throw.
        if (destination.metadata != null && destination.metadata.containsKey("EXTRA_ASSET")) {
            val bundle = Bundle()
            bundle.putSerializable("EXTRA_ASSET", destination.metadata["EXTRA_ASSET"] as ArrayList<*>?)
            bundle.putInt("EXTRA_ASSET2", destination.metadata["EXTRA_ASSET2"] as Int)
            BaseFragmentActivity.startActivity(
                source,
                ImageZoomSliderViewPagerFragment::class.java.name,
                bundle
            )
        }
    }

    /**
     * Drone cam and the developer account and invite screens below open with an empty Bundle
     * regardless of metadata.
     */
    private fun openDroneCamDetailPage(destination: Destination, source: AppCompatActivity) {
        val bundle = Bundle()
        BaseFragmentActivity.startActivity(
            source,
            PropertyDetailsDroneCamFragment::class.java.name,
            bundle
        )
    }


    private fun openDevMyAccountPAge(destination: Destination, source: AppCompatActivity) {
        val bundle = Bundle()
        BaseFragmentActivity.startActivity(
            source,
            DevSettingMyAccountFragment::class.java.name,
            bundle
        )
    }

    private fun openDeveloperUserViewInvites(destination: Destination, source: AppCompatActivity) {
        val bundle = Bundle()
        BaseFragmentActivity.startActivity(
            source,
            DeveloperInvitesFragment::class.java.name,
            bundle
        )
    }

    private fun openDeveloperSendInvites(destination: Destination, source: AppCompatActivity) {
        val bundle = Bundle()
        BaseFragmentActivity.startActivity(
            source,
            DeveloperSendInviteFragment::class.java.name,
            bundle
        )
    }



    /**
     * Starts an explicit activity with a single String extra under extra_asset_id_string.
     */
    private fun navigateToActivity(source: AppCompatActivity, clazz: Class<out AppCompatActivity>, assetId: String) {
        val intent = Intent(source, clazz)
        intent.putExtra("extra_asset_id_string", assetId)
        source.startActivity(intent)
    }


    /**
     * Same as the String overload, but copies every entry of the given Bundle into the Intent
     * extras.
     */
    private fun navigateToActivity(source: AppCompatActivity, clazz: Class<out AppCompatActivity>, bundle: Bundle) {
        val intent = Intent(source, clazz)
        intent.putExtras(bundle)
        source.startActivity(intent)
    }

    // Hands the destination over to MainActivity when the caller is another activity; returns true in that case
    private fun navigateToMainActivity(source: AppCompatActivity, destination: Destination): Boolean {
        // Any activity that isn't MainActivity, including subclasses of other hosts, triggers the
        // handoff; MainActivity and its subclasses fall through and return false.
        if ((source !is MainActivity)) {
            MainActivity.startMainActivity(source, destination)
            return true
        }
        return false
    }

    /**
     * Broker account and the developer admin screens open in their own activity with no arguments.
     */
    private fun openBrokerMyAccount(destination: Destination, source: AppCompatActivity) {
        val bundle = Bundle()
        BaseFragmentActivity.startActivity(
            source,
            BrokerSettingMyAccountFragment::class.java.name,
            bundle
        )
    }

    private fun openDeveloperAdminAccounts(destination: Destination, source: AppCompatActivity) {
        val bundle = Bundle()
        BaseFragmentActivity.startActivity(
            source,
            DeveloperSettingsAdminFragment::class.java.name,
            bundle
        )
    }

    private fun openDevSettingAdminMyAccountFragment(destination: Destination, source: AppCompatActivity) {
        val bundle = Bundle()
        BaseFragmentActivity.startActivity(
            source,
            DevSettingAdminMyAccountFragment::class.java.name,
            bundle
        )
    }

    /**
     * Copies every metadata entry into a Bundle with putSerializable, keeping the original keys,
     * so the receiver reads values back with the same keys and types.
     */
    fun getBundlefromDestination(destination: Destination): Bundle {
        val bundle = Bundle()
        // Null metadata returns an empty Bundle; an empty map gives an empty Bundle too, through
        // the loop.
        if(destination.metadata == null) return Bundle()
        for (entry in destination.metadata) {
            val key  = entry.key
            val value = entry.value
            // Null values are stored as null entries under their key rather than dropped.
            bundle.putSerializable(key, value)
        }
        return bundle
    }



    //switching fragment with new transaction
    private fun switchToFragment(fragment: Fragment?,source: AppCompatActivity,TAG: String?=null) {
        // Always uses the source activity's support FragmentManager, so the caller must be the
        // activity that owns content_frame, which is MainActivity after the handoff check.
        val fragmentManager: FragmentManager = source.supportFragmentManager
        // The stack is emptied first so the new page replaces everything, and Back leaves the page
        // rather than returning to an earlier menu page.
        clearFragmentBackStack(fragmentManager)
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // replace removes whatever is in content_frame before adding the new fragment under the
        // tag. commitAllowingStateLoss lets the switch run even after the activity has saved its
        // state, for example from a delayed sign-in callback, at the price that such a switch can
        // be lost if the activity is later restored. A null fragment throws at the !! before any
        // transaction starts.
        fragmentTransaction.replace(R.id.content_frame, fragment!!, TAG)
            .commitAllowingStateLoss()
    }

    private fun clearFragmentBackStack(fragmentManager: FragmentManager) {
        // The count is read once before popping. For example, with three entries the loop pops
        // three times, each synchronously, and with an empty stack it does not run.
        val count = fragmentManager.backStackEntryCount
        for (i in 0 until count) {
            fragmentManager.popBackStackImmediate()
        }
    }

    companion object {
        private const val TAG = "NavigationManager"

        /**
         * Volatile makes a fully constructed instance visible to other threads as soon as one
         * thread publishes it, which the double-checked read below relies on.
         */
        @Volatile
        private var sInstance: NavigationManager? = null

        // Callers use both NavigationManager.instance and NavigationManager.getInstance(); the
        // property keeps a JVM name of its own so the two don't clash.
        fun getInstance(): NavigationManager? = instance

        @get:JvmName("instance")
        val instance: NavigationManager?
            get() {
                // The field is read into a local once, so the common already-created path costs a
                // single volatile read and no locking.
                var localInstance = sInstance
                if (localInstance == null) {
                    // Only the first callers take the lock; the second read inside it stops two
                    // threads that both saw null from creating two instances.
                    synchronized(NavigationManager::class.java) {
                        localInstance = sInstance
                        if (localInstance == null) {
                            // The new instance is published to the field and to the local in one
                            // step, so the returned value is never null.
                            sInstance = NavigationManager().also { localInstance = it }
                        }
                    }
                }
                return localInstance
            }
    }


    /**
     * True only when a fragment with this tag exists and is visible; a fragment that was added but
     * is hidden or detached counts as absent.
     */
    private fun hasFragment(fragmentManager: FragmentManager, TAG: String): Boolean {
        val f = fragmentManager.findFragmentByTag(TAG)
        return f != null && f.isVisible
    }

    // Reports true right away when logged in, otherwise asks the user to sign in first
    fun checkAndShowSigningDialog(context: Context?, iApiCallback: IResponseCallback?) {
        // Requires LoginManager to return an instance; the !! throws otherwise, before any
        // callback.
        val loginManager = LoginManager.getInstance()!!
        if (loginManager.isLoggedIn()) {
            // For a signed-in user the callback runs synchronously with true, before this method
            // returns, and no dialog is created. A null callback is skipped.
            iApiCallback?.onResponse(true)
            return
        }

        // The dialog is shown only for a signed-out user, and only then must context be non-null.
        // The caller's callback is wrapped in SignInDialogApiCallback, so the dialog's outcome is
        // what eventually reaches it.
        val signInDialog = SignInDialog(context!!, SignInDialogApiCallback(iApiCallback))
        signInDialog.show()
    }
}
