/*
 * Holds the newspaper being viewed as LiveData and reports the page the user settles on to
 * MessageExpertTagReporter as a "Leaflets" tag. Page positions enter a PublishSubject through
 * reportNewsPaperPageToMessageExpert, are debounced, turned into a "title(page)" label using
 * selectedNewspaper, and then reported. getNewspaperById must have set the newspaper before the
 * debounce fires. Otherwise the label is empty and the report is dropped.
 */
package com.cyvenix.app.presentation.pages.selectNewspaper

import androidx.lifecycle.MutableLiveData
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.services.NewspapersRepository
import com.cyvenix.app.models.newspaper.Newspaper
import io.reactivex.BackpressureStrategy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import pl.mivolix.messageexpertcore.data.model.tag.Tag
import pl.mivolix.messageexpertcore.domain.tag.MessageExpertTagReporter
import pl.mivolix.messageexpertcore.domain.util.concurrency.justExecute

class SelectNewspaperViewModel : BaseViewModel() {

    var selectedNewspaper: MutableLiveData<Newspaper?> = MutableLiveData()
    var pageNumber: Int = 0
    private val newspapersRepository: NewspapersRepository = NewspapersRepository()
    private val newsPaperPageNumberSubject: PublishSubject<Int> = PublishSubject.create()

    /**
     * Subscribing at construction makes the pipeline live before any position can be pushed,
     * because a PublishSubject replays nothing to late subscribers.
     */
    init {
        listenForNewspaperPagesAndReportToMessageExpert()
        println("czy sie otworze: ${hashCode()}")
    }

    private fun listenForNewspaperPagesAndReportToMessageExpert() {
        // Only a position left unchanged for the configured report time is reported. For example,
        // quickly swiping through positions 2, 3 and 4 reports only 4, as "Title(5)", because
        // positions are zero-based and one is added.
        newsPaperPageNumberSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .debounce(
                SharedPrefLocalStorage.LEAFLETS_PAGE_VIEWS_REPORT_TIME_MS.value,
                TimeUnit.MILLISECONDS
            )
            .map { listPosition ->
                selectedNewspaper.value?.let { safeSelectedNewspaper ->
                    val positionInList = listPosition + 1
                    "${safeSelectedNewspaper.title}($positionInList)"
                } ?: ""
            }
            .filter(String::isNotBlank)
            .subscribeOn(Schedulers.computation())
            .subscribe({ newspaperTitle ->
                val tag = Tag.create(
                    "Leaflets",
                    newspaperTitle,
                )
                MessageExpertTagReporter.report(tag).justExecute()
            }, { _ ->
                // Reporting errors are ignored
            })
    }

    override fun onCleared() {
        super.onCleared()
        println("czy sie zamkne: ${hashCode()}")
    }

    /**
     * Returns immediately after pushing the position; the report itself happens later, on the
     * debounced pipeline.
     */
    fun reportNewsPaperPageToMessageExpert(listPosition: Int) {
        newsPaperPageNumberSubject.onNext(listPosition)
    }

    /**
     * postValue hands the repository result to the main thread, so selectedNewspaper.value, which
     * the report pipeline reads, changes only once that update has run. A null result makes later
     * labels empty, and those reports are filtered out.
     */
    fun getNewspaperById(id: Long) {
        selectedNewspaper.postValue(newspapersRepository.getNewspaperById(id))
    }
}
