/*
 * Shows a tutorial step where the user picks a shop from a list. Each time the page resumes, it
 * tints the status and navigation bars and asks TutorialShopViewModel to fetch shops. The shops
 * flow, collected through collectOnResumed, fills a SelectShopAdapter, and the adapter's selection
 * callback goes back to pickShop. A Finish effect from that view model then tells the
 * activity-scoped TutorialViewModel to finish. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.cyvenix.app.presentation.tutorial.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.cyvenix.app.R
import com.cyvenix.app.base.LifecycleEx
import com.cyvenix.app.databinding.PageTutorialShopBinding
import com.cyvenix.app.presentation.pages.selectShop.SelectShopAdapter
import com.cyvenix.app.presentation.pages.selectShop.SelectShopAdapter.PickShopHeader
import com.cyvenix.app.presentation.tutorial.TutorialViewModel
import kotlinx.coroutines.delay

class TutorialShopPage : Fragment(), LifecycleEx {


    private var binding: PageTutorialShopBinding? = null
    private val viewModel: TutorialShopViewModel by viewModels()
    private val parentViewModel: TutorialViewModel by activityViewModels()
    private val adapter: SelectShopAdapter by lazy {
        SelectShopAdapter(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageTutorialShopBinding.inflate(layoutInflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding!! is valid here because onCreateView, which sets the binding, runs before
        // onViewCreated.
        SelectShopAdapter.setupShopsRecyclerView(binding!!.recyclerView, adapter)
        setupListeners()
        setupObservers()
        setupEffectObserver()
    }

    private fun setupListeners() {
        activity?.onBackPressedDispatcher?.let {
            it.addCallback(viewLifecycleOwner, false) {

            }
        }
        adapter.selectShop = {
            viewModel.pickShop(it)
        }
    }

    private fun setupObservers() {
        // The adapter first gets the original list with true and PickShopHeader appended. After
        // 400 ms it gets the reversed items with the same two entries appended, so for [A, B] it
        // receives [B, A, true, PickShopHeader].
        collectOnResumed(viewModel.shops) { items ->
            adapter.createOriginalList(items, listOf(true, PickShopHeader))
            delay(400)
            adapter.setData(items.reversed() + listOf(true, PickShopHeader), true)
        }
    }

    private fun setupEffectObserver() {
        collectOnResumed(viewModel.effect) { result->
            when (result) {
                // Every other effect is ignored on this page.
                Effect.Finish -> parentViewModel.finish()
                else -> {}
            }

        }
    }

    override fun onResume() {
        super.onResume()
        ContextCompat.getColor(requireContext(), R.color.ceruleanTwo).let {
            activity?.window?.statusBarColor = it
            activity?.window?.navigationBarColor = it
        }
        // The fetch runs on every resume, not just once, so returning to the page reloads the
        // shops.
        viewModel.fetchShops()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding drops view references after the view is destroyed.
        binding = null
    }
}
