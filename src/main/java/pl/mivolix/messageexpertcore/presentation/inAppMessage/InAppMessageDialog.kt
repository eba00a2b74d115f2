/*
 * A DialogFragment that shows one in-app message, passed as a Parcelable argument. newInstance
 * stores the message in the arguments. onCreate reads it back and builds an InAppMessageViewModel
 * through its factory. onViewCreated then observes the model's message and hands each value to the
 * InAppMessageView. A button click fires the action of an Action button that has a URL, then
 * closes the dialog. onResume resizes the window to 95% of the display width.
 */
package pl.mivolix.messageexpertcore.presentation.inAppMessage

import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import pl.mivolix.messageexpertcore.R
import pl.mivolix.messageexpertcore.data.model.inAppMessage.InAppMessageResponse
import pl.mivolix.messageexpertcore.domain.service.notification.MessageExpertActionResolver

class InAppMessageDialog : DialogFragment(), LifecycleOwner, InAppMessageButton.OnClick {

    private lateinit var viewModel: InAppMessageViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires creation through newInstance. Missing arguments or a missing message throw
        // here.
        val appMessage = requireArguments().getParcelable<InAppMessageResponse.Message>(ARG_MESSAGE)!!
        val factory = InAppMessageViewModel.Factory(requireActivity().application, appMessage)
        // Scoped to this fragment, so the same ViewModel is returned while the fragment lives. The
        // factory is used only on first creation.
        viewModel = ViewModelProvider(this, factory)[InAppMessageViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent background lets the inflated layout draw its own shape. The no-title
        // feature must be requested before the dialog's content is set.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // This full-screen size is replaced in onResume.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return inflater.inflate(R.layout.me_in_app_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inAppMessageView = view.findViewById<InAppMessageView>(R.id.in_app_message_view)
        inAppMessageView.onClick = this

        // Bound to the view lifecycle, so the observer stops when the view is destroyed.
        viewModel.message.observe(viewLifecycleOwner) { inAppMessageView.message = it }
    }

    override fun onButtonClick(button: InAppMessageView.Button) {
        // Other buttons, and Action buttons without a URL, only dismiss the dialog.
        if (button is InAppMessageView.Button.Action) {
            button.actionUrl?.let { actionUrl ->
                MessageExpertActionResolver.resolveAndFire(requireContext(), actionUrl, button.callback)
            }
        }
        // Allowing state loss avoids an exception if the click arrives after the host has saved
        // its state.
        dismissAllowingStateLoss()
    }

    override fun onResume() {
        val window = dialog?.window
        val size = Point()
        // API 30 and later take the display from the context; older versions go through the window
        // manager. For example, a real width of 1080 px gives a window 1026 px wide.
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context?.display
        } else {
            window?.windowManager?.defaultDisplay
        }
        display?.getRealSize(size)
        window?.setLayout((size.x * 0.95).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)

        super.onResume()
    }

    companion object {

        /**
         * The same key is used to write the argument in newInstance and to read it in onCreate.
         */
        private const val ARG_MESSAGE = "message"

        fun newInstance(appMessage: InAppMessageResponse.Message): InAppMessageDialog {
            return InAppMessageDialog().apply {
                arguments = Bundle().apply { putParcelable(ARG_MESSAGE, appMessage) }
            }
        }
    }
}
