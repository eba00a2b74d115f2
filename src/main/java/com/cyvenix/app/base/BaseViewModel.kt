/*
 * Collects Rx subscriptions through addToDisposables in one CompositeDisposable and disposes all
 * of them when the view model is cleared.
 */
package com.cyvenix.app.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel() {
    var rxDisposer = CompositeDisposable()
    fun Disposable.addToDisposables() = rxDisposer.add(this)

    override fun onCleared() {
        super.onCleared()
        rxDisposer.dispose()
    }
}
