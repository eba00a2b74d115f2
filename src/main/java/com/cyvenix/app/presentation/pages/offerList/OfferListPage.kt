/*
 * Shows offers in a two-column grid split into two tabs: offers whose start date is today or
 * earlier, and offers that start later. The view model's offers list is filtered by the chosen tab
 * into filteredOffers, which feeds both the adapter and the empty-state observer. Clicking a tab
 * recolors the tab row, stores the choice in the view model and attaches the observers, and
 * onViewCreated clicks the remembered tab itself so this runs each time the view is built.
 * Swipe-to-refresh and error-item clicks refetch, and the refresh spinner stops when the next
 * offers list arrives.
 */
package com.cyvenix.app.presentation.pages.offerList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.base.EmptyDataItem
import com.cyvenix.app.base.ErrorItem
import com.cyvenix.app.base.SpacerItem
import com.cyvenix.app.databinding.PageOfferListBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.models.offer.OfferProduct
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.obridex.mod.v2.core.IM
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Acts as its own adapter listener for offer and error-item clicks and as the swipe container's
 * refresh listener.
 */
class OfferListPage : BasePage(),
    OfferListAdapterListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Non-null only between onCreateView and onDestroyView; callbacks reach the views through
     * binding?. so they do nothing outside that window.
     */
    private var binding: PageOfferListBinding? = null

    private val offerListAdapter: OfferListAdapter by lazy { OfferListAdapter(this) }

    /**
     * Scoped to this fragment, so isOfferCurrent outlives view recreation and lets onViewCreated
     * reselect the last tab.
     */
    val viewModel: OfferListViewModel by lazy {
        ViewModelProviders.of(this).get(OfferListViewModel::class.java)
    }

    /**
     * Holds the list after tab filtering; the adapter and emptyOffersObserver both read it.
     */
    private val filteredOffers: MutableLiveData<List<Any>> = MutableLiveData()
    /**
     * Taken once when the page object is created, so the tab split keeps using this date until the
     * page is recreated, even past midnight.
     */
    val today: LocalDate = LocalDate.now()
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d.M.yyyy")
    val datePattern = Regex("\\d{1,2}\\.\\d{1,2}\\.\\d{4}")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PageOfferListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        IM.onUi(400) {
            viewModel.fetchData()
        }

        binding?.run {
            swipeContainer.setOnRefreshListener(this@OfferListPage)

            pageOfferListRecycler.run {
                adapter = offerListAdapter
                layoutManager = GridLayoutManager(context, 2)
            }

            // With the argument order used below, the chosen tab gets a ceruleanTwo highlight and
            // cerulean text, and the other tab gets a blueLight highlight and black text.
            val chosenColor = resources.getColor(R.color.cerulean)
            val selectedColor = resources.getColor(R.color.ceruleanTwo)
            val blackColor = resources.getColor(R.color.black)
            val blueColor = resources.getColor(R.color.blueLight)

            pageOfferTableRow.binding.offerCurrent.setOnClickListener {
                // The empty view is hidden on switching to the current tab; the filteredOffers
                // observer shows it again if that tab's list is empty once loading ends.
                emptyOffersView.visibility = View.GONE

                changeTabState(
                    this@run,
                    this@OfferListPage,
                    selectedColor,
                    blueColor,
                    chosenColor,
                    blackColor,
                    true
                )
            }

            pageOfferTableRow.binding.offerIncoming.setOnClickListener {
                changeTabState(
                    this@run,
                    this@OfferListPage,
                    selectedColor,
                    blueColor,
                    chosenColor,
                    blackColor,
                    false
                )
                // Logged on every incoming-tab click, including the programmatic click below.
                AnalyticsManager.logFutureOffersEvent(AnalyticsDictionary.FUTURE_OFFERS)
            }

            // Only an explicit false restores the incoming tab; a null value, as before any tab
            // was chosen, selects the current tab.
            if (viewModel.isOfferCurrent.value == false)
                pageOfferTableRow.binding.offerIncoming.performClick()
            else
                pageOfferTableRow.binding.offerCurrent.performClick()
        }

        emptyOffersObserver()
        AnalyticsManager.logViewEvent(AnalyticsDictionary.OFFERS)
    }

    /**
     * case true selects the current tab. The filter captures case when setObservables runs, and
     * isOfferCurrent is only stored so the tab can be reselected later.
     */
    private fun changeTabState(
        binding: PageOfferListBinding,
        offerListPage: OfferListPage,
        chosenColor: Int,
        selectedColor: Int,
        chosenTextColor: Int,
        selectedTextColor: Int,
        case: Boolean
    ) = binding.pageOfferTableRow.binding.run {
        offerCurrentHighlight.setBackgroundColor(if (case) chosenColor else selectedColor)
        offerCurrent.setTextColor(if (case) chosenTextColor else selectedTextColor)
        offerIncomingHighlight.setBackgroundColor(if (case) selectedColor else chosenColor)
        offerIncoming.setTextColor(if (case) selectedTextColor else chosenTextColor)
        offerListPage.setObservables(case)
        offerListPage.viewModel.isOfferCurrent.value = case
    }

    private fun emptyOffersObserver() {
        filteredOffers.observe(viewLifecycleOwner, Observer {
            binding?.run {
                // Compared with false, so a null or true loading state leaves both views
                // unchanged.
                if (viewModel.isLoading.value == false)
                    if (it.isEmpty()) {
                        emptyOffersView.visibility = View.VISIBLE
                        pageOfferListRecycler.visibility = View.GONE
                    } else {
                        pageOfferListRecycler.visibility = View.VISIBLE
                        binding!!.emptyOffersView.visibility = View.GONE
                    }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        setTopBarTitle()
        setBottomIcon()
        AnalyticsManager.setCurrentScreen(AnalyticsDictionary.OFFERS)
    }

    override fun showTopBarBackIcon() = true

    override fun onRefresh() {
        viewModel.fetchData()
    }

    /**
     * chosenRow true keeps offers that have started. Trace: an offer starting today gives true and
     * is kept when chosenRow is true; one starting tomorrow gives false and is kept on the
     * incoming tab. Items with no date (a null fromDate or a non-offer item) also give false and
     * go to the incoming tab, except EmptyDataItem and ErrorItem, which both tabs keep.
     */
    private fun setObservables(chosenRow: Boolean = true) {
        viewModel.run {

            // The spacer that ends a loaded list is dropped before filtering; an error or empty
            // item stays.
            offers.observe(viewLifecycleOwner, Observer {
                // The current tab keeps offers that have already started, the incoming tab the rest
                filteredOffers.value = it.filterNot { item -> item is SpacerItem }
                    .filter { offer ->
                        val offerDate =
                            (offer as? OfferProduct)?.fromDate
                                ?.let { offerDate ->
                                    if (offerDate.matches(datePattern))
                                        // Strings matching datePattern (dot-separated day and
                                        // month of one or two digits and a four-digit year) use
                                        // dateFormatter; any other string goes to LocalDate.parse,
                                        // which expects ISO-8601 yyyy-MM-dd.
                                        LocalDate.parse(offerDate, dateFormatter)
                                    else
                                        LocalDate.parse(offerDate)
                                }

                        ((offerDate?.isBefore(today) == true || offerDate?.isEqual(today) == true) == chosenRow) || (offer is EmptyDataItem) || (offer is ErrorItem)
                    }
                // Each position spans one of the two columns, so every item, including error and
                // empty items, takes half a row.
                binding?.run {
                    (pageOfferListRecycler.layoutManager as GridLayoutManager).spanSizeLookup =
                            object : GridLayoutManager.SpanSizeLookup() {
                                override fun getSpanSize(position: Int): Int = 1
                            }
                    offerListAdapter.useDiffUtil = true
                    // The value was assigned just above, so the non-null assertion holds.
                    offerListAdapter.setData(filteredOffers.value!!)
                    // Stops the spinner started by a swipe refresh once data arrives.
                    swipeContainer.isRefreshing = false
                }
            })

            // The page progress bar follows the view model's request state.
            responseInProgress.observe(viewLifecycleOwner, Observer {
                setProgressBar(it)
            })
        }
    }

    private fun setTopBarTitle() = setTopBarTitle(R.string.section_title_my_offers)

    private fun setBottomIcon() = highlightBottomItem(BottomBarItems.OFERTY)

    /**
     * Opens the offer detail page for the tapped offer.
     */
    override fun onOfferItemClock(item: OfferProduct) {
        findNavController().navigate(NavGraphDirections.toOfferPage(item))
    }

    override fun onErrorItemClick() {
        viewModel.fetchData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; the observers are tied to viewLifecycleOwner and stop with the view.
        binding = null
    }
}
