package com.cyvenix.app.presentation.pages.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each launched job replaces the task's jobMap entry, in this scope.
 */
internal suspend fun CoroutineScope.fetchTasks(
    manager: HomeDataManager,
    tasks: Set<HomeDataManager.Task>,
    mode: HomeDataManager.Mode
) {
    for (task in tasks) {
        val job = manager.jobMap[task]

        // The mode decides what happens to a job already started for the same task
        when (mode) {
            // A still-running job is kept; only finished or absent ones relaunch.
            HomeDataManager.Mode.Debounce -> if (job?.isActive == true) continue
            HomeDataManager.Mode.Cancel -> job?.cancel()
            HomeDataManager.Mode.Await -> job?.join()
        }

        manager.jobMap[task] = launch {
            task.fetch(manager)
        }
    }
}
