/*
 * Models the JSON reply for an in-app message as nested data classes that kotlinx.serialization
 * decodes and that Parcelize lets travel between Android components. SerialName maps the
 * snake_case keys to Kotlin names, and every color field is read through ColorAsStringSerializer
 * into a MeColor. All fields have defaults except Style's four and ButtonStyle's textColor, so
 * most missing keys decode to null or an empty list. Style.default builds a complete style from
 * the library's color resources rather than from JSON.
 */
package pl.mivolix.messageexpertcore.data.model.inAppMessage

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pl.mivolix.messageexpertcore.R
import pl.mivolix.messageexpertcore.data.model.MeColor
import pl.mivolix.messageexpertcore.data.serialization.ColorAsStringSerializer

@Serializable
@Parcelize
data class InAppMessageResponse(
    val success: Boolean? = null,
    var message: Message? = null,
) : Parcelable {

    @Serializable
    @Parcelize
    data class Message(
        @SerialName("message_id") val messageId: Long? = null,
        val title: String? = null,
        val data: Data? = null,
        @SerialName("event_show") val callbackDialogShown: String? = null,
        @SerialName("event_close") val callbackDialogHide: String? = null,
        @SerialName("send_date") val sendData: String? = null,
    ) : Parcelable {
        @Serializable
        @Parcelize
        data class Data(
            val title: String? = null,
            val message: String? = null,
            val image: String? = null,
            @SerialName("action") val actions: List<Action> = emptyList(),
            @SerialName("style_options") val style: Style? = null,
            @SerialName("template") val httpTemplate: HtmlTemplate? = null,
        ) : Parcelable {
            @Serializable
            @Parcelize
            data class Action(
                val text: String? = null,
                val url: String? = null,
                @SerialName("me_url") val meUrl: String? = null,
                @SerialName("me_action") val meAction: Int? = null,
                val callback: String? = null,
            ) : Parcelable
        }

        /**
         * None of the four fields has a default, so a style_options object missing any of them
         * makes decoding fail instead of yielding a partial style.
         */
        @Serializable
        @Parcelize
        data class Style(
            @SerialName("title_color") @Serializable(with = ColorAsStringSerializer::class)
            val titleColor: MeColor,
            @SerialName("message_color") @Serializable(with = ColorAsStringSerializer::class)
            val messageColor: MeColor,
            @SerialName("button_close") val closeButtonStyle: ButtonStyle,
            @SerialName("button_action") val actionButton: ButtonStyle,
        ) : Parcelable {

            companion object {
                /**
                 * Each color is resolved through MeColor with the given Context. The close button
                 * sets all three colors, while the action button leaves outlineColor at its null
                 * default.
                 */
                fun default(context: Context) =
                    Style(
                        titleColor = MeColor(context, R.color.me_iam_title),
                        messageColor = MeColor(context, R.color.me_iam_body),
                        closeButtonStyle = ButtonStyle(
                            textColor = MeColor(context, R.color.me_iam_close_button_text),
                            backgroundColor = MeColor(context, R.color.me_iam_close_button_fill),
                            outlineColor = MeColor(context, R.color.me_iam_close_button),
                        ),
                        actionButton = ButtonStyle(
                            textColor = MeColor(context, R.color.me_iam_button_text),
                            backgroundColor = MeColor(context, R.color.me_iam_button),
                        ),
                    )

            }
        }

        /**
         * Only textColor, read from the key "color", is required; background and outline stay null
         * when their keys are absent.
         */
        @Serializable
        @Parcelize
        data class ButtonStyle(
            @SerialName("color") @Serializable(with = ColorAsStringSerializer::class) val textColor: MeColor,
            @SerialName("background_color") @Serializable(with = ColorAsStringSerializer::class) val backgroundColor: MeColor? = null,
            @SerialName("outline_color") @Serializable(with = ColorAsStringSerializer::class) val outlineColor: MeColor? = null,
        ) :
            Parcelable

        @Serializable
        @Parcelize
        data class HtmlTemplate(
            val url: String? = null,
            val html: String? = null,
        ) : Parcelable
    }
}
