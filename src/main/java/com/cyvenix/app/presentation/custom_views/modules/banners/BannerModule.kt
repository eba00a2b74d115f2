/*
 * Shows a horizontally paging, auto-advancing carousel of Banner items with a dot indicator.
 * Setting banners loads the adapter, dots and start position, and shows or hides the view. Each
 * time scrolling goes idle, a timed advance by one item is scheduled, and it is cancelled when
 * scrolling starts or the owner pauses. onResume and onPause must bracket the visible period:
 * onResume turns on auto-advance and listens for media messages whose url matches a banner image,
 * redrawing that item.
 */
package com.cyvenix.app.presentation.custom_views.modules.banners

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.base.SmoothScrollLinearLayoutManager
import com.cyvenix.app.databinding.ModuleBannerBinding
import com.cyvenix.app.models.banners.Banner
import com.cyvenix.app.utils.onlineMedia.OnlineMediaManager
import com.obridex.mod.v2.core.IM
import com.obridex.mod.v2.integrations.recycler.VoidItemAnimator
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

class  BannerModule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BannerModuleAdapter.BannerListener {
    private val binding = ModuleBannerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Called with the tapped banner from onBannerClick; the default does nothing.
     */
    var onBannerClickCallback: (item: Banner) -> Unit = {}

    private val adapter: BannerModuleAdapter by lazy {
        BannerModuleAdapter()
    }

    private val manager = SmoothScrollLinearLayoutManager(context)
    /**
     * Pending auto-advance task; only one is kept, and it is cancelled before a new one is
     * scheduled.
     */
    private var snapFuture: ScheduledFuture<*>? = null

    /**
     * setupRecycler only touches binding, adapter and manager, which are initialized above;
     * properties declared below this block are not yet assigned when it runs.
     */
    init {
        setupRecycler()
    }

    /**
     * Message-collecting coroutine started in onResume and cancelled in onPause.
     */
    var watchForUpdates: Job? = null

    /** Has to be called from the owner's onResume */
    fun onResume() {
        shouldPausePageSnap = false
        startItemSnapFutureIfShould()
        // debounce(100) drops a message if another follows within 100 ms, and collectLatest
        // abandons work on an older message when a newer one arrives; for example, with images [a,
        // b, c] a message for b refreshes index 1.
        watchForUpdates = GlobalScope.launch {
            val flow = OnlineMediaManager.SERVICE.getMessages()
            flow.debounce(100)
                .collectLatest {
                    if (banners.map { banner -> banner.image }.contains(it.url)) {
                        withContext(Dispatchers.Main) {
                            // The index is looked up again on the main thread because banners may
                            // have been replaced since the check; -1 means the image is no longer
                            // present.
                            val pos = banners.map { banner -> banner.image }.indexOf(it.url)
                            if (pos != -1) {
                                adapter.notifyItemChanged(pos)
                            }
                        }
                    }
                }
        }
    }

    fun onPause() {
        watchForUpdates?.cancel()
        // Keeps startItemSnapFutureIfShould from rescheduling, for example when a scroll settles
        // to idle while paused.
        shouldPausePageSnap = true
        stopItemSnapFuture()
    }

    /**
     * A non-empty list shows the view and reloads the carousel; an empty list only hides it (GONE)
     * and leaves adapter data as it was.
     */
    var banners: List<Banner> = emptyList()
        set(value) {
            field = value
            if (value.isNotEmpty()){
                visibility = View.VISIBLE
                runBanners()
            } else {
                visibility = View.GONE
            }

        }
    /**
     * Starts true, so nothing auto-advances until onResume.
     */
    private var shouldPausePageSnap = true

    private fun setupRecycler() {
        adapter.listener = this
        binding.moduleBannerRecyclerView.adapter = adapter
        binding.moduleBannerRecyclerView.layoutManager = manager
        binding.moduleBannerRecyclerView.itemAnimator = VoidItemAnimator()
        binding.moduleBannerRecyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A drag or settle cancels the pending advance; reaching idle restarts the timer
                // using the newly visible item's duration.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    startItemSnapFutureIfShould()
                } else {
                    stopItemSnapFuture()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The modulo turns an adapter position into a data index, e.g. dataCount 3 and
                // position 7 select dot 1.
                binding.moduleBannerDots.setSelected(manager.findFirstCompletelyVisibleItemPosition() % adapter.dataCount)
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // Makes flings stop on a single item, so each idle state rests on a whole banner.
        PagerSnapHelper().attachToRecyclerView(binding.moduleBannerRecyclerView)

    }

    /**
     * Data goes to the adapter first, because the dot count and itemFirstPosition are read from it
     * afterwards.
     */
    private fun runBanners() {
        adapter.setData(banners)
        binding.moduleBannerDots.setData(adapter.dataCount)
        binding.moduleBannerRecyclerView.scrollToPosition(adapter.itemFirstPosition)
        startItemSnapFutureIfShould()
    }

    override fun onBannerClick(banner: Banner) {
        onBannerClickCallback.invoke(banner)
    }

    /**
     * Schedules nothing while paused or with fewer than 2 items. The delay is the first visible
     * item's duration in seconds: with duration 5, after 5 seconds the list smooth-scrolls one
     * position on. That target is read when the task runs, not when it is scheduled.
     */
    private fun startItemSnapFutureIfShould() {
        stopItemSnapFuture() // remove existing if exists
        if (shouldPausePageSnap) return
        if (adapter.itemCount < 2) return
        snapFuture?.let {
            it.cancel(true)
            snapFuture = null
        }
        // Uses 0 when the layout has no visible item yet.
        val currentPos = if (manager.findFirstVisibleItemPosition() == RecyclerView.NO_POSITION) 0
            else manager.findFirstVisibleItemPosition()
        val currentItem = adapter.getItemForPosition(currentPos)
        snapFuture = IM.onBg().schedule({
            IM.onUi().execute {
                binding.moduleBannerRecyclerView.smoothScrollToPosition(manager.findFirstVisibleItemPosition() + 1)
            }
        }, currentItem.duration.toLong(), TimeUnit.SECONDS)
    }

    private fun stopItemSnapFuture() {
        // cancel(true) also interrupts a task already running; clearing the field records that
        // none is pending.
        snapFuture?.let {
            it.cancel(true)
            snapFuture = null
        }
    }
}
