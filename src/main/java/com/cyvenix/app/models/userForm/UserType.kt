/*
 * Lists two kinds of user, and their ordinals follow declaration order with REGISTERED first.
 */
package com.cyvenix.app.models.userForm

enum class UserType {
    REGISTERED,
    NEW
}
