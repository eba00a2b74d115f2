/*
 * Shows the details of one deposit progress bar, picked by the id in the navigation arguments. The
 * view model is asked to fetch that bar, and the fragment combines the bar with the user's
 * wallets. On each combined emission it redraws the threshold markers, the days left, the header
 * and the HTML description. It also sets the fill and spent amount from the wallet whose name
 * matches the bar's walletId. The view binding exists only between onCreateView and onDestroyView.
 */
package com.cyvenix.app.presentation.pages.progressBar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.databinding.ItemHomeProgressBarDetailsBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ProgressBarDetails : BasePage() {

    /**
     * Created on first use and scoped to this fragment, so it outlives configuration changes but
     * is not shared with other screens.
     */
    private val progressBarViewModel : ProgressBarViewModel by lazy {
        ViewModelProviders.of(this)[ProgressBarViewModel::class.java]
    }

    /**
     * Set to null in onDestroyView because the fragment can outlive its view; every later access
     * goes through a safe call.
     */
    private var binding: ItemHomeProgressBarDetailsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemHomeProgressBarDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the fetch is requested, so results arriving from the fetch
        // are collected.
        setupObservers()

        val args : ProgressBarDetailsArgs by navArgs()
        val progressBarId = args.progressBarId

        progressBarViewModel.fetchProgressBar(progressBarId)
    }



    private fun setObservables(chosenRow: Boolean = true) {

    }


    private fun setupObservers() {

        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // combine waits until both flows have emitted once, then emits again whenever either
            // one changes.
            combine(
                progressBarViewModel.progressBar,
                progressBarViewModel.wallets)
            { depositBar, wallets ->
                Pair(depositBar, wallets)
            }.collect { (depositBar, wallets) ->
                if (depositBar != null && depositBar.active == true) {
                    // All six images are requested on every emission, before the checks on which
                    // thresholds will be drawn.
                    val context = requireContext()
                    val graphicsBitmap = progressBarViewModel.downloadImage(context, depositBar.graphics)
                    val sill1Bitmap = progressBarViewModel.downloadImage(context, depositBar.graphicsSill1)
                    val sill2Bitmap = progressBarViewModel.downloadImage(context, depositBar.graphicsSill2)
                    val sill3Bitmap = progressBarViewModel.downloadImage(context, depositBar.graphicsSill3)
                    val sill4Bitmap = progressBarViewModel.downloadImage(context, depositBar.graphicsSill4)
                    val sill5Bitmap = progressBarViewModel.downloadImage(context, depositBar.graphicsSill5)
                    // Falls back to 0 when there is no bar total; calculatePercentage then returns
                    // 0 for every threshold.
                    val barAmountsInt = depositBar.barAmounts?.toInt() ?: 0
                    // Every emission draws the thresholds anew, so those of the last one go first.
                    binding?.customProgressBar?.clearThresholds()
                    val sillAmount1Int = depositBar.sillAmount1?.toInt() ?: 0
                    if (depositBar.barAmounts != null && depositBar.sillAmount1 != null) {
                        // The marker is placed using the toInt form of the amount, but its label
                        // shows the raw value followed by the currency suffix.
                        binding?.customProgressBar?.addThresholdWithImages(calculatePercentage(sillAmount1Int.toBigDecimal(),
                            barAmountsInt.toBigDecimal()), sill1Bitmap, "${depositBar.sillAmount1} zł")
                    }
                    val sillAmount2Int = depositBar.sillAmount2?.toInt() ?: 0
                    if (depositBar.barAmounts != null && depositBar.sillAmount2 != null) {
                        binding?.customProgressBar?.addThresholdWithImages(calculatePercentage(sillAmount2Int.toBigDecimal(),
                            barAmountsInt.toBigDecimal()), sill2Bitmap, "${depositBar.sillAmount2} zł" )
                    }
                    val sillAmount3Int = depositBar.sillAmount3?.toInt() ?: 0
                    if (depositBar.barAmounts != null && depositBar.sillAmount3 != null) {
                        binding?.customProgressBar?.addThresholdWithImages( calculatePercentage(sillAmount3Int.toBigDecimal(),
                            barAmountsInt.toBigDecimal()), sill3Bitmap, "${depositBar.sillAmount3} zł")
                    }
                    val sillAmount4Int = depositBar.sillAmount4?.toInt() ?: 0
                    if (depositBar.barAmounts != null && depositBar.sillAmount4 != null) {

                        binding?.customProgressBar?.addThresholdWithImages(calculatePercentage(sillAmount4Int.toBigDecimal(),
                            barAmountsInt.toBigDecimal()), sill4Bitmap, "${depositBar.sillAmount4} zł")
                    }
                    val sillAmount5Int = depositBar.sillAmount5?.toInt() ?: 0
                    if (depositBar.barAmounts != null && depositBar.sillAmount5 != null) {

                        binding?.customProgressBar?.addThresholdWithImages(calculatePercentage(sillAmount5Int.toBigDecimal(),
                            barAmountsInt.toBigDecimal()), sill5Bitmap, "${depositBar.sillAmount5} zł")
                    }

                    if (depositBar.barAmounts != null) {
                        // The closing marker sits at the bar total itself, so it lands at 100 when
                        // the total is non-zero.
                        binding?.customProgressBar?.addThresholdWithImages(calculatePercentage(barAmountsInt.toBigDecimal(),
                            barAmountsInt.toBigDecimal()), graphicsBitmap, "${depositBar.barAmounts} zł")
                    }

                    // Shows daysToEnd as given, with no extra formatting.
                    binding?.timeToTheEndValueTextView?.text = depositBar.daysToEnd.toString()

                    // This fixed title stays unless a wallet below matches the bar and replaces it
                    // with the bar's own title.
                    binding?.progressBarTitle?.text="Pasek postępu"
                    binding?.howCouponWorksTitle?.text = depositBar.header.toString()
                    binding?.howCouponWorksDescription?.let {
                        val responsiveHtml = """
                    <html>
                    <head>
                    <meta name="viewport" content="width=device-width, initial-scale=1">
                        <style>
                          body { 
                            font-family: sans-serif; 
                            font-size: 14px; 
                            color: #000000; 
                            margin: 0; 
                            background-color: #e8f3ff;
                            max-height: 400px; 
                            overflow-y: auto; 
                          }
                          img { 
                            max-width: 100% !important; 
                            height: auto !important;
                            display: block; 
                          }
                        
                        </style>
                                  </head>
                                  <body>
                                    ${depositBar.description ?: ""}
                                  </body>
                                </html>
                            """.trimIndent()

                        // JavaScript stays off for the description HTML, and the wide viewport
                        // lets the meta viewport tag govern the layout.
                        it.settings.apply {
                            javaScriptEnabled = false
                            loadWithOverviewMode = true
                            useWideViewPort = true
                            defaultTextEncodingName = "utf-8"
                        }
                        // A null base URL and an empty body are used when the description is null.
                        it.loadDataWithBaseURL(null, responsiveHtml, "text/html", "utf-8", null)
                    }

                    wallets.forEach { wallet ->
                        if (depositBar.barAmounts != null && depositBar.walletId == wallet.name) {
                            val
                                    temporaryCurrentProgress =
                                (wallet.points.toFloat() / depositBar.barAmounts.toInt() * 100).toInt()
                            binding?.customProgressBar?.setProgress(temporaryCurrentProgress)
                            // The French locale uses a comma as the decimal separator, so 12.5
                            // points displays as 12,50 followed by the currency suffix.
                            binding?.moneySpendTextView?.text =
                                String.format(Locale.FRANCE, "%.2f", wallet.points) + " zł"
                            binding?.progressBarTitle?.text = depositBar.title
                        }
                    }
                }
            }
        }
    }


    /**
     * Turns amount into a whole percent of maxAmount, which the threshold markers use as their
     * position.
     */
    private fun calculatePercentage(amount: BigDecimal, maxAmount: BigDecimal): Int {
        // A zero maximum returns 0 instead of dividing.
        if (maxAmount.compareTo(BigDecimal.ZERO) == 0) {
            return 0
        }
        // The quotient is rounded half up to two decimals before scaling. For example, 250 of 1000
        // gives 0.25, then 25. One third gives 0.33, then 33. The result has whole-percent
        // resolution.
        return amount.divide(maxAmount, 2, RoundingMode.HALF_UP)
            .multiply(100.toBigDecimal())
            .toInt()
    }

    override fun showTopBarBackIcon() = true

    /**
     * Runs on every resume, including a return from the back stack. It restores the title, the
     * highlighted START item and the analytics screen name.
     */
    override fun onResume() {
        super.onResume()
        setTopBarTitle()
        setBottomIcon()
        AnalyticsManager.setCurrentScreen(AnalyticsDictionary.PROGRESSBAR)
    }

    private fun setTopBarTitle() {
        setTopBarTitle(R.string.section_title_progress_bar)
    }

    private fun setBottomIcon() {
        highlightBottomItem(BottomBarItems.START)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not held past the view's
        // lifetime.
        binding = null
    }

}
