/*
 * Shows a full-screen, frameless tutorial overlay that moves its highlight view to a given x/y
 * position and closes only when that highlight is tapped. Callers go through showSingleInstance,
 * which reuses or replaces the instance registered under a fixed tag and stores the position in
 * the fragment arguments. The view later reads the position back through the lazy point. The
 * dismiss callback lives only in a field, not in the arguments.
 */
package com.cyvenix.app.presentation.dialogs

import android.app.Dialog
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cyvenix.app.R
import com.cyvenix.app.databinding.DialogHomeTutorialBinding

class HomeTutorialDialog : DialogFragment() {

    companion object {
        private const val TAG = "HomeTutorialDialogTag"
        private const val ARG_X = "arg-x"
        private const val ARG_Y = "arg-y"

        /**
         * An added instance whose stored position matches is returned as is, with only its
         * callback rebound. An added instance at another position is dismissed and a new one is
         * shown. A tagged instance that is not added yet is neither reused nor dismissed. Example:
         * a dialog shown at (40, 200) and asked again for (40, 200) is returned, while a request
         * for (40, 210) replaces it.
         */
        fun showSingleInstance(fragmentManager: FragmentManager, positionX: Int, positionY: Int, onUserDismiss: () -> Unit): HomeTutorialDialog {
            val fragment = fragmentManager.findFragmentByTag(TAG)

            // Reuse the shown instance if it points at the same position, otherwise replace it
            (fragment as? HomeTutorialDialog)?.let {
                if (!it.isAdded) {
                    return@let
                }

                if (it.arguments?.getInt(ARG_X) == positionX && it.arguments?.getInt(ARG_Y) == positionY) {
                    it.onUserDismiss = onUserDismiss
                    return it
                } else {
                    it.dismissAllowingStateLoss()
                }
            }

            return HomeTutorialDialog().also {
                it.onUserDismiss = onUserDismiss
                // The position is kept in the arguments, so a dialog that the system recreates
                // still knows where to place the highlight.
                it.arguments = bundleOf(ARG_X to positionX, ARG_Y to positionY)
                it.show(fragmentManager, TAG)
            }
        }
    }

    private var binding: DialogHomeTutorialBinding? = null
    /**
     * Missing keys read as 0 and null arguments fall back to 0, so either case puts the highlight
     * at the top-start corner.
     */
    private val point: Point by lazy { Point(arguments?.getInt(ARG_X) ?: 0, arguments?.getInt(ARG_Y) ?: 0) }
    /**
     * A dialog that the system rebuilds starts with this empty lambda until showSingleInstance
     * sets the callback again.
     */
    private var onUserDismiss: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateDialog builds the dialog, or the frameless style is not
        // applied.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_FullscreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.window?.also { window ->
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window.setBackgroundDrawable(null)
                window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.tutorialScrim)

                if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    // This lets the window content draw behind the system bars instead of being
                    // inset by them.
                    WindowCompat.setDecorFitsSystemWindows(window, false)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogHomeTutorialBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside touches do not close the overlay, so tapping the highlight is
        // the only way out.
        isCancelable = false

        binding?.highlight?.also {
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            // Both margins are in pixels. For example, point (120, 300) puts the highlight 120 px
            // from the start edge and 300 px from the top.
            layoutParams.marginStart = point.x
            layoutParams.topMargin = point.y
            it.layoutParams = layoutParams
        }

        binding?.highlight?.setOnClickListener {
            dismiss()
            // The callback runs only after this tap, so replacing the dialog in showSingleInstance
            // never triggers it.
            onUserDismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
