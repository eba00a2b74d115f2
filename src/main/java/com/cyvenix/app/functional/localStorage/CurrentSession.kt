/*
 * Keeps one in-memory gate, true at each launch, from which both coupon checks are derived.
 */
package com.cyvenix.app.functional.localStorage

/** Not persistent available state during one app launch */
object CurrentSession {
    private var possibleToOpenNewGameDialog = true

    fun restartCurrentSessionNewGameDialogState() {
        possibleToOpenNewGameDialog = true
    }

    fun disableCurrentSessionNewGameDialogState() {
        possibleToOpenNewGameDialog = false
    }

    /**
     * Also requires the stored new-user-coupon preference to be false, and is recomputed on each
     * read.
     */
    val isPossibleToShowNewGameCoupon get() = possibleToOpenNewGameDialog && !SharedPrefLocalStorage.SHOW_NEW_USER_COUPONS

    val isPossibleToShowNewUserCoupon get() = possibleToOpenNewGameDialog
}
