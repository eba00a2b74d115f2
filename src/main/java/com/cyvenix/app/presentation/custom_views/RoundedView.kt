package com.cyvenix.app.presentation.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The rounded backdrop at the top of the card, account and login pages. The pages only lay it out
 * (their bindings hold it as topContent / roundedSView); nothing draws into it or reads it.
 */
class RoundedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
