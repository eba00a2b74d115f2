/*
 * Loads the data for a progress-bar page and exposes it as two StateFlows. fetchProgressBar reads
 * all progress bars from the shop repository on the IO dispatcher, starts a wallet load, then
 * publishes the bar whose id matches on the main thread. Wallets arrive separately through an
 * RxJava request whose subscription is registered with the base class's disposables. downloadImage
 * turns Glide's callback-based loading into a suspend call that yields a Bitmap or null.
 */
package com.cyvenix.app.presentation.pages.progressBar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.lifecycle.viewModelScope

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.services.ShopsRepository
import com.cyvenix.app.models.shops.ProgressBar
import com.cyvenix.app.presentation.pages.loyaltyCardPage.wallet.WalletItemMainPage
import com.cyvenix.app.repositories.LoyaltyRepository
import com.obridex.mod.v2.core.Log

import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProgressBarViewModel : BaseViewModel() {
    private val shopRepository = ShopsRepository()

    /**
     * Null until a fetch finishes, and also null when no progress bar matches the requested id.
     */
    private val _progressBar = MutableStateFlow<ProgressBar?>(null)
    val progressBar: StateFlow<ProgressBar?> = _progressBar.asStateFlow()

    private val _wallets = MutableStateFlow<List<WalletItemMainPage>>(emptyList())
    val wallets: StateFlow<List<WalletItemMainPage>> = _wallets.asStateFlow()

    fun fetchProgressBar(progressBarId: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val progressBars = shopRepository.getProgressBarInfoForShop()
                // Only subscribes and returns at once, so wallets may arrive before or after the
                // progress bar is published.
                fetchWallets()
                withContext(Dispatchers.Main) {
                    _progressBar.value = null
                    _progressBar.value = progressBars.find {
                        // The id string is parsed with toInt, which throws for non-numeric input;
                        // for "12" the first non-null bar with id 12 is chosen, otherwise the
                        // value stays null.
                        it != null && it.id == progressBarId.toInt() }
                }
            }
        }
    }

    suspend fun downloadImage(context: Context, imagePath: String?): Bitmap? =
        withContext(Dispatchers.Main) {
        // Glide is started on the main thread, and the suspended caller resumes from one of its
        // target callbacks.
        suspendCancellableCoroutine { continuation ->
            Glide.with(context)
                .asBitmap()
                .load(imagePath)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        continuation.resume(resource, onCancellation = {})
                        Log.d("image download 1", "image download 1")
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        Log.d("image download 2", "image download 2")
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // The isActive check skips resuming a continuation that was already
                        // cancelled.
                        if (continuation.isActive) continuation.resume(null, onCancellation = {})

                        Log.d("image download 3 $errorDrawable\n $imagePath", "image download 3 $errorDrawable")
                    }
                })
        }
    }

    private fun fetchWallets() {
        val generateSmsDisposable = LoyaltyRepository.getUserData()
            .subscribeOn(Schedulers.io())
            .map { response ->
                if (response.isSuccessful) {
                    // A missing body, loyalty card or wallet list gives an empty list, and each
                    // wallet keeps only its id and balance.
                    response.body()?.loyaltyCard?.wallets?.map {
                        WalletItemMainPage(it.id, it.balance)
                    } ?: emptyList()
                } else {
                    emptyList()
                }
            }
            .subscribe({
                _wallets.value = it
            }, {
                // A stream error also publishes an empty list rather than keeping older wallets.
                _wallets.value = emptyList()
            })

        // Registered so the base view model can dispose the subscription.
        generateSmsDisposable.addToDisposables()
    }

}
