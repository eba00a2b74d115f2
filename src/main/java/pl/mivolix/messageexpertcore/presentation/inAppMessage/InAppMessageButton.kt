/*
 * Wraps an inflated Button that shows an InAppMessageView.Button model and reports clicks on it.
 * Assigning `button` sets the text and, when the model carries a style, recolours the button.
 * Assigning `onClick` installs a listener that passes the model held at click time to the
 * callback.
 */
package pl.mivolix.messageexpertcore.presentation.inAppMessage

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import pl.mivolix.messageexpertcore.R
import pl.mivolix.messageexpertcore.data.model.inAppMessage.InAppMessageResponse

class InAppMessageButton(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val view = View.inflate(context, R.layout.me_in_app_message_button, this)

    private val buttonView = view.findViewById<Button>(R.id.button)

    var button: InAppMessageView.Button? = null
        set(value) {
            field = value
            buttonView.text = value?.text
            // A null model or a null style skips restyling, so colours from an earlier style stay
            // in place.
            value?.style?.let { setInAppMessageButton(it) }
        }

    var onClick: OnClick? = null
        set(value) {
            field = value
            // The listener reads `button` and `onClick` when the click happens, so later
            // assignments take effect without reinstalling it. Clicks made while no model is set
            // are dropped.
            buttonView.setOnClickListener {
                val button = button ?: return@setOnClickListener
                onClick?.onButtonClick(button)
            }
        }

    private fun setInAppMessageButton(style: InAppMessageResponse.Message.ButtonStyle): Button {
        return buttonView.apply {
            setTextColor(style.textColor.rgb)

            (background as? GradientDrawable)?.apply {
                style.backgroundColor?.run { setColor(rgb) }
                style.outlineColor?.run {
                    setStroke(
                        resources.getDimensionPixelSize(R.dimen.me_in_app_message_button_border),
                        rgb
                    )
                }
            }
        }
    }

    interface OnClick {

        fun onButtonClick(button: InAppMessageView.Button)
    }
}
