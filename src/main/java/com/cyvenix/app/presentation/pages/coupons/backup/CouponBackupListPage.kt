/*
 * Shows the backup coupon list. The view model loads the coupons, and its couponList LiveData
 * feeds the recycler adapter. Pull-to-refresh, the adapter's refresh item and onResume each ask
 * the view model to refresh. While the page is resumed, it is registered on the event bus as a
 * CouponSyncListener, and a sync that finishes or fails makes it reload the coupons. Item clicks
 * and activation clicks act only for logged-in users; guests get an info dialog instead.
 */
package com.cyvenix.app.presentation.pages.coupons.backup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.base.OverlapItemDecoration
import com.cyvenix.app.databinding.PageCouponListBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.sync.DataParser
import com.cyvenix.app.functional.sync.SyncProgress
import com.cyvenix.app.functional.sync_managers.CouponSyncListener
import com.cyvenix.app.models.coupons.CouponBackupState
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.presentation.dialogs.InfoDialog
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.presentation.pages.coupons.backup.singlePage.CouponBackupPageDirections
import com.cyvenix.app.utils.MessageExpertUtils
import com.obridex.mod.v2.events.Event

class CouponBackupListPage :
    BasePage(),
    CouponBackupRecyclerAdapter.Interactor,
    CouponSyncListener
{
    override fun showTopBarBackIcon(): Boolean {
        return true
    }

    // Set in onCreateView and cleared in onDestroyView, so it is null outside that window. Every
    // access goes through ?. and does nothing once the view is gone.
    private var binding: PageCouponListBinding? = null
    private val viewModel: CouponBackupListViewModel by viewModels()

    // Created lazily on first use in prepareRecycler. It holds this page as its Interactor, so the
    // item click callbacks arrive in the overrides below.
    private val couponsListAdapter: CouponBackupRecyclerAdapter by lazy {
        CouponBackupRecyclerAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PageCouponListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()
        AnalyticsManager.logViewEvent(AnalyticsDictionary.COUPONS)
        prepareRecycler()
        observeData()
    }

    private fun setViews() {
        //pull to refresh
        binding?.pageCouponListSwipeRefresh?.setOnRefreshListener {
            // Pull-to-refresh passes 500L, while onResume and the refresh item use the view
            // model's default. The spinner is cleared in observeData when the next list arrives.
            viewModel.refreshData(500L)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the page, not only when it is first created.
        viewModel.refreshData()

        setTopBarTitle(R.string.section_title_coupon_list)
        highlightBottomItem(BottomBarItems.KUPONY)

        // Registering here and unregistering in onPause limit sync callbacks to the span between
        // onResume and onPause.
        Event.Bus.register(CouponSyncListener::class.java, this)

        AnalyticsManager.setCurrentScreen(AnalyticsDictionary.COUPONS)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(CouponSyncListener::class.java, this)
    }

    override fun onCouponListItemClick(item: CouponWithState) {
        if(User.isLoggedIn()) {
            findNavController().navigate(
                CouponBackupPageDirections.toCouponBackupPage(item.coupon.id)
            )
        }
        else {
            // The message is looked up through the nullable context. If it comes back null,
            // showDialogForGuest falls back to the same resource.
            showDialogForGuest(context?.getString(R.string.coupons_accept_info_fallback))
        }
    }

    override fun onActivationClick(item: CouponWithState): Boolean {
        if(User.isLoggedIn()) {
            // Stores the activated state for this coupon id before the activation is reported. The
            // true result goes back to the adapter, while the guest branch below returns false.
            DataParser.saveCouponBackupState(CouponBackupState(item.coupon.id, true))

            MessageExpertUtils.reportCouponActivation(
                item.coupon.external_id,
                item.coupon.budgetValue
            )
            return true
        }
        else {
            showDialogForGuest(context?.getString(R.string.coupons_accept_info_fallback))
            return false
        }
    }

    private fun showDialogForGuest(apiMessage: String?) {
        val message = apiMessage
            ?: getString(R.string.coupons_accept_info_fallback)

        val dialog = InfoDialog.create(
            message,
            R.string.information,
            R.string.close
        )
        // The cast expects the host activity to be an AppCompatActivity.
        dialog.show(activity as AppCompatActivity)
    }

    //when clicking on refresh list button
    override fun onRefreshItemClick() {
        // Marks the view model as in progress before asking it to refresh.
        viewModel.setInProgressState()
        viewModel.refreshData()
    }

    override fun onComplete() {
        viewModel.getCoupons()
    }

    // A failed sync is handled like a finished one: the throwable is ignored and the coupons are
    // reloaded.
    override fun onFailure(throwable: Throwable) {
        viewModel.getCoupons()
    }

    // Progress updates are ignored; only the end of a sync triggers a reload.
    override fun onProgress(syncProgress: SyncProgress) {
    }

    private fun prepareRecycler() {
        binding?.fragmentCouponListRecyclerView?.apply {
            // reverseLayout places adapter position 0 at the bottom, and stackFromEnd sets the
            // edge the items are anchored to.
            layoutManager =   LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply {
                stackFromEnd = true
                reverseLayout = true
            }
            // The overlap size comes from the coupon_element_overlap dimension resource.
            addItemDecoration(OverlapItemDecoration(requireContext(), R.dimen.coupon_element_overlap))
            adapter = couponsListAdapter
        }
    }

    private fun observeData() {
        // Tied to viewLifecycleOwner so the observer stops along with the view, matching the
        // binding's lifetime. Each new list also ends the pull-to-refresh spinner.
        viewModel.couponList.observe(viewLifecycleOwner) { items ->
            binding?.pageCouponListSwipeRefresh?.isRefreshing = false
            couponsListAdapter.submitList(items)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
