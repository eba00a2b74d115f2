/*
 * Shows a coupon page as a recycler list whose items come from the view model's data LiveData. On
 * every resume it asks the view model to refresh using the navigation argument's coupon id and
 * uncertain flag, and it registers for coupon sync events. It unregisters in onPause, so sync
 * callbacks are handled only between resume and pause. Sync completion reloads the coupon by id,
 * failure sets failure data, and a logout callback opens an info dialog. Adapter callbacks trigger
 * coupon activation, a refresh, or navigation to the product code page.
 */
package com.cyvenix.app.presentation.pages.coupons.forcom.singlePage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.base.BottomBarActions
import com.cyvenix.app.base.TopBarActions
import com.cyvenix.app.databinding.PageCouponBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.AnalyticsProductParameters
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.functional.sync.SyncProgress
import com.cyvenix.app.functional.sync_managers.CouponSyncListener
import com.cyvenix.app.presentation.dialogs.InfoDialog
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.presentation.pages.coupons.forcom.CouponForcom
import com.obridex.mod.v2.events.Event

class CouponForcomPage : BasePage(), CouponSyncListener, CouponPageAdapterListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses a safe call and does
     * nothing outside the view's lifetime.
     */
    private var binding: PageCouponBinding? = null
    private val viewModel: CouponForcomPageViewModel by viewModels()
    private val couponAdapter: CouponPageForcomAdapter by lazy { CouponPageForcomAdapter() }
    /**
     * couponId is required and uncertain defaults to false; a missing couponId throws when these
     * args are first read.
     */
    private val args: CouponForcomPageArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PageCouponBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareRecyclerView()
        observeData()
        AnalyticsManager.logViewEvent(AnalyticsDictionary.COUPON)
        // The second callback argument is ignored, and the product list is turned into an array
        // for the navigation action.
        couponAdapter.onProductCodeButtonClick = { products, _ ->
            NavInterface.post().navigate(
                NavGraphDirections.toOfferProductCodePage(
                    products.toTypedArray(),
                    AnalyticsProductParameters.SEARCHED_TYPE_COUPONS.title
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation, so returning to the page reloads the
        // coupon.
        viewModel.refreshData(args.couponId, args.uncertain)
        Event.Bus.post<TopBarActions>().changeTitle(context?.getString(R.string.section_title_coupon_list) ?: "")
        Event.Bus.post<BottomBarActions>().highlightBottomBarIcon(BottomBarItems.KUPONY)
        // Paired with the unregister in onPause, so the page is registered at most once while it
        // is resumed.
        Event.Bus.register(CouponSyncListener::class.java, this)
        AnalyticsManager.setCurrentScreen(AnalyticsDictionary.COUPON)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(CouponSyncListener::class.java, this)
    }

    override fun showTopBarBackIcon(): Boolean = true

    override fun onActivationClick(coupon: CouponForcom, action: (Boolean) -> Unit) {
        viewModel.activateCoupon(coupon, action)
    }

    override fun onRefreshItemClick() {
        // Progress data is set before the refresh starts.
        viewModel.setInProgresData()
        viewModel.refreshCoupons(args.uncertain)
    }

    override fun onUserLogout(couponMessage: String?, hint: Int?) {
        showDialogForGuest(couponMessage, hint)
    }

    /**
     * Progress updates are ignored; only completion, failure and logout change the page.
     */
    override fun onProgress(syncProgress: SyncProgress) {}

    override fun onComplete() {
        viewModel.showCoupon(args.couponId)
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.setFailureData()
    }

    private fun prepareRecyclerView() {
        couponAdapter.listener = this
        binding?.pageCouponRecyclerView?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = couponAdapter
        }
    }

    private fun showDialogForGuest(apiMessage: String?, hint: Int?) {
        // If the message is null, a fallback string is used; if the hint is null, the dialog falls
        // back to R.string.close.
        val message = apiMessage ?: getString(R.string.coupons_accept_info_fallback)
        val dialog = InfoDialog.create(message, R.string.information, hint ?: R.string.close)
        // The cast throws if the fragment has no activity or its activity is not an
        // AppCompatActivity.
        dialog.show(activity as AppCompatActivity)
    }

    private fun observeData() {
        viewModel.data.observe(viewLifecycleOwner) { coupons ->
            couponAdapter.items = coupons
        }

        // Only a true value navigates up; false leaves the page as it is.
        viewModel.eventCouponExpired.observe(viewLifecycleOwner) {
            if (it) {
                NavInterface.post().navigateUp()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        binding = null
    }
}
