/*
 * Shows a camera preview that reads a barcode from a card, then posts the first decoded value as a
 * sticky CardNumber event and navigates back up. The view model owns the camera source and the
 * barcode analyzer, while this page supplies the preview and overlay views from its binding. The
 * camera starts in onResume, or in onPermissionsGranted if camera permission arrives later. The
 * torch flag lives in the view model, so it outlasts the view; the page only mirrors it in the
 * toggle icon. The preview is released in onPause, so every resume builds a fresh camera source.
 */
package com.cyvenix.app.presentation.pages.cardScan

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.databinding.PageCardScanBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions

class CardScanPage : BasePage() , EasyPermissions.PermissionCallbacks {
    /**
     * Nullable so the view can be dropped in onDestroyView; every later use goes through a safe
     * call and does nothing once it is null.
     */
    private var binding: PageCardScanBinding? = null
    /**
     * Lazy, so the fragment-scoped ViewModel is fetched on first use and the same instance is
     * returned after that.
     */
    private val viewModel: CardScanPageViewModel by lazy {
        ViewModelProviders.of(this).get(CardScanPageViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PageCardScanBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun showTopBarBackIcon(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.logViewEvent(AnalyticsDictionary.BARCODE_SKANNER)
        setListeners()
        observeData()

        // Asks for camera permission only when it is missing, using request code 100;
        // onRequestPermissionsResult forwards only that code to EasyPermissions, which then calls
        // onPermissionsGranted or onPermissionsDenied.
        if (!EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)) {
            requestPermissions(
                listOf(
                    Manifest.permission.CAMERA
                ).toTypedArray(),
                100
            )
        }

    }

    override fun onResume() {
        super.onResume()

        // Without permission no camera starts here; the first start then comes from
        // onPermissionsGranted instead.
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)) {
            binding?.let {
                // If the fragment has no activity, the `return` leaves onResume entirely, so the
                // torch, bottom bar and title steps below are skipped as well.
                viewModel.startCamera(
                    this,
                    activity ?: return,
                    it.firePreview,
                    it.fireFaceOverlay
                )
            }
        }

        // Applies the stored torch flag to the camera source just created; if no camera has
        // started yet, cameraSource is null and nothing changes.
        viewModel.setTorch()
        setTorch(viewModel.isTorchEnabled)

        highlightBottomItem(BottomBarItems.KONTO)
        setTopBarTitle(R.string.scanCard_top_bar)
        AnalyticsManager.setCurrentScreen(AnalyticsDictionary.BARCODE_SKANNER)

    }

    override fun onPause() {
        super.onPause()
        // Releasing on pause pairs with the fresh start in onResume, so the camera is not held
        // while the page is hidden.
        binding?.let {
            it.firePreview?.release()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Same start as in onResume; a detached fragment returns early and starts nothing.
        binding?.let {
            viewModel.startCamera(
                this,
                activity ?: return,
                it.firePreview,
                it.fireFaceOverlay
            )
        }
    }

    private fun setListeners() {
        binding?.torch?.setOnClickListener {
            // The view model's setter pushes the new flash mode to the camera, and the next line
            // updates the icon to match.
            viewModel.isTorchEnabled = !viewModel.isTorchEnabled
            setTorch(viewModel.isTorchEnabled)
        }
    }

    private fun observeData() {
        viewModel.barcode.observe(
            viewLifecycleOwner
        ) {
            // Posted as sticky, so a subscriber that registers after this page has navigated up
            // still receives the scanned number.
            EventBus.getDefault().postSticky(CardNumber(it))

            NavInterface.post().navigateUp()
        }
    }

    private fun setTorch(isEnabled: Boolean) {
        binding?.torch?.setImageResource(if (isEnabled) R.drawable.torch_on_icon else R.drawable.torch_off_icon)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view be freed while the fragment instance lives on.
        binding = null
    }

}
