/*
 * Supplies the privacy policy page with its list by checking the sync state and then loading from
 * the repository or posting a placeholder. Results go to privacyPolicyList and load errors to
 * error. Each load subscription is added to rxDisposer.
 */
package com.cyvenix.app.presentation.pages.privacyPolicy

import androidx.lifecycle.MutableLiveData
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.services.PrivacyPolicyRepository
import com.cyvenix.app.functional.sync_managers.PrivacyPolicySyncGroupManager
import com.cyvenix.app.functional.sync_managers.PrivacyPolicySyncState
import com.cyvenix.app.models.sync.SyncFailedData
import com.cyvenix.app.models.sync.SyncInProgressData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class PrivacyPolicyPageViewModel : BaseViewModel() {
    /**
     * Holds either the loaded policy items or a single SyncInProgressData or SyncFailedData
     * marker, which is why the element type is Any.
     */
    var privacyPolicyList: MutableLiveData<List<Any>> = MutableLiveData()
    var error: MutableLiveData<Throwable> = MutableLiveData()
    private val privacyPolicyRepository: PrivacyPolicyRepository = PrivacyPolicyRepository()

    fun setState() {
        handleDataState()
    }

    /**
     * The repository call runs on the computation scheduler and its result is delivered on the
     * main thread. On failure the list is set to empty before the error is posted, so old items
     * are not left on screen next to the error.
     */
    fun getPolicy() {
        rxDisposer.add(
            privacyPolicyRepository
                .getPrivacyPolicy()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = {
                        privacyPolicyList.postValue(it)
                    },
                    onError = {
                        privacyPolicyList.postValue(listOf())
                        error.postValue(it)
                    }
                )
        )
    }

    /**
     * Both FINISHED and FAILED lead to a repository load, while IN_PROGRESS only shows the
     * progress marker. Any other state leaves the LiveData unchanged.
     */
    private fun handleDataState() {
        when (PrivacyPolicySyncGroupManager.getPrivacyPolicySyncState()) {
            PrivacyPolicySyncState.FINISHED -> getPolicy()
            PrivacyPolicySyncState.FAILED -> getPolicy()
            PrivacyPolicySyncState.IN_PROGRESS -> setInProgressState()
            else -> Unit
        }
    }

    /**
     * Only starts a sync. The list is not reloaded here, so the state must be read again through
     * setState to show new data.
     */
    fun refreshData() {
        PrivacyPolicySyncGroupManager.syncData()
    }

    fun setInProgressState() {
        privacyPolicyList.postValue(listOf(SyncInProgressData()))
    }

    /**
     * Replaces any current items with one failure marker.
     */
    fun setFailureState() {
        privacyPolicyList.postValue(listOf(SyncFailedData()))
    }
}
