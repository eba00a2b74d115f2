/*
 * Renders an in-app message as a FrameLayout: title, body, a remotely loaded image and a set of
 * buttons. Assigning `message` clears both button rows, fills the texts, starts the image
 * download, then waits for the next global layout of the horizontal container. Once that container
 * has a width, it picks either one row holding the close and single action button, or a vertical
 * column of actions plus the separate close button. Buttons are created inside that layout
 * callback and take `onClick` at that moment, so the listener must be set before the layout pass
 * runs.
 */
package pl.mivolix.messageexpertcore.presentation.inAppMessage

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.io.IOException
import java.io.InputStream
import java.net.URL

import pl.mivolix.messageexpertcore.R
import pl.mivolix.messageexpertcore.data.model.inAppMessage.InAppMessageResponse
import pl.mivolix.messageexpertcore.domain.util.concurrency.Executor

class InAppMessageView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Groups every action button with the one close button that each message carries.
     */
    data class ButtonsSet(
        val actions: List<Button.Action>,
        val close: Button.Close
    )
    data class Message(
        val title: String,
        @ColorInt val titleColor: Int,
        val body: String,
        @ColorInt val bodyColor: Int,
        val imageUrl: String,
        val buttons: ButtonsSet
    )

    sealed class Button(
        val text: String,
        val style: InAppMessageResponse.Message.ButtonStyle
    ) {
        class Action(
            text: String,
            style: InAppMessageResponse.Message.ButtonStyle,
            val actionUrl: String? = null,
            val callback: String? = null
        ) : Button(text, style)

        class Close(
            text: String,
            style: InAppMessageResponse.Message.ButtonStyle
        ) : Button(text, style)
    }

    /**
     * Every assignment rebuilds the layout; assigning null only empties both button rows and
     * leaves the texts and image as they were.
     */
    var message: Message? = null
        set(value) {
            field = value
            invalidateLayout(value)
        }

    var onClick: InAppMessageButton.OnClick? = null

    /**
     * Property initializers run before the init block, so the layout is already inflated into this
     * view when the children are looked up below.
     */
    private val view: View = inflate(context, R.layout.me_in_app_message_view, this)
    private val imageView: AppCompatImageView
    private val horizontalLayoutContainer: FrameLayout
    private val closeButton: InAppMessageButton
    private val titleTextView: TextView
    private val bodyTextView: TextView
    private val horizontalLayout: LinearLayoutCompat
    private val verticalLayout: LinearLayoutCompat

    init {
        horizontalLayoutContainer = view.findViewById(R.id.horizontal_layout_container)
        horizontalLayout = view.findViewById(R.id.horizontal_layout)
        verticalLayout = view.findViewById(R.id.vertical_layout)
        titleTextView = view.findViewById(R.id.title)
        bodyTextView = view.findViewById(R.id.body)
        imageView = view.findViewById(R.id.image)
        closeButton = view.findViewById(R.id.close_button)
    }

    private fun invalidateLayout(message: Message?) {
        // Drops the buttons of the previous message so rebuilding does not stack new ones on top
        // of old ones.
        horizontalLayout.removeAllViewsInLayout()
        verticalLayout.removeAllViewsInLayout()

        if(message == null) {
            return
        }

        setInAppMessageText(titleTextView, message.title, message.titleColor)
        setInAppMessageText(bodyTextView, message.body, message.bodyColor)
        setImageFromUrl(imageView, message.imageUrl)

        // Measurement is deferred because the container has no width until it has been laid out;
        // the measured width equals the container's width.
        horizontalLayout.getMeasurements(horizontalLayoutContainer) {
            val (horizontalContainerWidth) = it
            if (message.buttons.actions.size == 1) {
                // A single action goes next to the close button only if both fit in one row
                val closeButtonView = message.buttons.close.toView()
                // Measured with unspecified specs, so this is the button's natural width, not a
                // width limited by the row.
                val (closeButtonWidth) = closeButtonView.getMeasurements()
                val marginPx = resources.getDimensionPixelSize(R.dimen.me_in_app_message_close_button_margin)
                val actionButtonView = message.buttons.actions.first().toView()
                val (actionButtonWidth) = actionButtonView.getMeasurements()
                // For example, close 200 px plus action 300 px plus 16 px margin needs 516 px, so
                // a 500 px container falls back to the vertical layout.
                val button2SizePx = closeButtonWidth + actionButtonWidth + marginPx
                val isHorizontal = button2SizePx <= horizontalContainerWidth
                horizontalLayout.visibility = if (isHorizontal) VISIBLE else GONE
                // The two rows are made mutually exclusive, so only one set of buttons is visible.
                verticalLayout.visibility = if (horizontalLayout.visibility == VISIBLE) GONE else VISIBLE
                if (isHorizontal) {
                    horizontalLayout.buildHorizontalButtons(
                            closeButtonView,
                            actionButtonView,
                            marginPx
                    )
                } else {
                    verticalLayout.buildVerticalButtons(message.buttons)
                }
            } else {
                verticalLayout.buildVerticalButtons(message.buttons)
            }
            // In the horizontal row the close button is already present, so the standalone close
            // button is shown only with the vertical layout.
            closeButton.visibility = if (verticalLayout.visibility == VISIBLE) VISIBLE else GONE
            closeButton.onClick = onClick
            closeButton.button = message.buttons.close
        }
    }

    private fun LinearLayoutCompat.buildHorizontalButtons(
        closeButtonView: InAppMessageButton,
        actionButtonView: InAppMessageButton,
        marginPx: Int
    ) = listOf(closeButtonView, actionButtonView).forEachIndexed { index: Int, button: InAppMessageButton ->
        addView(button)
        // The cast holds because `addView` into a LinearLayoutCompat gives the child that layout's
        // own params.
        val layoutParams = button.layoutParams as LinearLayoutCompat.LayoutParams
        // Equal weights give both buttons equal shares of the row's spare space.
        layoutParams.weight = 1f
        if (index == 0) {
            // Only the first (close) button gets the right margin, which is the gap that was
            // counted in the fit check.
            layoutParams.rightMargin = marginPx
        }
        button.layoutParams = layoutParams
    }

    private fun LinearLayoutCompat.buildVerticalButtons(buttonsSet: ButtonsSet) = buttonsSet.actions.forEachIndexed { index, action ->
        val buttonView = action.toView()
        addView(buttonView)
        // The first action sits flush at the top; each later action is spaced from the one above
        // it.
        if (index > 0) {
            val layoutParams = buttonView.layoutParams as LinearLayoutCompat.LayoutParams
            layoutParams.topMargin = buttonView.resources.getDimensionPixelSize(R.dimen.me_in_app_message_action_button_margin)
            buttonView.layoutParams = layoutParams
        }
    }

    /**
     * Builds a fresh button on every call and copies the current `onClick`, so later changes to
     * `onClick` do not reach it.
     */
    private fun Button.toView(): InAppMessageButton = InAppMessageButton(context, null).also { buttonView ->
        buttonView.onClick = onClick
        buttonView.button = this
    }

    private fun setInAppMessageText(textView: TextView, text: String, textColor: Int) {
        // Blank text hides the view, but the text and color are still applied.
        textView.visibility = if (text.isNotBlank()) VISIBLE else GONE
        textView.text = text
        textView.setTextColor(textColor)
    }

    private fun setImageFromUrl(imageView: AppCompatImageView, imageUrl: String) {
        imageView.visibility = if (imageUrl.isNotBlank()) VISIBLE else GONE

        if (imageView.visibility == VISIBLE) {
            // The download runs off the UI thread, and only `setImageDrawable` is posted back to
            // the UI thread; if decoding returns null, the image is cleared.
            Executor.onBackground {
                try {
                    val inputStream: InputStream = FirebasePerfUrlConnection.getContent(URL(imageUrl)) as InputStream
                    val drawable: Drawable? = inputStream.use { Drawable.createFromStream(it, "src") }
                    Executor.onUi { imageView.setImageDrawable(drawable) }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun View.getMeasurements(parent: View, result: (Pair<Int, Int>) -> Unit) {
        parent.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Unregistering makes the callback fire once per call, even though each new
                // message registers another listener.
                if (parent.viewTreeObserver.isAlive) {
                    parent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

                result(this@getMeasurements.getMeasurements(parent))
            }
        })
    }

    private fun View.getMeasurements(parent: View): Pair<Int, Int> {
        // The EXACTLY spec forces the view's width to the parent's width, while the height stays
        // free.
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(
            parent.width,
            MeasureSpec.EXACTLY
        )
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(
            parent.height,
            MeasureSpec.UNSPECIFIED
        )

        this.measure(widthMeasureSpec, heightMeasureSpec)
        return this.measuredWidth to this.measuredHeight
    }

    /**
     * Both specs are unspecified with size 0, which yields the view's natural size regardless of
     * any parent.
     */
    private fun View.getMeasurements(): Pair<Int, Int> {
        this.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        return this.measuredWidth to this.measuredHeight
    }
}
