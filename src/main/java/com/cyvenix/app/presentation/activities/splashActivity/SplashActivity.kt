/*
 * Shows the sync screen that must finish before the user reaches MainActivity. onCreate redirects
 * to the tutorial until it is complete; otherwise onResume or the refresh button starts a sync
 * through SyncManager, whose progress callback updates the bar and text. A completed sync, or a
 * failed one after a sync has once succeeded, leads to MainActivity, while a failure on the first
 * run shows the error view with the refresh button. The card dialog can be opened during a sync,
 * and while it is shown navigation is held back until onDialogDismiss. isSyncInProgress keeps a
 * second sync from starting while one runs.
 */
package com.cyvenix.app.presentation.activities.splashActivity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.cyvenix.app.R
import com.cyvenix.app.base.BaseActivity
import com.cyvenix.app.base.RunWithActivity
import com.cyvenix.app.database.sync.SyncInfo
import com.cyvenix.app.databinding.ActivitySplashBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.deeplink_navigation.DeeplinkNavigation
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.sync_managers.SyncManager
import com.cyvenix.app.models.NetworkCache
import com.cyvenix.app.models.ResponseCache
import com.cyvenix.app.models.customer.UserOrCardStatus
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.presentation.dialogs.UserCardDialog
import com.cyvenix.app.presentation.dialogs.UserCardDialogListener
import com.cyvenix.app.presentation.main.MainActivity
import com.cyvenix.app.presentation.tutorial.TutorialActivity
import com.cyvenix.app.utils.Android
import com.cyvenix.app.utils.NetUtils
import com.obridex.mod.v2.core.Log
import com.obridex.mod.v2.core.utils.visible
import com.obridex.mod.v2.events.Event

import pl.mivolix.messageexpertcore.MessageExpert

class SplashActivity : BaseActivity(), UserCardDialogListener {

    private var binding: ActivitySplashBinding? = null
    /**
     * Set to true just before a sync starts and cleared in each outcome that ends it, so onResume
     * and the refresh button cannot start an overlapping sync.
     */
    private var isSyncInProgress: Boolean = false
    /**
     * Set to true once the user may move on: after completion, or after a failure when this is not
     * the first run. It stops new card dialogs from opening and tells onDialogDismiss to navigate.
     */
    @Volatile var syncProcessEnd: Boolean = false
    /**
     * Non-null exactly while the card dialog is shown, and every navigation path waits while it is
     * set.
     */
    var userCardDialog: UserCardDialog? = null
    /**
     * Read from the launching intent (default false), and it forces a full sync.
     */
    var fullSyncRequired = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        if (!SharedPrefLocalStorage.IS_TUTORIAL_COMPLETE) {
            TutorialActivity.start(this)
            finish()
            return
        }

        fullSyncRequired = intent.getBooleanExtra("full_sync_required", false)

        // Paired with the unregister in onDestroy.
        Event.Bus.registerSingle(RunWithActivity::class.java, this)

        setViewsVisibilities()
        setListeners()

        AnalyticsManager.logViewEvent(AnalyticsDictionary.SYNC)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground. After a first-run failure the flag is already
        // cleared, so coming back retries the sync.
        if (!isSyncInProgress) {
            syncData()
        }

        AnalyticsManager.setCurrentScreen(AnalyticsDictionary.SYNC)
    }

    override fun onDestroy() {
        super.onDestroy()

        Event.Bus.unregister(RunWithActivity::class.java, this)

        // Nulling the binding turns any later reportProgress or setViewState call into a no-op
        // through binding?.let.
        binding = null
        userCardDialog?.dismiss()
    }

    private fun setViewsVisibilities() {
        // The button is visible only for an ACTIVE card, and it stays hidden when there is no
        // current user.
        binding?.showCardButton.visible(User.getCurrentUser()?.cardStatus == UserOrCardStatus.ACTIVE)
    }

    private fun setListeners() {
        binding?.refreshButton?.setOnClickListener {
            if (!isSyncInProgress) {
                syncData()
            }
        }

        binding?.showCardButton?.setOnClickListener {
            // Once the sync has ended, navigation is already due, so a new dialog is not opened.
            if (userCardDialog == null && !syncProcessEnd) {
                userCardDialog = UserCardDialog.show(this, this)
            }
        }
    }

    /**
     * If the sync finished while the dialog was open, the navigation skipped in the callback
     * happens here instead.
     */
    override fun onDialogDismiss() {
        userCardDialog = null

        if (syncProcessEnd) {
            navigateToMainActivity()
        }
    }

    /**
     * Method synchronizes data.
     * If it fails on the first run, the error is displayed in the view.
     */
    private fun syncData() {
        if (isSyncInProgress) return

        // Returns before the flag is set, so the refresh button can still retry.
        if (!NetUtils.isDeviceOnline()) {
            setViewState(SyncState.ERROR)
            return
        }

        isSyncInProgress = true

        // The caches are cleared before syncing so that this sync does not reuse data stored under
        // the previous app version.
        if (Android.hasAppVersionChanged()) {
            onAppVersionChanged()
        }

        SyncManager.stop(false)

        setViewState(SyncState.IN_PROGRESS)

        // A full sync is requested when the launch carries a deeplink or the full_sync_required
        // extra.
        SyncManager.syncData(
            fullSync = DeeplinkNavigation.isIntentWithDeeplink(intent) || fullSyncRequired,
            onComplete = {
                SharedPrefLocalStorage.APP_FIRST_RUN.value = false
                SharedPrefLocalStorage.LAST_SYNC_FAILED.value = false
                SharedPrefLocalStorage.LAST_SYNC_SUCCESSFUL_TIME.value = System.currentTimeMillis()
                syncProcessEnd = true
                isSyncInProgress = false

                if (userCardDialog == null) {
                    // When the dialog is open, onDialogDismiss performs this navigation later.
                    navigateToMainActivity()
                }
            },
            onFailure = {
                if (it != null) {
                    Log.ex(it)
                }

                if (!SharedPrefLocalStorage.APP_FIRST_RUN.value) {
                    // APP_FIRST_RUN is cleared only on success, so a failure here comes after a
                    // sync has already succeeded once. The user still proceeds, and
                    // LAST_SYNC_FAILED is recorded.
                    SharedPrefLocalStorage.LAST_SYNC_FAILED.value = true
                    syncProcessEnd = true
                    isSyncInProgress = false

                    if (userCardDialog == null) {
                        navigateToMainActivity()
                    }

                    // Wraps the cause, which may be null, under a fixed message for the analytics
                    // record.
                    val exception = IllegalStateException("Synchronization failed", it)
                    AnalyticsManager.recordException(exception)
                } else {
                    // On the first run there is no earlier synced data to fall back on, so the
                    // error view with the refresh button is shown instead of continuing, and the
                    // flag is cleared so that the refresh button and onResume can retry.
                    isSyncInProgress = false
                    setViewState(SyncState.ERROR)
                }
            },
            onProgress = {
                reportProgress(((it.finishedTasks.toFloat() / it.totalTasks) * 100).toInt())
            }
        )
    }

    /**
     * Method that reports data download progress.
     *
     * @param progress actual progress
     */
    fun reportProgress(progress: Int) {
        // The caller passes the percentage truncated toward zero: 3 of 8 tasks gives 37.5, which
        // becomes 37.
        binding?.let {
            it.progressBar.progress = progress
            it.progressPercentageText.text = getString(R.string.progress_value, progress)
            it.splashText.setText(R.string.data_sync_universal_label)
        }
    }

    /**
     * Method that navigates to [MainActivity].
     */
    private fun navigateToMainActivity() {
        // This guard covers every caller, so navigation never happens over an open card dialog.
        if (userCardDialog != null) return

        val intent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        // The local val intent shadows the activity's intent, so getIntent() is used to reach the
        // launching intent for the click report and the deeplink.
        MessageExpert.reportClick(this, getIntent())

        if (DeeplinkNavigation.isIntentWithDeeplink(getIntent())) {
            // The deeplink is forwarded as ACTION_VIEW data on the MainActivity intent.
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(DeeplinkNavigation.extractDeeplinkFromIntent(getIntent()))
        }

        startActivity(intent)
        overridePendingTransition(R.anim.nav_enter_anim, R.anim.nav_exit_anim)
        // Finishing removes the splash screen from the back stack.
        finish()
    }

    /**
     * Sets the views for the given synchronization state.
     *
     * @param syncState the state to display
     */
    private fun setViewState(syncState: SyncState) {
        when (syncState) {
            SyncState.IN_PROGRESS -> {
                binding?.let {
                    it.progressBar.progress = 0
                    it.progressBar.visibility = View.VISIBLE
                    it.progressPercentageText.visibility = View.VISIBLE
                    // INVISIBLE keeps the button's layout space during progress, while ERROR hides
                    // the progress views with GONE.
                    it.refreshButton.visibility = View.INVISIBLE
                    reportProgress(0)
                }
            }
            SyncState.ERROR -> {
                binding?.let {
                    // Connectivity is checked again here, so the offline path from syncData shows
                    // the no-internet text and an online first-run failure shows the sync error.
                    val resId =
                        if (NetUtils.isDeviceOnline()) R.string.synchronization_error else R.string.synchronization_no_internet
                    it.splashText.text = getString(resId)
                    it.progressBar.visibility = View.GONE
                    it.progressPercentageText.visibility = View.GONE
                    it.refreshButton.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun onAppVersionChanged() {
        // Clears the sync records and both caches when the app version changes.
        SyncInfo.clearTable()
        ResponseCache.clearCache()
        NetworkCache.clearCache()

        SharedPrefLocalStorage.LAST_APP_VERSION.value = "1.6.41"
    }
}
