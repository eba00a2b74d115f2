/*
 * A home-screen carousel that shows a shop module's items in a horizontally paging, looping
 * RecyclerView with a dots indicator, and advances on its own timer. submitData sorts the items by
 * order, hands them to the adapter and the dots, and jumps to the adapter's first item position.
 * The scroll listener keeps the selected dot in step and restarts the timer whenever scrolling
 * settles. The host calls onResume and onPause to start and stop the auto-scroll loop. Each item's
 * duration sets how long it stays before the carousel advances, defaulting to five seconds.
 */
package com.cyvenix.app.presentation.custom_views.modules.home

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyvenix.app.R
import com.cyvenix.app.base.InfiniteRecyclerAdapter
import com.cyvenix.app.base.SmoothScrollLinearLayoutManager
import com.cyvenix.app.databinding.ViewShopExclusiveModuleBinding
import com.cyvenix.app.databinding.ViewShopExclusiveModuleItemBinding
import com.cyvenix.app.functional.extensions.inflateItem
import com.cyvenix.app.models.home.ShopExclusiveModule
import com.cyvenix.app.presentation.custom_views.set
import com.cyvenix.app.presentation.utils.RecyclableView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ShopExclusiveHomeModuleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), RecyclableView {

    private val binding = ViewShopExclusiveModuleBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = Adapter()
    private val manager = SmoothScrollLinearLayoutManager(context)
    private val snap = PagerSnapHelper()
    /**
     * Main dispatcher so the loop can touch views directly; the SupervisorJob keeps a failed child
     * from cancelling the scope, so later launches still work.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Holds the one running auto-scroll loop; every schedule cancels it first, so at most one loop
     * runs.
     */
    private var job: Job? = null

    private var module: ShopExclusiveModule? = null

    init {
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Adapter positions run past the data size, so the modulo maps them back to a dot
                // index; with 3 items, position 7 selects dot 1.
                binding.dotsView.setSelected(manager.findFirstCompletelyVisibleItemPosition() % adapter.getDataCount())
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Posting runs the restart on a later main-thread message, after this scroll
                    // callback has returned.
                    recyclerView.post {
                        scheduleAutoScroll()
                    }
                }
            }
        })
        // Snapping makes each fling or smooth scroll settle on a single item, which is what the
        // one-dot-per-item indicator assumes.
        snap.attachToRecyclerView(binding.recyclerView)
        adapter.onClick = {
            onItemClick(it)
        }
    }

    var onItemClick: (ShopExclusiveModule.Item) -> Unit = {}

    fun submitData(module: ShopExclusiveModule) {
        this.module = module
        adapter.setData(module.items.sortedBy { it.order })
        binding.dotsView.setData(module.items.size)
        // Starts at the position the adapter reports for the first item instead of raw position 0.
        binding.recyclerView.scrollToPosition(adapter.getItemFirstPosition())
    }

    override fun onRecyclerSavedState(): Parcelable? {
        return binding.recyclerView.layoutManager?.onSaveInstanceState()
    }

    override fun onRecyclerRestoreState(state: Parcelable?) {
        binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
    }

    fun onResume() {
        scheduleAutoScroll()
    }

    fun onPause() {
        // Only the loop is cancelled; the scope stays open so onResume or a settled scroll can
        // launch a new one.
        job?.cancel()
    }

    // Advances the carousel by one item after the current item's display duration
    private fun scheduleAutoScroll() {
        job?.cancel()
        job = scope.launch {
            while (isActive) {
                // If nothing is laid out yet, position 0 is used to pick the wait time.
                val item = adapter.getItemForPosition(
                    (if (manager.findFirstVisibleItemPosition() == RecyclerView.NO_POSITION) 0 else manager.findFirstVisibleItemPosition())
                )
                val time = item?.duration ?: 5.toDuration(DurationUnit.SECONDS)
                delay(time)
                // With one item or fewer, or while the list is being dragged or still settling,
                // nothing moves and the loop just waits again.
                if (adapter.getDataCount() > 1 && binding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE && isActive) {
                    // When this smooth scroll goes idle, the listener calls scheduleAutoScroll,
                    // which cancels this job and starts a fresh loop.
                    binding.recyclerView.smoothScrollToPosition(manager.findFirstVisibleItemPosition() + 1)
                }
            }
        }
    }

    internal class Adapter : InfiniteRecyclerAdapter<ShopExclusiveModule.Item, Adapter.Holder>() {
        var onClick: (ShopExclusiveModule.Item) -> Unit = {}

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = parent.inflateItem(R.layout.view_shop_exclusive_module_item)
            .let { Holder(it) }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Asserts every bound position maps to an item; a null here throws.
            holder.bind(getItemForPosition(position)!!)
        }

        internal inner class Holder(view: View) : RecyclerView.ViewHolder(view) {

            val binding = ViewShopExclusiveModuleItemBinding.bind(itemView)

            fun bind(item: ShopExclusiveModule.Item) {
                val showPrice = item.type == ShopExclusiveModule.Item.Type.Offer
                // Set on every bind so a recycled holder reports the item it now shows.
                binding.root.setOnClickListener {
                    onClick(item)
                }
                // Only Offer items show the bubble, though it is filled for every item.
                binding.priceBubble.isVisible = showPrice
                binding.priceBubble.set(item)
                Glide
                    .with(binding.image)
                    .load(item.imageUrl)
                    .into(binding.image)
            }
        }
    }

}
