/*
 * Shows the newspapers for the selected shop as a horizontal list that swipes one page at a time,
 * with a loader GIF on top until the list is ready. Each onResume clears the list, asks the view
 * model to refresh and registers for newspaper sync callbacks on the event bus, and onPause
 * unregisters them. Sync callbacks only change view model state. The view model's newspapersList
 * LiveData feeds the adapter, and the type of its first item picks the background and whether the
 * list is visible yet. Adapter callbacks hide the loader, open a chosen newspaper or start a
 * refresh.
 */
package com.cyvenix.app.presentation.pages.newspapersPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.Glide
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.base.BottomBarActions
import com.cyvenix.app.base.TopBarActions
import com.cyvenix.app.databinding.PageNewspapersBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.AnalyticsParameterValues
import com.cyvenix.app.functional.analitycs.events.AnalyticsBulletinEvents
import com.cyvenix.app.functional.sync.SyncProgress
import com.cyvenix.app.functional.sync_managers.NewspaperSyncListener
import com.cyvenix.app.models.newspaper.Newspaper
import com.cyvenix.app.models.sync.SyncInProgressData
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.obridex.mod.v2.core.IMEx
import com.obridex.mod.v2.events.Event

class NewspapersPage : BasePage(), NewspaperSyncListener {

    private val viewModel: NewspapersPageViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a null check and
     * does nothing when the view is gone.
     */
    private var binding: PageNewspapersBinding? = null
    /**
     * A field of the fragment rather than of the view, so the same adapter is attached again by
     * setAdapter each time the view is recreated.
     */
    val adapter by lazy { NewspapersPageAdapter() }

    override fun showTopBarBackIcon(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PageNewspapersBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()

        // Runs before the refresh so the old list is not shown while new data loads.
        clearAdapter()
        viewModel.refreshData()

        setBottomIcon()
        setTopBarTitle()

        binding?.let {
            it.shopSelectView.showFullText = false
            it.shopSelectView.source = AnalyticsDictionary.BULETINS_LIST
        }

        // Paired with the unregister in onPause, so sync callbacks reach this page only while it
        // is resumed.
        Event.Bus.register(NewspaperSyncListener::class.java, this)

        AnalyticsManager.setCurrentScreen(AnalyticsDictionary.BULETINS_LIST)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(NewspaperSyncListener::class.java, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsManager.logViewEvent(AnalyticsDictionary.BULETINS_LIST)

        observeData()
        setAdapter()
    }

    private fun clearAdapter() {
        // With no shop selected, the loader stays hidden and the current list is kept.
        if (viewModel.isShopSelected()) {
            binding?.let { binding ->
                binding.pageNewspaperLoaderGif.visibility = View.VISIBLE
                binding.pageNewspaperLoaderContainer.visibility = View.VISIBLE

                Glide.with(IMEx.context())
                    .load(R.drawable.loader_gif)
                    .into(binding.pageNewspaperLoaderGif)

                adapter.setData(emptyList())
            }
        }
    }

    /**
     * Also makes the list visible, which undoes the INVISIBLE that observeData sets when Newspaper
     * items arrive.
     */
    private fun hideLoader() {
        binding?.let { binding ->
            binding.pageNewspapersRecyclerView.visibility = View.VISIBLE
            binding.pageNewspaperLoaderGif.visibility = View.GONE
            binding.pageNewspaperLoaderContainer.visibility = View.GONE
        }
    }

    private fun setAdapter() {
        binding?.pageNewspapersRecyclerView?.let {
            // Together with the horizontal LinearLayoutManager, this makes a swipe stop on exactly
            // one item.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(it)

            val layoutManager = LinearLayoutManager(
                it.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            it.layoutManager = layoutManager
            it.adapter = adapter
        }

        // Hides the loader whenever the adapter invokes this callback.
        adapter.firstImageLoaded = { hideLoader() }

        // Navigation happens first, and the click is logged with the newspaper title and this page
        // as its location.
        adapter.newspaperChosenListener = { newspaperId, newspaperTitle ->
            val direction = NewspapersPageDirections
                .toNewspaperPage(newspaperId)

            findNavController()
                .navigate(direction)

            AnalyticsManager.logEventOnBulletinClick(
                AnalyticsBulletinEvents.BULLETIN_CLICK,
                newspaperTitle,
                AnalyticsParameterValues.BULLETIN_LOCATION_NEWSPAPER_PAGE.paramName
            )
        }

        adapter.refreshNewspapersListener = {
            refreshData()
        }
    }

    /**
     * Sets the in-progress state before asking for new newspapers, so that state is in place while
     * the request runs.
     */
    fun refreshData() {
        clearAdapter()

        viewModel.setInProgressState()
        viewModel.refreshNewspapers()
    }

    /**
     * After a finished sync, the list is read again from the view model, and observeData then
     * updates the adapter.
     */
    override fun onComplete() {
        viewModel.getNewspapers()
    }

    /**
     * A failed sync only sets the failure state in the view model, and the Throwable is not used.
     */
    override fun onFailure(throwable: Throwable) {
        viewModel.setFailureState()
    }

    override fun onProgress(syncProgress: SyncProgress) {
        viewModel.setInProgressState()
    }

    private fun observeData() {

        viewModel.selectedShop.observe(viewLifecycleOwner) { shop ->
            binding?.shopSelectView?.setShop(shop)
        }

        viewModel.newspapersList.observe(viewLifecycleOwner) { data ->

            adapter.newspaperItems = data

            binding?.let { binding ->
                when {
                    // Only the first item's type chooses the case. For Newspaper items the list
                    // stays INVISIBLE until hideLoader runs, for SyncInProgressData its visibility
                    // is left as it is, and any other item type hides the loader at once and sets
                    // a white background.
                    data[0] is Newspaper -> {
                        binding.pageNewspapersBackgroundImage.background =
                            ContextCompat.getDrawable(
                                IMEx
                                    .context(),
                                R.color.transparent
                            )

                        binding.pageNewspapersRecyclerView.visibility = View.INVISIBLE
                    }
                    data[0] is SyncInProgressData -> {
                        binding.pageNewspapersBackgroundImage.background =
                            ContextCompat.getDrawable(
                                IMEx
                                    .context(),
                                R.color.transparent
                            )
                    }
                    else -> {
                        hideLoader()

                        binding.pageNewspapersBackgroundImage.background = ContextCompat.getDrawable(
                            IMEx.context(), R.color.white
                        )
                    }
                }
            }
        }
    }

    private fun setBottomIcon() {
        // Asks the bottom bar, through the event bus, to highlight its GAZETKI item on each
        // resume.
        Event.Bus.post(BottomBarActions::class.java).highlightBottomBarIcon(BottomBarItems.GAZETKI)
    }

    private fun setTopBarTitle() {
        Event.Bus.post(TopBarActions::class.java).changeTitle(
            getString(R.string.bottom_bar_newspapers_label)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }
}
