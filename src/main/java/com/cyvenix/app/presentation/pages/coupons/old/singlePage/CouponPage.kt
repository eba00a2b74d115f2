/*
 * Shows the coupon chosen by the couponId navigation argument in a vertical RecyclerView whose
 * items come from the view model's data LiveData. On each resume it refreshes that coupon, sets
 * the top bar title and bottom bar highlight through the event bus, and registers for coupon sync
 * callbacks. Those callbacks are unregistered on pause, so sync results only reach the page while
 * it is resumed. A completed sync reloads the coupon, and a failed one shows failure data. A click
 * on the adapter's refresh item shows progress and then refreshes the coupons again.
 */
package com.cyvenix.app.presentation.pages.coupons.old.singlePage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.base.BottomBarActions
import com.cyvenix.app.base.TopBarActions
import com.cyvenix.app.databinding.PageCouponBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.sync.SyncProgress
import com.cyvenix.app.functional.sync_managers.CouponSyncListener
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.obridex.mod.v2.events.Event

class CouponPage : BasePage(), CouponSyncListener, CouponPageAdapterListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so between those calls every binding?.
     * access does nothing.
     */
    private var binding: PageCouponBinding? = null

    private val viewModel by viewModels<CouponPageViewModel>()

    /**
     * Created on first use in prepareRecyclerView and survives view recreation, and its listener
     * is this page, so refresh-item clicks come back to onRefreshItemClick.
     */
    private val couponAdapter by lazy {
        CouponPageAdapter(
        ).apply { listener = this@CouponPage }
    }

    private val args: CouponPageArgs by navArgs()

    override fun showTopBarBackIcon(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = PageCouponBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareRecyclerView()
        observeData()
        AnalyticsManager.logViewEvent(AnalyticsDictionary.COUPON)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from another screen reloads the coupon.
        viewModel.refreshData(args.couponId)
        // Falls back to an empty title when the fragment has no context.
        Event.Bus.post(TopBarActions::class.java).changeTitle(context?.getString(R.string.section_title_coupon_list) ?: "")
        Event.Bus.post(BottomBarActions::class.java).highlightBottomBarIcon(BottomBarItems.KUPONY)
        Event.Bus.register(CouponSyncListener::class.java, this)
        AnalyticsManager.setCurrentScreen(AnalyticsDictionary.COUPON)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(CouponSyncListener::class.java, this)
    }

    /**
     * Adapter Actions
     */

    override fun onRefreshItemClick() {
        viewModel.setInProgresData()
        viewModel.refreshCoupons()
    }



    /**
     * Sync Actions
     */

    override fun onProgress(syncProgress: SyncProgress) {}

    override fun onComplete() {
        viewModel.showCoupon(args.couponId)
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.setFailureData()
    }

    
    /**
     * Private
     */

    private fun prepareRecyclerView(){
        binding?.pageCouponRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = couponAdapter
        }
    }

    private fun observeData(){
        // Uses viewLifecycleOwner so the observer is removed with the view and is not added twice
        // when the view is recreated.
        viewModel.data.observe(viewLifecycleOwner) {
            couponAdapter.items = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
