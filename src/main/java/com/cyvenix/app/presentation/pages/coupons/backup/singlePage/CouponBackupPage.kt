/*
 * Shows one backup coupon in a vertical list whose items come from the view model's LiveData. Each
 * resume reloads the coupon by its navigation id, sets the top and bottom bars, and subscribes to
 * coupon sync events until the next pause. When a sync completes the page re-shows the same
 * coupon, a failure switches the view model to failure data, and progress events are ignored.
 * Adapter callbacks either start a refresh or save the coupon's activation state and report it.
 */
package com.cyvenix.app.presentation.pages.coupons.backup.singlePage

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
import com.cyvenix.app.functional.sync.DataParser
import com.cyvenix.app.functional.sync.SyncProgress
import com.cyvenix.app.functional.sync_managers.CouponSyncListener
import com.cyvenix.app.models.coupons.CouponBackupState
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.presentation.pages.coupons.backup.CouponWithState
import com.cyvenix.app.utils.MessageExpertUtils
import com.obridex.mod.v2.events.Event

class CouponBackupPage : BasePage(), CouponSyncListener, CouponPageAdapterListener {

    override fun showTopBarBackIcon(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is nullable so onDestroyView can drop it while the fragment itself lives on.
        binding = PageCouponBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler and adapter listener are set up before the LiveData observer starts
        // delivering lists to the adapter.
        prepareRecyclerView()
        observeData()
        AnalyticsManager.logViewEvent(AnalyticsDictionary.COUPON)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here instead of in onViewCreated refreshes the coupon each time the page comes
        // back to the foreground.
        viewModelBackup.refreshData(args.couponId)
        Event.Bus.post(TopBarActions::class.java).changeTitle(context?.getString(R.string.section_title_coupon_list).orEmpty())
        Event.Bus.post(BottomBarActions::class.java).highlightBottomBarIcon(BottomBarItems.KUPONY)
        // This is paired with the unregister call in onPause, so onComplete and onFailure only
        // reach the page while it is resumed.
        Event.Bus.register(CouponSyncListener::class.java, this)
        AnalyticsManager.setCurrentScreen(AnalyticsDictionary.COUPON)

    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(CouponSyncListener::class.java, this)
    }

    override fun onProgress(syncProgress: SyncProgress) {
        // nothing to do at the moment
    }

    override fun onRefreshItemClick() {
        // Progress data is set first, so the list shows the in-progress state before the coupon
        // refresh starts.
        viewModelBackup.setInProgresData()
        viewModelBackup.refreshCoupons()
    }

    override fun onActivationClick(item: CouponWithState) {
        // The coupon id and its isActivated flag are saved together; a null external_id is passed
        // on as null, not as text.
        DataParser.saveCouponBackupState(CouponBackupState(item.coupon.id, item.isActivated))
        MessageExpertUtils.reportCouponActivation(
            item.coupon.external_id?.toString(), item.coupon.budgetValue
        )
    }


    override fun onComplete() {
        // After a sync finishes, the coupon named by the navigation argument is loaded again.
        viewModelBackup.showCoupon(args.couponId)
    }

    override fun onFailure(throwable: Throwable) {
        viewModelBackup.setFailureData()
    }

    private fun prepareRecyclerView() {
        couponAdapter.listener = this
        // The safe call does nothing once the view is gone and the binding is null.
        binding?.pageCouponRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = couponAdapter
        }
    }

    private fun observeData() {
        // Tying the observer to viewLifecycleOwner removes it with the view, so a recreated view
        // does not stack duplicate observers.
        viewModelBackup.data.observe(viewLifecycleOwner) { couponBackupList ->
            couponAdapter.items = couponBackupList
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This releases the view hierarchy, because the fragment can outlive its view.
        binding = null
    }

    private var binding: PageCouponBinding? = null
    private val viewModelBackup by viewModels<CouponBackupPageViewModel>()
    /**
     * The adapter is created once per fragment and reused when the view is recreated.
     */
    private val couponAdapter by lazy {
        CouponBackupPageAdapter()
    }

    /**
     * The argument is read lazily from the fragment arguments; a missing couponId makes fromBundle
     * throw IllegalArgumentException.
     */
    private val args by navArgs<CouponBackupPageArgs>()

}
