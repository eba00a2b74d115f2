/*
 * Describes where to navigate after login. getDirection wraps the target id as argument-free
 * NavDirections. getOptions adds default animations and can pop back to the calling destination.
 * @Parcelize makes it storable in LoginPageArgs' bundle.
 */
package com.cyvenix.app.presentation.pages.loginPage

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.cyvenix.app.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class NavRedirect(
    private val callingDestination: Int?,
    private val targetDestination: Int,
    private val popupToCalling: Boolean,
    private val popupInclusive: Boolean,
) : Parcelable {

    fun getOptions() : NavOptions {
        val optionsBuilder = NavOptions.Builder()
            .setEnterAnim(R.anim.nav_default_enter_anim)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_pop_enter_anim)
            .setPopExitAnim(R.anim.nav_pop_exit_anim)

        // popUpTo is set only when popupToCalling is true and callingDestination is non-null. With
        // popupInclusive true, the calling destination is removed as well.
        if (popupToCalling) {
            callingDestination?.let {
                optionsBuilder.setPopUpTo(it, popupInclusive)
            }
        }
        return optionsBuilder.build()
    }

    fun getDirection(): Direction = Direction(targetDestination)

    class Direction(
        @IdRes override val actionId: Int
    ) : NavDirections {
        // Bundle.EMPTY is shared and immutable, so the target receives no arguments.
        override val arguments: Bundle = Bundle.EMPTY
    }
}
