/*
 * Shows one newspaper image full screen: the imageId navigation argument is read in onCreate and
 * the layout is inflated in onCreateView. onViewCreated then hands that string to Glide, scaled to
 * fit, for newspapersZoomImage. Analytics logs a view event once per created view and sets the
 * current screen on every resume.
 */
package com.cyvenix.app.presentation.pages.newspapersZoomPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.cyvenix.app.databinding.NewspaperZoomPageFragmentBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager

class NewspaperZoomPage : Fragment() {

    private val args by navArgs<NewspaperZoomPageArgs>()

    private var binding: NewspaperZoomPageFragmentBinding? = null

    private var image: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navArgs is resolved on first access, so a missing or null imageId fails here in onCreate
        // through fromBundle.
        image = args.imageId

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NewspaperZoomPageFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.logViewEvent(AnalyticsDictionary.BULLETIN_ZOOM)

        binding?.let {
            Glide.with(requireContext())
                .load(image)
                .fitCenter()
                .into(it.newspapersZoomImage)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment keeps no view reference between onDestroyView and a later
        // onCreateView.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.setCurrentScreen(AnalyticsDictionary.BULLETIN_ZOOM)
    }

}
