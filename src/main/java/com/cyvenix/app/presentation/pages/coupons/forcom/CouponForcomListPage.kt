/*
 * Shows the user's coupons in a list, with a switch between current and future coupons,
 * pull-to-refresh and an "activate all" bar that a MotionLayout slides in and out. Each resume
 * asks the view model to refresh, and while the page is resumed, sync callbacks from the event bus
 * reload the coupons for the selected mode. LiveData observers then fill the adapter and decide
 * whether the activate-all bar is shown. Activation requests from list rows and from the
 * activate-all view go through the same login and mode checks, and anything not allowed becomes an
 * info dialog. A flag set by the activate-all view stops the bar from being re-evaluated while a
 * bulk activation runs.
 */
package com.cyvenix.app.presentation.pages.coupons.forcom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.databinding.PageCouponListBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.localStorage.CurrentSession
import com.cyvenix.app.functional.sync.SyncProgress
import com.cyvenix.app.functional.sync_managers.CouponSyncListener
import com.cyvenix.app.models.coupons.Coupon
import com.cyvenix.app.models.games.Game
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.models.sync.EmptyData
import com.cyvenix.app.presentation.custom_views.ActivateAllCouponsView
import com.cyvenix.app.presentation.custom_views.CouponSwitchBarView
import com.cyvenix.app.presentation.dialogs.InfoDialog
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.cyvenix.app.presentation.pages.coupons.forcom.singlePage.CouponForcomPageDirections
import com.cyvenix.app.presentation.pages.games.NewGameDialog
import com.obridex.mod.v2.events.Event

class CouponForcomListPage:
    BasePage(), CouponForcomRecyclerAdapter.Interactor, CouponSyncListener, ActivateAllCouponsView.Interactor {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses safe calls and
     * callbacks that arrive after the view is gone do nothing.
     */
    private var binding: PageCouponListBinding? = null
    private val viewModelForcom: CouponForcomListViewModel by viewModels()
    /**
     * Set through onActivationStatusChange by the activate-all view; while it is true, the
     * coupon-list and single-activation observers skip the bar visibility check so the bar is not
     * moved mid-activation.
     */
    private var activationOngoing: Boolean = false
    /**
     * Lazy and held by the fragment, so the same adapter is reattached when the view is recreated.
     */
    private val couponsListAdapter: CouponForcomRecyclerAdapter by lazy { CouponForcomRecyclerAdapter(this) }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageCouponListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsManager.logViewEvent(AnalyticsDictionary.COUPONS)

        // The recycler gets its adapter before observeData registers, because LiveData that
        // already holds a value delivers it as soon as it is observed.
        setViews()
        prepareRecycler()
        observeData()

    }

    private fun setViews() {
        // The spinner started here is stopped by the coupon-list observer when the next list
        // arrives.
        binding?.pageCouponListSwipeRefresh?.setOnRefreshListener {
            viewModelForcom.refreshData()
        }
        binding?.pageCouponListActivateAll?.interactor = this
        binding?.pageCouponListMotionLayout?.setTransitionListener(object: MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

            override fun onTransitionCompleted(motionLayout: MotionLayout?, state: Int) {
                // Once the bar is fully hidden, the activate-all view is reset so it starts from
                // its default look the next time it is shown.
                if(state == R.id.constraintSet_activate_all_hidden) {
                    binding?.pageCouponListActivateAll?.returnToDefaultState()
                }
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
        })
        binding?.pageCouponSwitchBar?.binding?.layoutCouponCurrent?.setOnClickListener {
            // UpdateCoupons reads the mode back from the switch bar, so the bar is switched before
            // the reload, and the mode is then stored in the view model so it survives view
            // recreation.
            binding?.pageCouponSwitchBar?.ClickedOnCurrent()
            UpdateCoupons()
            viewModelForcom.switchBarViewState.value = CouponSwitchBarView.CouponMode.CURRENT
        }

        binding?.pageCouponSwitchBar?.binding?.layoutCouponFuture?.setOnClickListener {
            binding?.pageCouponSwitchBar?.ClickedOnFuture()
            UpdateCoupons()
            viewModelForcom.switchBarViewState.value = CouponSwitchBarView.CouponMode.FUTURE
        }
        // Restores the switch bar from the view model's stored mode after the view is recreated;
        // with no stored value it falls back to CURRENT.
        if(viewModelForcom.switchBarViewState.value == CouponSwitchBarView.CouponMode.CURRENT){
           binding?.pageCouponSwitchBar?.ClickedOnCurrent()
        }
        else if(viewModelForcom.switchBarViewState.value == CouponSwitchBarView.CouponMode.FUTURE){
            binding?.pageCouponSwitchBar?.ClickedOnFuture()
        }
        else{
            binding?.pageCouponSwitchBar?.ClickedOnCurrent()
        }
    }

    override fun onResume() {
        super.onResume()

        viewModelForcom.refreshData()
        setTopBarTitle(R.string.section_title_coupon_list)
        highlightBottomItem(BottomBarItems.KUPONY)
        // Registered only between onResume and onPause, so sync callbacks arrive only while the
        // view and binding exist.
        Event.Bus.register(CouponSyncListener::class.java, this)
        AnalyticsManager.setCurrentScreen(AnalyticsDictionary.COUPONS)
    }

    override fun onPause() {
        super.onPause()

        Event.Bus.unregister(CouponSyncListener::class.java, this)
    }

    override fun showTopBarBackIcon(): Boolean = true

    override fun onCouponListItemClick(coupon: Coupon) {

        val action = CouponForcomPageDirections.toCouponForcomPage(coupon.id)
        findNavController().navigate(action)
    }

    /**
     * Only a logged-in user in CURRENT mode activates. In FUTURE mode the dialog text depends on
     * login: a guest gets coupons_accept_info_fallback. A guest in CURRENT mode, or an unknown
     * mode, gets the guest dialog.
     */
    override fun onActivationClick(coupon: CouponForcom, action: (Boolean) -> Unit) {

        if (User.isLoggedIn() && binding?.pageCouponSwitchBar ?.couponMode == CouponSwitchBarView.CouponMode.CURRENT) {
            // The row's callback is passed on to the view model, which reports the activation
            // result back to that row.
            viewModelForcom.activateCoupon(coupon, true, action = action)
        } else {
            if (binding?.pageCouponSwitchBar?.couponMode ==CouponSwitchBarView.CouponMode.FUTURE) {
                if (User.isLoggedIn()) {
                    showDialogForFutureCoupons(R.string.coupons_activate_future_coupon)
                } else {
                    showDialogForFutureCoupons(R.string.coupons_accept_info_fallback)
                }
            } else {
                showDialogForGuest(context?.getString(R.string.coupons_accept_info_fallback))
            }
        }
    }

    private fun showDialogForGuest(apiMessage: String?) {
        val msg = apiMessage ?: getString(R.string.coupons_accept_info_fallback)
        InfoDialog.create(msg, R.string.information, R.string.close).show(activity as AppCompatActivity)
    }
    private fun showDialogForFutureCoupons(apiMessage:Int?) {
        InfoDialog.create(apiMessage ?: R.string.coupons_activate_future_coupon, R.string.information, R.string.close).show(activity as AppCompatActivity)
    }

    private fun showNewGameDialog(game: Game) = with(CurrentSession) {

        // The session flag is cleared before the dialog opens, so the new-game dialog appears at
        // most once while the flag stays cleared.
        if (CurrentSession.isPossibleToShowNewGameCoupon) {
            disableCurrentSessionNewGameDialogState()
            NewGameDialog.show(activity as AppCompatActivity, game)
        }
    }

    override fun onRefreshItemClick() {

        viewModelForcom.setInProgressState()
        viewModelForcom.refreshData()
    }

    override fun onComplete() {
        val couponMode = binding?.pageCouponSwitchBar?.couponMode ?: CouponSwitchBarView.CouponMode.CURRENT
        viewModelForcom.getCoupons(couponToggle = couponMode)
        println("ilość kuponów: ${viewModelForcom.couponList.value?.data}")
    }

    override fun onProgress(syncProgress: SyncProgress) {

    }

    /**
     * A failed sync takes the same path as a completed one, so the list is still reloaded for the
     * selected mode.
     */
    override fun onFailure(throwable: Throwable) {
        val couponMode = binding?.pageCouponSwitchBar?.couponMode ?: CouponSwitchBarView.CouponMode.CURRENT
        viewModelForcom.getCoupons(couponToggle = couponMode)

    }

    private fun prepareRecycler() {

        binding?.fragmentCouponListRecyclerView?.let {

            // With reverseLayout the last element is drawn at the top. For 5 coupons, index 4 sits
            // at the top, so scrolling to size - 1 brings the top of the list into view.
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false).apply {
                stackFromEnd = true
                reverseLayout = true
            }

            it.adapter = couponsListAdapter
            // No item animator, so list updates redraw rows without change animations.
            it.itemAnimator = null
        }
    }

    private fun observeData() {

        // Each list is wrapped in a one-time event, so a view recreated later does not handle the
        // same list again.
        viewModelForcom.couponList.observe(viewLifecycleOwner) {

                data ->

            data.receiveIfNotHandled { couponList ->

                binding?.pageCouponListSwipeRefresh?.isRefreshing = false

                couponsListAdapter.updateElements(couponList, false)

                binding?.fragmentCouponListRecyclerView?.let { rv ->

                    rv.postDelayed({ rv.scrollToPosition(couponList.size - 1) }, 1)
                }

                if(!activationOngoing) {
                    checkActivateAllCouponsModuleVisibility(couponList)
                }
                true
            }
        }

        viewModelForcom.activationStatus.observe(viewLifecycleOwner) { data ->

            data.receiveIfNotHandled { couponActivationStatus ->

                if(couponActivationStatus is ActivateAllCouponsView.CouponActivationStatus) {
                    binding?.pageCouponListActivateAll?.updateActivationState(couponActivationStatus)
                }
                else if(couponActivationStatus is CouponForcomListViewModel.SingleCouponActivationStatus) {

                    if(couponActivationStatus == CouponForcomListViewModel.SingleCouponActivationStatus.SUCCESS && !activationOngoing) {

                        val couponList = viewModelForcom.couponList.value?.data ?: listOf()
                        checkActivateAllCouponsModuleVisibility(couponList)
                    }
                }
                true
            }
        }

        // Any emission here re-evaluates the bar against the current list, whatever the payload.
        viewModelForcom.checkCouponsActivationState.observe(viewLifecycleOwner) {

            val couponList = viewModelForcom.couponList.value?.data ?: listOf()
            checkActivateAllCouponsModuleVisibility(couponList)
        }

        viewModelForcom.newGame.observe(viewLifecycleOwner) {

            game ->

            game?.let { showNewGameDialog(it) }
        }
    }

    // Shows the "activate all" bar while some coupon is still inactive, hides it for empty lists and future coupons
    private fun checkActivateAllCouponsModuleVisibility(couponList: List<Any>) {

            // Finds the first CouponForcom that is not yet activated; other list entries are
            // skipped.
            val notActivatedCoupon = couponList.firstOrNull { it is CouponForcom && !it.isActivated(null) }

            binding?.let {

                // The bar hides when the list starts with an EmptyData placeholder or the stored
                // mode is FUTURE. A one-millisecond transition makes the hide practically
                // immediate.
                if (notActivatedCoupon is EmptyData || couponList.firstOrNull() is EmptyData || viewModelForcom.switchBarViewState.value == CouponSwitchBarView.CouponMode.FUTURE ) {

                    it.pageCouponListMotionLayout.apply {

                        updateState()
                        transitionToState(
                            R.id.constraintSet_activate_all_hidden,
                            1
                        )
                    }
                } else if (notActivatedCoupon != null || (!User.isLoggedIn() && couponList.isNotEmpty())) {

                    it.pageCouponListMotionLayout.apply {

                        updateState()
                        transitionToState(R.id.constraintSet_activate_all_visible)
                    }
                }
            }
    }

    /**
     * Returns true for any logged-in user, including FUTURE mode, where only a dialog is shown.
     */
    override fun onActivateAllClick(): Boolean {

        val loggedIn = User.isLoggedIn()

        if(loggedIn && binding?.pageCouponSwitchBar ?.couponMode == CouponSwitchBarView.CouponMode.CURRENT) {
            viewModelForcom.activateAllCoupons()
        }else if(loggedIn && binding?.pageCouponSwitchBar ?.couponMode == CouponSwitchBarView.CouponMode.FUTURE){
            showDialogForFutureCoupons(R.string.coupons_activate_future_coupons)
        }else{
            showDialogForGuest(getString(R.string.coupons_accept_info_fallback))
        }

        return loggedIn
    }


    private fun UpdateCoupons() {
        // Falls back to CURRENT when the switch bar is not available.
        val couponMode = binding?.pageCouponSwitchBar?.couponMode ?: CouponSwitchBarView.CouponMode.CURRENT
        viewModelForcom.getCoupons(couponToggle = couponMode)

    }

    override fun onActivateAllSuccess() {
        // Uses the default transition duration, unlike the near-instant hide in the visibility
        // check.
        binding?.pageCouponListMotionLayout?.transitionToState(R.id.constraintSet_activate_all_hidden)
    }

    override fun onActivationStatusChange(activationActive: Boolean) {
        activationOngoing = activationActive
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment outlives its view, so the binding is dropped here to release the view
        // hierarchy.
        binding = null
    }

}
