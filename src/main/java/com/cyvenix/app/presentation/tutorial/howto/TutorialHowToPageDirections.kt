/*
 * Supplies the argument-free navigation action toward the shop; the private constructor leaves
 * only the companion factory.
 */
package com.cyvenix.app.presentation.tutorial.howto

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvenix.app.R

class TutorialHowToPageDirections private constructor() {
    companion object {
        fun actionToShop(): NavDirections = ActionOnlyNavDirections(R.id.action_to_shop)
    }
}
