/*
 * Shows a camera barcode scanner page that closes itself as soon as a code is read. The fragment
 * owns the view binding, while BarcodeViewModel owns the camera source, the torch state and the
 * scan results. onResume starts a fresh camera on the preview and reapplies the torch, and onPause
 * releases the preview. A non-empty value on the barcode LiveData pops the back stack.
 */
package com.cyvenix.app.presentation.pages.loyaltyCardPage.barcodeScanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.base.BottomBarActions
import com.cyvenix.app.base.TopBarActions
import com.cyvenix.app.databinding.PageBarcodeScannerBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.obridex.mod.v2.core.verification.Conditions
import com.obridex.mod.v2.events.Event

class BarcodeScanner : BasePage() {

    private lateinit var viewModel: BarcodeViewModel
    private var binding: PageBarcodeScannerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so isTorchEnabled keeps its value across onPause and onResume
        // cycles.
        viewModel = ViewModelProviders.of(this).get(BarcodeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PageBarcodeScannerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.logViewEvent(AnalyticsDictionary.BARCODE_SKANNER)
        binding?.torch?.setOnClickListener {
            // The isTorchEnabled setter already sends the new flash mode to the camera; the next
            // line only swaps the icon.
            viewModel.isTorchEnabled = !viewModel.isTorchEnabled
            setTorch(viewModel.isTorchEnabled)
        }

        // A scanned code closes the scanner
        viewModel.barcode.observe(viewLifecycleOwner) {
            // Values that fail Conditions.isNotNullOrEmpty are ignored, so the page stays open.
            if (!Conditions.isNotNullOrEmpty(it)) return@observe

            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.also { binding ->
            val activity = activity ?: return
            viewModel.startCamera(this, activity, binding.firePreview,
                    binding.fireFaceOverlay)
        }
        // startCamera builds a new CameraSource each time, so the stored torch state has to be
        // applied to it again.
        viewModel.setTorch()
        setTorch(viewModel.isTorchEnabled)
        setBottomIcon()
        setTopBarTitle()
        AnalyticsManager.setCurrentScreen(AnalyticsDictionary.BARCODE_SKANNER)

    }

    private fun setBottomIcon() {
        Event.Bus.post(BottomBarActions::class.java).highlightBottomBarIcon(BottomBarItems.WIECEJ)
    }

    private fun setTopBarTitle() {
        Event.Bus.post(TopBarActions::class.java).changeTitle(getString(R.string.scanCard_top_bar))

    }

    private fun setTorch(isEnabled: Boolean) {
        binding?.torch?.setImageResource(if (isEnabled) R.drawable.torch_on_icon else R.drawable.torch_off_icon)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the camera start in onResume, which builds a new source on the next resume.
        binding?.firePreview?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun showTopBarBackIcon() = true
}
