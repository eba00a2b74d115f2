/*
 * Shows the coupon list in a fragment and connects it to a view model, a recycler adapter and the
 * sync event bus. onCreateView inflates the binding. onViewCreated then logs the view, hooks up
 * swipe-to-refresh, builds the recycler and starts observing the coupon LiveData, whose emissions
 * feed the adapter and stop the refresh spinner. While resumed, the page reloads data and is
 * registered as a CouponSyncListener, so a finished or failed sync reloads coupons; onPause
 * removes that registration. A click on an item either navigates to a coupon page or, for guests,
 * shows an info dialog.
 */
package com.cyvenix.app.presentation.pages.coupons.old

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
import com.cyvenix.app.functional.sync.SyncProgress
import com.cyvenix.app.functional.sync_managers.CouponSyncListener
import com.cyvenix.app.models.coupons.Coupon
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.presentation.dialogs.InfoDialog
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.presentation.pages.coupons.old.singlePage.CouponPageDirections
import com.obridex.mod.v2.events.Event

class CouponListPage : BasePage(), CouponListItemClick, CouponSyncListener {

    /**
     * Nullable because it is only valid between onCreateView and onDestroyView; later code reaches
     * it through safe calls so nothing runs against a destroyed view.
     */
    private var binding: PageCouponListBinding? = null

    private val viewModel: CouponListViewModel by viewModels()
    private val couponsListAdapter: CouponListAdapter by lazy { CouponListAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PageCouponListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.logViewEvent(AnalyticsDictionary.COUPONS)
        setViews()
        prepareRecycler()
        observeData()
    }

    private fun setViews() {
        binding?.pageCouponListSwipeRefresh?.setOnRefreshListener {
            // The swipe gesture passes 500 to refreshData, while onResume relies on its default
            // argument.
            viewModel.refreshData(500)
        }
    }

    override fun onResume() {
        super.onResume()
        //call to refresh couponList on data change
        viewModel.refreshData()
        setTopBarTitle(R.string.section_title_coupon_list)
        highlightBottomItem(BottomBarItems.KUPONY)
        // Paired with the unregister in onPause, so sync callbacks only reach the page while it is
        // resumed and the bus never keeps a paused page registered.
        Event.Bus.register(CouponSyncListener::class.java, this)

        AnalyticsManager.setCurrentScreen(AnalyticsDictionary.COUPONS)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(CouponSyncListener::class.java, this)
    }

    override fun onCouponListItemClick(coupon: Coupon) {
        // Only logged-in users open the coupon page by id; guests get the coupon's acceptInfo in a
        // dialog instead.
        if (User.isLoggedIn()) {
            val directions = CouponPageDirections.toCouponPage(coupon.id)
            findNavController().navigate(directions)
        } else {
            showDialogForGuest(coupon.acceptInfo)
        }
    }

    private fun showDialogForGuest(apiMessage: String?) {
        // When the coupon carries no acceptInfo, the localized fallback string is shown.
        val message = apiMessage ?: getString(R.string.coupons_accept_info_fallback)
        val dialog = InfoDialog.create(message)
        dialog.show(activity as AppCompatActivity)
    }

    override fun onRefreshItemClick() {
        // Marks the view model as in progress before it requests fresh data.
        viewModel.setInProgressState()
        viewModel.refreshData()
    }

    /**
     * Progress updates are ignored; only the end of a sync, successful or not, triggers a reload.
     */
    override fun onProgress(syncProgress: SyncProgress) {}

    override fun onComplete() { viewModel.getCoupons() }

    /**
     * A failed sync reloads coupons the same way onComplete does, so the list still shows whatever
     * the view model returns.
     */
    override fun onFailure(throwable: Throwable) { viewModel.getCoupons() }

    private fun prepareRecycler() {
        couponsListAdapter.listener = this

        binding?.apply {
            fragmentCouponListRecyclerView.apply {
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                // With both flags set, the adapter's items appear in reverse order, so the last
                // item is at the top of the list.
                layoutManager.stackFromEnd = true
                layoutManager.reverseLayout = true

                this.layoutManager = layoutManager

                addItemDecoration(
                    OverlapItemDecoration(requireContext(), R.dimen.coupon_element_overlap)
                )
                this.adapter = couponsListAdapter

            }
        }
    }

    private fun observeData() {
        // Tied to viewLifecycleOwner so the observer stops with the view. Each emission replaces
        // the adapter's items and ends any swipe-refresh spinner, including one started by the
        // pull gesture.
        viewModel.couponList.observe(viewLifecycleOwner) {
            couponsListAdapter.couponItems = it
            binding?.pageCouponListSwipeRefresh?.isRefreshing = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view hierarchy is not held after the view is destroyed.
        binding = null
    }

    override fun showTopBarBackIcon(): Boolean {
        return true
    }
}
