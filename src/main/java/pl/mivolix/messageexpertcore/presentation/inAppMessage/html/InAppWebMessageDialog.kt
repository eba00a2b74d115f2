/*
 * Shows an HTML in-app message full-screen in a WebView. newInstance stores the message as a
 * parcelable argument, and onCreate reads it to build an InAppWebMessageViewModel through its
 * Factory. Once the view exists, the dialog observes the view model's template LiveData. Each
 * non-null template sets up the WebView, with the view model as the link-click handler, and loads
 * either the template URL or its raw HTML. A null template, or one with neither, dismisses the
 * dialog.
 */
package pl.mivolix.messageexpertcore.presentation.inAppMessage.html

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import pl.mivolix.messageexpertcore.R
import pl.mivolix.messageexpertcore.data.model.inAppMessage.InAppMessageResponse

internal class InAppWebMessageDialog : DialogFragment(), LifecycleOwner {

    companion object {

        private const val ARG_MESSAGE = "message"

        fun newInstance(appMessage: InAppMessageResponse.Message): InAppWebMessageDialog {
            val fragment = InAppWebMessageDialog()
            val args = Bundle().apply {
                putParcelable(ARG_MESSAGE, appMessage)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var viewModel: InAppWebMessageViewModel

    private lateinit var close: ImageView

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The argument must come from newInstance; the !! throws if the dialog was created any
        // other way.
        val message = requireArguments().getParcelable<InAppMessageResponse.Message>(ARG_MESSAGE)!!

        val application = requireActivity().application
        val viewModelFactory = InAppWebMessageViewModel.Factory(application, message)

        // The view model is scoped to this fragment, so it survives recreation such as rotation
        // instead of being rebuilt from the arguments.
        viewModel = ViewModelProvider(this, viewModelFactory).get(InAppWebMessageViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()

        // Runs in onResume, when the dialog window exists, so the dialog fills the whole screen.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // requestFeature has to run before the window content is set, which is why it sits here
        // rather than later.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.me_in_app_web_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findViews(view)

        // Keeps the close button drawn above the WebView, which shares its layout.
        close.bringToFront()

        close.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Besides the initial template, this receives the null the view model posts after a link
        // click.
        viewModel.template.observe(viewLifecycleOwner) {
            configWebView(it)
        }

    }

    private fun findViews(view: View) {
        close = view.findViewById(R.id.me_close)
        webView = view.findViewById(R.id.me_webView)
    }

    @Suppress("DEPRECATION")
    @SuppressLint("SetJavaScriptEnabled")
    private fun configWebView(template: InAppMessageResponse.Message.HtmlTemplate?) {
        if(template != null) {
            webView.webChromeClient = WebChromeClient()
            webView.webViewClient = InAppMessageWebClient(viewModel)
            webView.settings.javaScriptEnabled = true
            // A URL wins over inline HTML when both are present.
            if(template.url.isNullOrEmpty() == false) {
                webView.loadUrl(template.url!!)
            } else if(template.html.isNullOrEmpty() == false) {
                webView.loadDataWithBaseURL(null, template.html!!, "text/html", "UTF-8", null)
            } else {
                dismiss()
            }
        } else {
            // A null template follows a link click. Dismissing while allowing state loss avoids an
            // exception if the fragment state was already saved.
            dismissAllowingStateLoss()
        }
    }
}
