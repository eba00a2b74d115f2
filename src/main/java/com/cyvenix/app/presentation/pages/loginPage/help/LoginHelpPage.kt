/*
 * Hosts the login help pages in a ViewPager2 with a row of page indicators kept in step with it.
 * Creating the page records that the login tutorial was shown. Selecting a page rebuilds the
 * indicator list with that page marked, and tapping an indicator moves the pager there. Back steps
 * to the previous help page and leaves the screen only from the first page.
 */
package com.cyvenix.app.presentation.pages.loginPage.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.viewpager2.widget.ViewPager2
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.databinding.PageLoginHelpBinding
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.navigation.NavInterface

class LoginHelpPage : BasePage(
    fullScreen = true
) {

    private var binding: PageLoginHelpBinding? = null

    private lateinit var pagerAdapter: LoginHelpPagerAdapter
    private lateinit var pageIndicatorAdapter: PageIndicatorRecyclerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Remember that the login tutorial has been shown
        SharedPrefLocalStorage.setLoginTutorialShown()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageLoginHelpBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setViews()

        // Back first moves to the previous help page. Only on the first page does it leave the
        // screen. The callback is tied to this page's view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            if (isOnFirstPage()) {
                // Disabling this callback stops it from handling later back presses once the
                // screen is being left.
                isEnabled = false
                NavInterface.post().navigateUp()
            } else {
                onPageBack()
            }
        }
    }

    private fun setViews() {

        pagerAdapter = LoginHelpPagerAdapter(this)

        binding?.apply {
            pageLoginHelpViewPager.adapter = pagerAdapter
            // This callback reads pageIndicatorAdapter, which is assigned just below, so that
            // field must be set before the first page-selected event arrives.
            pageLoginHelpViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    pageIndicatorAdapter.submitList(createPageIndicators(pagerAdapter.itemCount, position))
                }
            })
            pageIndicatorAdapter = PageIndicatorRecyclerAdapter(object : PageIndicatorRecyclerAdapter.Listener {
                override fun onPageIndicatorSelected(indicator: PageIndicatorRecyclerAdapter.Indicator) {
                    changePage(indicator.position)
                }
            })
            pageLoginHelpPageIndicatorRecyclerView.adapter = pageIndicatorAdapter
            // Builds the first indicator list from the pager's current item rather than waiting
            // for a page change.
            pageIndicatorAdapter.submitList(createPageIndicators(pagerAdapter.itemCount, currentPageIndex()))
        }
    }

    /**
     * Falls back to 0 when the binding is gone, so isOnFirstPage is then true and back leaves the
     * screen.
     */
    private fun currentPageIndex() = binding?.pageLoginHelpViewPager?.currentItem ?: 0

    private fun isOnFirstPage() = currentPageIndex() == 0

    private fun changePage(pageIndex: Int) {
        // Scrolls with animation, and the page-change callback then updates the indicators.
        binding?.pageLoginHelpViewPager?.setCurrentItem(pageIndex, true)
    }

    private fun onPageBack() {
        // Called only when not on the first page, so the new index is never below 0.
        val newIndex = currentPageIndex() - 1
        changePage(newIndex)
    }

    /**
     * One indicator per page, with only the selected one marked, e.g. 3 pages with index 1
     * selected gives (0, false), (1, true), (2, false).
     */
    private fun createPageIndicators(pagesCount: Int, selectedPageIndex: Int): List<PageIndicatorRecyclerAdapter.Indicator> {
        return (0 until pagesCount).map { position ->
            PageIndicatorRecyclerAdapter.Indicator(position, selectedPageIndex == position)
        }
    }

    override fun onResume() {
        super.onResume()

        // Set on every resume, so the title is restored when returning to this page.
        setTopBarTitle(R.string.title_login_help)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun showTopBarBackIcon() = true
}
