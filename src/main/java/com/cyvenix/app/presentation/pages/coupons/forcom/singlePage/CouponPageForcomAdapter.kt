/*
 * Shows one coupon's detail page as a RecyclerView list whose rows are coupons or sync status
 * entries (in progress, empty, failed). Each row type is matched to its holder and layout by a
 * runtime type check. CouponVH fills in the coupon's text, image, price and product-code button,
 * and runs the activation flow: log analytics, show a loader, call listener.onActivationClick,
 * then restyle the button when the callback returns, but only if the holder still shows that
 * coupon. The starting activation state comes from the item's external counter or, when there is
 * none, from a locally stored CouponBackupState row. FailureVH wires its refresh button to the
 * listener and unwires it when recycled.
 */
package com.cyvenix.app.presentation.pages.coupons.forcom.singlePage

import android.graphics.drawable.Animatable
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemCouponSingleForcomBinding
import com.cyvenix.app.databinding.ItemSyncFailedBinding
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.AnalyticsParameterValues
import com.cyvenix.app.functional.analitycs.AnalyticsProductCodeEvent
import com.cyvenix.app.functional.analitycs.events.AnalyticsCouponEvents
import com.cyvenix.app.functional.analitycs.events.AnalyticsProductCodesEvents
import com.cyvenix.app.functional.rest.RestApiError
import com.cyvenix.app.models.coupons.CouponActiveType
import com.cyvenix.app.models.coupons.CouponBackupState
import com.cyvenix.app.models.coupons.CouponBackupState_Table
import com.cyvenix.app.models.coupons.CouponType
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.models.sync.EmptyData
import com.cyvenix.app.models.sync.SyncFailedData
import com.cyvenix.app.models.sync.SyncInProgressData
import com.cyvenix.app.presentation.pages.coupons.forcom.CouponForcom
import com.cyvenix.app.presentation.pages.coupons.forcom.CouponForcomRecyclerAdapter
import com.obridex.mod.v2.core.utils.visible
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter
import com.raizlabs.android.dbflow.sql.language.SQLite

class CouponPageForcomAdapter : MultiRecyclerAdapter<Any>() {

    var listener: CouponPageAdapterListener? = null
    var items: List<Any> = listOf()
        set(value) {
            field = value
            // Each assignment keeps the given list in the field and passes setData a separate
            // mutable list holding the same elements.
            setData(mutableListOf<Any>().apply { addAll(value) }, false)
        }

    /**
     * Defaults to a no-op. The coupon holder calls it with the coupon's product codes and an empty
     * category name.
     */
    var onProductCodeButtonClick: (codes: List<String>, categoryName: String) -> Unit = { _, _ -> }

    /**
     * Read once when the adapter is created. The future-coupon message uses this value, while
     * setActivationButtonStyle and the click handler check User.isLoggedIn() again when they
     * run.
     */
    val isLoggedIn = User.isLoggedIn()

    init {
        // Each registration pairs a bind function, a holder constructor and a layout with a
        // predicate that picks the row by runtime type. An item of any other type matches none of
        // these four.
        register<CouponForcom, CouponVH>(CouponVH::onBind, ::CouponVH, R.layout.item_coupon_single_forcom) { it is CouponForcom }
        register<SyncInProgressData, InProgressVH>(InProgressVH::onBind, ::InProgressVH, R.layout.item_sync_in_progress) { it is SyncInProgressData }
        register<EmptyData, EmptyDataVH>(EmptyDataVH::onBind, ::EmptyDataVH, R.layout.item_empty_data_coupon) { it is EmptyData }
        register<SyncFailedData, FailureVH>(FailureVH::onBind, ::FailureVH, R.layout.item_sync_failed) { it is SyncFailedData }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only failure rows hold a listener that must be cleared. Removing the refresh click
        // handler keeps a reused view from still calling the old lambda.
        if (holder is FailureVH) {
            holder.onRecycle()
        }
    }

    /**
     * Multiplies the coupon multiplier by the counter value, and a missing counter counts as 0.
     * For example, multiplier 2 and counter 3 give "6".
     */
    private fun calculateCouponRemainingLimit(item: CouponForcom): String {
        val multiplier = item.coupon.multiplier
        val couterValue = item.counter?.value ?: 0
        val value = multiplier * couterValue

        return value.toString()
    }

    /**
     * The activated style needs both the flag and a user who is logged in at call time. A
     * logged-out user always sees the active button, even when isActivated is true.
     */
    fun setActivationButtonStyle(isActivated: Boolean, view: ItemCouponSingleForcomBinding) {

        if (isActivated && User.isLoggedIn()) {
            view.pageCouponActivationBtnActive.visible(false)
            view.pageCouponActivationBtnActivated.visible(true)

        } else {
            view.pageCouponActivationBtnActive.visible(true)
            view.pageCouponActivationBtnActivated.visible(false)
        }
    }


    inner class CouponVH(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemCouponSingleForcomBinding.bind(itemView)
        /**
         * These are read from the inflated layout before any bind replaces them, so a reused
         * holder can put the original style back for future coupons.
         */
        private val layoutBtnBackground = binding.pageCouponActivationBtnActive.background
        private val layoutBtnDrawables = binding.pageCouponActivationBtnActive.compoundDrawables
        /**
         * Updated on every bind. The asynchronous activation callback compares against it to tell
         * whether this holder now shows a different coupon.
         */
        private var boundItem: CouponForcom? = null

        fun onBind(item: CouponForcom, pos: Int): Unit = binding.run {
            boundItem = item
            val coupon = item.coupon
            /**
             * COUPON SETUP
             */
            pageCouponDiscount.text = coupon.budgetValue ?: ""
            pageCouponDescription.text = HtmlCompat.fromHtml(coupon.couponDescription ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)

            val now = System.currentTimeMillis()
            // Already effective, but its validity period has not started yet
            val isFutureCoupon =
                coupon.effectiveDate <= now &&
                        coupon.validFrom > now &&
                        coupon.validTo > now

            // Both branches set the background and icons because holders are reused. A non-future
            // coupon gets the filled rounded button with no icons, and a future coupon gets the
            // layout's original look.
            if (!isFutureCoupon) {
                pageCouponActivationBtnActive.background = ContextCompat.getDrawable(itemView.context, R.drawable.stateful_button_rounded_filled)
                pageCouponActivationBtnActive.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                pageCouponActivationBtnActive.background = layoutBtnBackground
                pageCouponActivationBtnActive.setCompoundDrawablesWithIntrinsicBounds(
                    layoutBtnDrawables[0], layoutBtnDrawables[1], layoutBtnDrawables[2], layoutBtnDrawables[3]
                )
            }

            Glide.with(binding.root)
                .load(coupon.imageUrl)
                .placeholder(R.drawable.placeholder_coupon_3)
                .error(R.drawable.placeholder_coupon_3)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(pageCouponImage)

            // The price is hidden when it is null, blank, "0" or "0.00". For "12.50" the full part
            // shows "12" and the cent part "50". For "12" the cent part is empty because
            // substringAfter falls back to "".
            coupon.price.takeUnless { it.isNullOrBlank() || coupon.price == "0" || coupon.price == "0.00" }?.let { price ->
                pageCouponSingleForcomPriceFull.visibility = View.VISIBLE
                pageCouponSingleForcomPriceCent.visibility = View.VISIBLE
                pageCouponSingleForcomPriceFull.text = price.substringBefore(".")
                pageCouponSingleForcomPriceCent.text = price.substringAfter(".", "")
            } ?: run {
                pageCouponSingleForcomPriceFull.visibility = View.GONE
                pageCouponSingleForcomPriceCent.visibility = View.GONE
            }

            pageCouponSingleForcomPriceDescription.text = coupon.couponLimitInfo
            if (coupon.couponLimitInfo.isNullOrEmpty()) {
                pageCouponSingleForcomPriceDescription.visibility = View.GONE
            } else {
                pageCouponSingleForcomPriceDescription.visibility = View.VISIBLE
            }
            // Replaces the COUNTER_LIMIT_TEXT placeholder, case-sensitively, with the computed
            // remaining limit. A null text leaves the view's text null.
            pageCouponActivationInfo.text =
                coupon.remainingCouponsText?.replace(CouponForcomRecyclerAdapter.COUNTER_LIMIT_TEXT, calculateCouponRemainingLimit(item), false)

            /**
             * PRODUCT CODES BLOCK SETUP
             */
            val productCodes = coupon.productCodes

            // The click handler is set even when the button is hidden. On click it reads
            // productCodes again and returns without calling onProductCodeButtonClick if they are
            // null.
            pageCouponProductCodeButton.visibility = if (!productCodes.isNullOrEmpty()) View.VISIBLE else View.GONE
            pageCouponProductCodeButton.setOnClickListener {
                AnalyticsManager.logEventOnCheckCouponProductCode(
                    AnalyticsProductCodesEvents.COUPONS_PRODUCT,
                    item.coupon.budgetValue ?: ""
                )
                onProductCodeButtonClick(coupon.productCodes ?: return@setOnClickListener, "")
            }

            // Used only for analytics. The prize flag wins over the new-user flag, so a coupon
            // with both set is logged as REWARD.
            val couponType = when {
                item.coupon.couponPrize == true -> CouponType.REWARD.title
                item.coupon.newUserOnly == true -> CouponType.WELCOMING.title
                else -> CouponType.STANDART.title
            }


            pageCouponActivationBtnActive.setOnClickListener {
                AnalyticsManager.logEventOnCouponActivation(
                    AnalyticsCouponEvents.COUPON_ACTIVATION,
                    item.coupon.budgetValue ?: "",
                    couponType,
                    AnalyticsParameterValues.COUPONS_LOCATED_ON_COUPON_DETAIL_SCREEN.paramName,
                    pos.toString()
                )

                // Login is checked again at click time. Activation starts only for a logged-in
                // user and a coupon that is not a future coupon.
                if (User.isLoggedIn() && !isFutureCoupon) {
                    pageCouponActivationBtnActive.visible(false)
                    itemCouponLoader.visibility = View.VISIBLE
                    AnalyticsManager.logCouponEvent(AnalyticsProductCodeEvent.ACTIVATE_COUPON_ACTIVATE_IN_DESCRIPTION)

                    pageCouponActivationBtnActive.visible(false)
                    itemCouponLoader.visibility = View.VISIBLE
                    Glide.with(binding.root.context)
                        .load(R.drawable.loader_gif)
                        .into(binding.itemCouponLoader)
                    // The callback first returns if the holder has been rebound to another coupon
                    // id, so the result never restyles someone else's row. If not, it stops the
                    // loader animation and hides the loader. A result of true shows the activated
                    // style. A result of false or null restores the active button and shows an
                    // error toast.
                    listener?.onActivationClick(item) {
                        if (boundItem?.coupon?.id != item.coupon.id) return@onActivationClick

                        val anim = binding.itemCouponLoader.drawable
                        if (anim is Animatable) {
                            anim.stop()
                        }

                        binding.itemCouponLoader.visible(false)

                        if (it == true) {
                            setActivationButtonStyle(true, binding)
                        } else {
                            setActivationButtonStyle(false, binding)

                            Toast.makeText(
                                binding.root.context,
                                R.string.message_error_cannot_activate_coupon, Toast.LENGTH_SHORT
                            )
                                .show()
                        }

                    }
                } else {
                    // A non-future coupon here means the user is logged out, so the fallback
                    // message is shown. For a future coupon, isLoggedIn (read when the adapter was
                    // created) chooses between the future-coupon message and the fallback.
                    if (!isFutureCoupon)
                        listener?.onUserLogout(itemView.context.getString(R.string.coupon_accept_info_fallback), R.string.close)
                    else if(isLoggedIn)
                        listener?.onUserLogout(itemView.context.getString(R.string.coupons_activate_future_coupon), R.string.close)
                    else{
                        listener?.onUserLogout(itemView.context.getString(R.string.coupon_accept_info_fallback), R.string.close)

                    }
                }
            }


            // With an external counter, ALWAYS_ACTIVE is styled as activated. USER_ACTIVE is
            // styled as activated unless the counter value is at least 1000: a value of 999 or
            // null gives activated, and 1000 gives the active button. Any other active value
            // leaves the button as it was.
            if (item.externalCounter != null) {
                when (item.coupon.active) {
                    CouponActiveType.ALWAYS_ACTIVE.type -> setActivationButtonStyle(true, binding)
                    CouponActiveType.USER_ACTIVE.type -> {
                        setActivationButtonStyle(
                            !(item.externalCounter?.value?.let { it >= 1000 } ?: false),
                            binding
                        )
                    }
                }

            } else {
                // Without an external counter, the coupon's CouponBackupState row is looked up by
                // id, and this runs synchronously during bind. A missing row is treated as not
                // activated.
                val state = SQLite.select().from(CouponBackupState::class.java).where(CouponBackupState_Table.id.eq(coupon.id)).querySingle()
                setActivationButtonStyle(state?.isActivated ?: false, binding)
            }
        }
    }

    inner class InProgressVH(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The layout is static, so there is nothing to bind.
         */
        fun onBind(item: SyncInProgressData, pos: Int) {}
    }

    inner class EmptyDataVH(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The layout is static, so there is nothing to bind.
         */
        fun onBind(item: EmptyData, pos: Int) {}
    }

    inner class FailureVH(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemSyncFailedBinding.bind(itemView)
        fun onBind(item: SyncFailedData, pos: Int) {
            // Shows the defaultMessage of resolveNoNetworkError when that and its message are
            // non-null. Otherwise it shows failed_to_fetch_data.
            binding.itemCouponSyncFailedInfo.setText(RestApiError.resolveNoNetworkError()?.defaultMessage ?: R.string.failed_to_fetch_data)
            binding.itemCouponSyncFailedRefreshButton.setOnClickListener {
                // The refresh request goes to the adapter's listener. When no listener is set, the
                // click does nothing.
                listener?.onRefreshItemClick()
            }
        }

        fun onRecycle() {
            binding.itemCouponSyncFailedRefreshButton.setOnClickListener(null)
        }
    }
}
