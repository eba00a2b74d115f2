/*
 * Top bar with a title, an optional back button, an unread-messages marker and a logo. The layout
 * is inflated in init, and styled attributes set the initial back button visibility and title.
 * After that, the Kotlin properties update those views through their setters. Tapping the logo
 * navigates to the home page only when a selected shop is present.
 */
package com.cyvenix.app.presentation.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible

import com.cyvenix.app.NavGraphDirections
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ViewTopBarBinding
import com.cyvenix.app.functional.navigation.NavInterface
import com.cyvenix.app.functional.services.ShopsRepository
import com.cyvenix.app.models.shops.Shop

class TopBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val binding: ViewTopBarBinding
    var title: String? = null
        set(value) {
            field = value
            binding.topBarTitle.text = title
        }
    var showBackIcon: Boolean = false
        set(show) {
            field = show
            if (show) {
                binding.topbarBack.visibility = View.VISIBLE
            } else {
                binding.topbarBack.visibility = View.GONE
            }
        }

    var hasUnreadMessages: Boolean = false
        set(value) {
            field = value
            binding.inboxBellUnreadMessagesSymbolView.visibility = if (field) View.VISIBLE else View.GONE
        }

    /**
     * Read once when the view is constructed; a shop selected later is not seen unless this
     * property is assigned.
     */
    var shop: Shop? = ShopsRepository().getSelectedShop()

    var backIconClick: ((View) -> Unit)? = null
        set(value) {
            field = value
            // Assigning null removes the click listener from the back button.
            binding.topbarBack.setOnClickListener(if (value != null) View.OnClickListener { view -> value(view) } else null)
        }

    init {
        binding = ViewTopBarBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TopBarView,
            defStyleAttr,
            0
        )

        // Sets visibility directly, with the back button shown by default, so showBackIcon keeps
        // its false default until it is assigned.
        binding.topbarBack.isVisible = typedArray.getBoolean(R.styleable.TopBarView_showBackButton, true)
        binding.topBarTitle.text = typedArray.getString(R.styleable.TopBarView_title)
        typedArray.recycle()

        binding.topBarLogo.setOnClickListener {
            if (shop != null) {
                NavInterface.post().navigate(NavGraphDirections.toHomePage())
            }
        }
    }
}
