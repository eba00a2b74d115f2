/*
 * Loads regulations for display and downloads the PDF of the first one, exposing results through
 * LiveData. setState checks the regulations sync state, then either reads the list from
 * RegulationsRepository on a computation thread or posts an in-progress placeholder. The first
 * entry of a loaded list is cached, and getRegulationsPdf later downloads its pdfUrl on an io
 * thread. So getRegulationsPdf does nothing until a load has succeeded with a non-empty list.
 */
package com.cyvenix.app.presentation.pages.regulationsPage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.services.RegulationsRepository
import com.cyvenix.app.functional.sync_managers.RegulationsSyncGroupManager
import com.cyvenix.app.functional.sync_managers.RegulationsSyncState
import com.cyvenix.app.models.regulations.Regulation
import com.cyvenix.app.models.sync.SyncFailedData
import com.cyvenix.app.models.sync.SyncInProgressData
import com.cyvenix.app.repositories.FileDownloadRepository
import com.cyvenix.app.repositories.FileDownloadRequest
import com.hadilq.liveevent.LiveEvent
import com.obridex.mod.v2.core.verification.Conditions
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class RegulationsViewModel : BaseViewModel() {
    /**
     * This is set only by a successful non-empty load; until then getRegulationsPdf skips the
     * download.
     */
    private var regulation: Regulation? = null

    /**
     * Holds either regulation items or a single SyncInProgressData or SyncFailedData placeholder,
     * which is why the element type is Any.
     */
    var regulationsList = MutableLiveData<List<Any>>()
    var error = MutableLiveData<Throwable>()

    private val regulationsRepository: RegulationsRepository = RegulationsRepository()

    private val _regulation = LiveEvent<FileDownloadRepository.FileDownloadState>()
    val regulationState: LiveData<FileDownloadRepository.FileDownloadState> get() = _regulation

    private val _progress = LiveEvent<Boolean>()
    val progressState: LiveData<Boolean> get() = _progress

    fun setState() {
        handleDataState()
    }

    fun getRegulations() {
        // Single.just(Unit).map moves the repository call off the caller's thread. Anything it
        // throws reaches onError, which posts an empty list and then the throwable, so observers
        // never keep a stale placeholder.
        rxDisposer.add(Single.just(Unit)
                .subscribeOn(Schedulers.computation())
                .map {
                    regulationsRepository.getRegulations()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            regulationsList.postValue(emptyList())
                            error.postValue(it)
                        },
                        onSuccess = { list ->
                            if (Conditions.isNotNullOrEmpty(list)) {
                                regulation = list.first()
                            }
                            regulationsList.postValue(list)
                        }
                ))
    }

    private fun handleDataState() {
        // FAILED still reads the repository, the same as FINISHED. Any other state posts nothing.
        when (RegulationsSyncGroupManager.getPrivacyPolicySyncState()) {
            RegulationsSyncState.FINISHED -> getRegulations()
            RegulationsSyncState.FAILED -> getRegulations()
            RegulationsSyncState.IN_PROGRESS -> setInProgressState()
            else -> {
            }
        }
    }

    fun refreshRegulations() {
        // This only starts a sync; regulationsList is not updated here.
        RegulationsSyncGroupManager.syncData()
    }

    fun setInProgressState() {
        regulationsList.postValue(listOf(SyncInProgressData()))
    }

    fun setFailureState() {
        regulationsList.postValue(listOf(SyncFailedData()))
    }

    fun getRegulationsPdf() {

        // With no cached regulation or a null pdfUrl, no download starts and no progress event is
        // emitted.
        regulation?.pdfUrl?.let {
            val fileDownloadRequest = FileDownloadRequest(url = it, fileName = "regulamin.pdf", true, true, mimeType = "application/pdf")
            // doOnSubscribe runs on the subscribing thread, and setting value on LiveData requires
            // the main thread, so this method must be called from the main thread.
            // doAfterTerminate runs after the result is delivered on the main thread, so progress
            // goes false only after the outcome is set.
            val downloadingFileObservable = FileDownloadRepository.downloadFileToDownloads(request = fileDownloadRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { _progress.value = true }
                    .doAfterTerminate { _progress.value = false }
            // Any download error is reported as FileDownloadState.Failure rather than as the
            // throwable itself.
            rxDisposer.add(
                    downloadingFileObservable.subscribeBy(
                            onError = {
                                _regulation.value = FileDownloadRepository.FileDownloadState.Failure
                            },
                            onSuccess = { fileState ->
                                _regulation.value = fileState
                            }
                    )
            )
        }
    }
}
