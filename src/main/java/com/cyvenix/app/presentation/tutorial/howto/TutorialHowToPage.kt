/*
 * Runs a paging tutorial: a horizontal list snaps one page at a time, and a row of dots and the
 * button label follow the page that is fully in view. onViewCreated attaches the adapters and the
 * snap helper first, then the listeners and the observer. Each scroll pushes the current position
 * to the dot adapter and relabels the button. The view model's isUserLoggedIn value chooses the
 * pages, and the count this returns sizes the dots. The button logs a start or skip event, then
 * navigates to the shop.
 */
package com.cyvenix.app.presentation.tutorial.howto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.R
import com.cyvenix.app.base.LifecycleEx
import com.cyvenix.app.databinding.PageTutorialHowToBinding
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.events.AnalitycsTutorialEvents

class TutorialHowToPage: Fragment(), LifecycleEx {
    /**
     * Non-null only between onCreateView and onDestroyView; every access uses safe calls, so a
     * callback that arrives after teardown does nothing.
     */
    private var binding: PageTutorialHowToBinding? = null
    private val viewModel by viewModels<TutorialHowToViewModel>()

    private val adapter by lazy { TutorialHowToAdapter() }
    private val dotAdapter by lazy { TutorialHowToDotAdapter() }
    private val snap by lazy { PagerSnapHelper() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageTutorialHowToBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.adapter = adapter
        // Makes each fling settle on a single page, so one page ends up completely visible and
        // currentPosition can find it.
        snap.attachToRecyclerView(binding?.recyclerView)
        binding?.dotRecyclerView?.adapter = dotAdapter
        updateButtonText()
        setupListeners()
        setupObservers()
    }

    private fun setupListeners() {
        // Swallow back presses while the tutorial is shown
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {}
        binding?.recyclerView?.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                dotAdapter.selected = currentPosition
                updateButtonText()
            }
        })

        binding?.skipButton?.setOnClickListener {
            // With 4 pages the last index is 3. A click while page 3 is fully visible logs start;
            // any other position, including -1 mid-scroll, logs skip.
            if (currentPosition == dotAdapter.itemCount - 1)
                AnalyticsManager.logEventOnTutorialClicked(AnalitycsTutorialEvents.TUTORIAL_START)
            else
                AnalyticsManager.logEventOnTutorialClicked(AnalitycsTutorialEvents.TUTORIAL_SKIP)

            navigateNext()
        }
    }

    private fun setupObservers() {
        collectOnResumed(viewModel.isUserLoggedIn) {
            val count = adapter.submitData(it)
            dotAdapter.setCount(count)
            // Falls back to the first dot when no item is fully visible yet, for example before
            // layout.
            dotAdapter.selected =
                currentPosition.takeIf { it != -1 } ?: 0
        }
    }

    /**
     * Index of the first item entirely on screen, or -1 if there is no binding, no linear layout
     * manager, or no fully visible item.
     */
    private val currentPosition get() =
        (binding?.recyclerView?.layoutManager as? LinearLayoutManager)
            ?.findFirstCompletelyVisibleItemPosition() ?: -1

    private fun updateButtonText() {
        val stringFinish = if (currentPosition == dotAdapter.itemCount - 1) getString(R.string.tutorial_finish)
        else getString(R.string.tutorial_skip)
        binding?.skipButton?.text = stringFinish
    }

    private fun navigateNext() {
        findNavController().navigate(TutorialHowToPageDirections.actionToShop())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold on to the destroyed view hierarchy.
        binding = null
    }
}
