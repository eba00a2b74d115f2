/*
 * Loads pages one at a time on behalf of subclasses. loadPage starts an initial load and returns
 * the LiveData that receives each page, while loadNextPage and loadPreviousPage ask the subclass
 * for the page after a given one. A single AtomicBoolean flag drops any request made while another
 * is in flight, and the shared callback clears it on success or on error. A successful result
 * records totalPages, stores the page and posts it to the LiveData.
 */
package com.cyvenix.app.presentation.main.paging.horizontal

import androidx.lifecycle.MutableLiveData
import com.obridex.mod.v2.core.verification.Conditions
import java.util.concurrent.atomic.AtomicBoolean

abstract class HorizontalPaginationModel<T> {
    private val pageResultCallback by lazy { PageResultCallbackImpl() }

    private val isLoading = AtomicBoolean(false)
    private val currentPage = MutableLiveData<Page<T>?>(null)
    private var page: Page<T>? = null

    var totalPages: Long = -1
        private set

    private fun setPage(value: Page<T>?) {
        Conditions.isNotNullOrEmpty(value?.items)
        page = value
        currentPage.postValue(value)
        isLoading.set(false)
    }


    fun loadPage(): MutableLiveData<Page<T>?> {
        loadIfNotLoading(null, pageResultCallback)
        return currentPage
    }

    fun loadNextPage() = loadIfNotLoading(page, pageResultCallback)

    fun loadPreviousPage() {
        // On the first page there is nothing earlier to load.
        if (page?.index == 0) return
        // onLoadPage loads the page following the given one, so step back two pages
        val previous = page?.previous?.previous
        // With fewer than two earlier pages, previous is null and an initial load runs instead;
        // for example, from index 1, previous.previous is null.
        loadIfNotLoading(previous, pageResultCallback)
    }

    private fun loadIfNotLoading(page: Page<T>?, callback: ResultCallback<T>) {
        if (isLoading.get()) {
            return
        }

        isLoading.set(true)
        if (page == null) initialLoad(callback)
        else onLoadPage(page, callback)
    }

    abstract fun initialLoad(callback: ResultCallback<T>)

    abstract fun onLoadPage(previousPage: Page<T>, callback: ResultCallback<T>)

    private inner class PageResultCallbackImpl : ResultCallback<T> {
        override fun onResult(totalPages: Long, currentPage: Page<T>) {
            this@HorizontalPaginationModel.totalPages = totalPages
            this@HorizontalPaginationModel.setPage(currentPage)
        }

        override fun onError() {
            isLoading.set(false)
        }
    }
}
