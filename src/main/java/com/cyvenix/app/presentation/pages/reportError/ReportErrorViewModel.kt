package com.cyvenix.app.presentation.pages.reportError

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.database.undelivered.UndeliveredReport
import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.models.reportError.ErrorSource
import com.cyvenix.app.models.reportError.ReportAdditionalArgs
import com.cyvenix.app.models.reportError.ReportChangePasswordArgs
import com.cyvenix.app.models.reportError.ReportErrorRequestDto
import com.cyvenix.app.models.reportError.ReportLoginArgs
import com.cyvenix.app.models.reportError.ReportRegisterArgs
import com.hadilq.liveevent.LiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Sends the support form with what the failed call left behind. A report that cannot be sent now
 * is stored as an UndeliveredReport, which the sync sends later.
 */
class ReportErrorViewModel(private val source: ErrorSource, private val args: ReportAdditionalArgs?) : BaseViewModel() {

    private val _dismissEvent = LiveEvent<Boolean>()

    /**
     * true when the report was sent, false when it was stored for later; the page closes either
     * way.
     */
    val dismissEvent: LiveData<Boolean> get() = _dismissEvent

    fun reportError(name: String, email: String, message: String) {
        val request = ReportErrorRequestDto(name, email, describe(message))
        Rest.appsoupApi.reportError(request)
            .toSingleDefault(true)
            .onErrorReturn {
                store(request)
                false
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { sent -> _dismissEvent.value = sent }
            .addToDisposables()
    }

    private fun store(request: ReportErrorRequestDto) {
        UndeliveredReport().apply {
            name = request.name
            email = request.email
            data = request.data
        }.save()
    }

    /**
     * The user's text followed by where it failed. Passwords are never included.
     */
    private fun describe(message: String): String = buildList {
        add(message)
        add("source: ${source.name}")
        when (args) {
            is ReportLoginArgs -> add("login: ${args.login}")
            is ReportRegisterArgs -> add("name: ${args.name}, email: ${args.email}")
            is ReportChangePasswordArgs, null -> Unit
        }
        args?.throwable?.let { add("error: $it") }
        args?.extra?.let { add("response: $it") }
        add("device: ${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.SDK_INT}")
    }.joinToString("\n")

    class Factory(private val source: ErrorSource, private val args: ReportAdditionalArgs?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ReportErrorViewModel(source, args) as T
    }
}
