/*
 * Fetches one inbox article on the IO dispatcher within the view model's scope. It publishes the
 * outcome through a LiveData typed as Any, so that it can carry either the repository's result or
 * an EmptyData marker when the repository returns null.
 */
package com.cyvenix.app.presentation.pages.inbox.article

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.models.sync.EmptyData
import com.cyvenix.app.repositories.InboxRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InboxArticlePageViewModel : BaseViewModel() {

    var article: MutableLiveData<Any> = MutableLiveData()

    fun getArticleById(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val messages = InboxRepository.getArticle(id)
            if (messages != null) {
                // postValue is used because this code runs off the main thread; observers receive
                // the value on the main thread.
                article.postValue(messages)
            } else {
                article.postValue(EmptyData())
            }
        }
    }
}
