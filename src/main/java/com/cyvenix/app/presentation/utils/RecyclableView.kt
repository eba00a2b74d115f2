/*
 * Lets a view save and restore its recycler state; both hooks default to doing nothing.
 */
package com.cyvenix.app.presentation.utils

import android.os.Parcelable

interface RecyclableView {
    fun onRecyclerSavedState(): Parcelable? = null
    fun onRecyclerRestoreState(state: Parcelable?) = Unit
}
