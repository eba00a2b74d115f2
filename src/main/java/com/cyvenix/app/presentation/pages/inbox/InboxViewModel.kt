/*
 * Supplies an inbox screen with pages of cached messages from the local DBFlow table, ten rows at
 * a time, ordered by the order column. PagingList feeds the pagination model: the first load syncs
 * messages through the repository before querying, and each later load uses the previous page's
 * last item as a cursor. Every page is then mapped on a background dispatcher into adapter items,
 * with title and body personalized from push placeholders and the send date formatted. Creating
 * the view model marks all message states read, and removing a message asks MessageExpertInbox to
 * delete it before touching the local row and the shown page.
 */
package com.cyvenix.app.presentation.pages.inbox

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.cyvenix.app.R
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.database.inbox.CachedInboxMessage
import com.cyvenix.app.database.inbox.CachedInboxMessageState
import com.cyvenix.app.database.inbox.CachedInboxMessage_Table
import com.cyvenix.app.presentation.main.paging.horizontal.HorizontalPaginationModel
import com.cyvenix.app.presentation.main.paging.horizontal.Page
import com.cyvenix.app.presentation.main.paging.horizontal.ResultCallback
import com.cyvenix.app.repositories.InboxRepository
import com.obridex.mod.v2.core.IM
import com.raizlabs.android.dbflow.rx2.language.RXSQLite
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.mivolix.messageexpertcore.data.model.MeResult
import pl.mivolix.messageexpertcore.data.model.push.PersonalizedMessage
import pl.mivolix.messageexpertcore.domain.inbox.MessageExpertInbox
import pl.mivolix.messageexpertcore.domain.push.placeholder.MessageExpertPushPlaceholder
import pl.mivolix.messageexpertcore.domain.util.concurrency.getOrNull

class InboxViewModel : BaseViewModel() {
   /**
    * Formats each item's sendDate as day-month-year in the device's default locale.
    */
   val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
   /**
    * Read once, on first use, which happens inside the Default-dispatcher coroutine that maps a
    * page.
    */
   private val pushPlaceholders by lazy { MessageExpertPushPlaceholder.pushPlaceholders.get() }

   inner class PagingList : HorizontalPaginationModel<CachedInboxMessage>() {
      private val pageSize = 10

      override fun initialLoad(callback: ResultCallback<CachedInboxMessage>) {
         // The page count is taken first, then the sync and the first-page query run on the io
         // thread; the result is delivered on the main thread with the page's last row as its key.
         getTotalPages().subscribeOn(Schedulers.io())
            .flatMap { itemCount ->
               InboxRepository.getMessagesSync()

               RXSQLite.rx(
                  SQLite.select()
                     .from(CachedInboxMessage::class.java)
                     .orderBy(CachedInboxMessage_Table.order.asc())
                     .limit(pageSize)
               ).queryList()
                  .observeOn(AndroidSchedulers.mainThread())
                  .doOnSuccess { trs ->
                     callback.onResult(itemCount, Page(0, null, trs.lastOrNull(), trs))
                  }
                  .doOnError { callback.onError() }
            }
            .subscribe()
      }

      override fun onLoadPage(previousPage: Page<CachedInboxMessage>, callback: ResultCallback<CachedInboxMessage>) {
         // The key is the last row of the previous page; an empty previous page has no key, so
         // nothing loads and the callback is never called.
         val nextKey = previousPage.key ?: return

         // Keyset paging: if the previous page ended at order 10, this returns up to ten rows with
         // order above 10, so rows sharing the cursor's order value are not returned.
         val loadMoreQuery = SQLite.select()
            .from(CachedInboxMessage::class.java)
            .where(CachedInboxMessage_Table.order.greaterThan(nextKey.order))
            .orderBy(CachedInboxMessage_Table.order.asc())
            .limit(pageSize)

         // There is no observeOn here, so the callback runs on the io thread rather than the main
         // thread.
         getTotalPages().subscribeOn(Schedulers.io())
            .flatMap { itemCount ->
               RXSQLite.rx(loadMoreQuery)
                  .queryList()
                  .doOnSuccess { trs ->
                     callback.onResult(itemCount, Page(previousPage.index + 1, previousPage, trs.lastOrNull(), trs))
                  }
            }.doOnError { callback.onError() }
            .subscribe()
      }

      // Number of pages needed to show all cached messages
      fun getTotalPages(): Single<Long> {
         // Counts id rows, falling back to 0 when the query yields no cursor; 23 rows give
         // ceil(2.3) = 3 pages.
         return Single.fromCallable {
            SQLite.select(CachedInboxMessage_Table.id).from(CachedInboxMessage::class.java).query()?.use { it.count } ?: 0
         }.map { ceil(it.div(pageSize.toDouble())).toLong() }
      }
   }

   val paginationModel: HorizontalPaginationModel<CachedInboxMessage> = PagingList()
   /**
    * A null page from the pagination model is passed on as null; any other page is mapped
    * asynchronously into a fresh LiveData.
    */
   val page: LiveData<Page<InboxRecyclerAdapter.Item>> = paginationModel.loadPage().switchMap { page: Page<CachedInboxMessage>?->
      val newPage = MutableLiveData<Page<InboxRecyclerAdapter.Item>>()
      if (page == null){
         newPage.postValue(null)
         return@switchMap newPage
      }
      // postValue is needed because the mapping finishes on a background thread.
      viewModelScope.launch(Dispatchers.Default) {

         val items = page.items.map { item ->
            val message = PersonalizedMessage.personalize(
               title = item.title,
               body = item.body,
               placeholders = pushPlaceholders,
               PersonalizedMessage.Strategy.DEFAULT
            )

            InboxRecyclerAdapter.Item(
               id = item.id,
               image = (item.imageUrl?.takeIf { it.isNotBlank() } ?: item.iconUrl),
               title = message.title,
               body = message.body,
               date = sdf.format(Date(item.sendDate)),
               deeplink = item.deeplink,
               clickCallback = item.clickCallback,
               onlyInbox = item.onlyInbox,
               hasArticle = item.hasArticle
            )
         }
         // The mapped page keeps only its index and items; previous page and key stay with the
         // pagination model.
         newPage.postValue(Page(page.index, null, null, items.toMutableList()))
      }
      return@switchMap newPage
   }

   init {
      // Opening the inbox marks every cached message as read
      viewModelScope.launch(Dispatchers.IO) {
         SQLite.update(CachedInboxMessageState::class.java)
            .set(CachedInboxMessage_Table.isRead.eq(true))
            .execute()
         // Runs only after the update returns, so the shared view model sees the new read state.
         InboxSharedViewModel.refresh()
      }
   }

   fun removeMessage(position: Int, callback: (Int) -> Unit = { }) {
      // Returns early when no page or items are loaded; a position outside the list throws.
      val item = page.value?.items?.get(position) ?: return

      viewModelScope.launch(Dispatchers.IO) {
         // A null result from getOrNull counts as a failure, the same as a non-success result.
         val deleteResult = MessageExpertInbox.deleteMessage(item.id).getOrNull()
         if (deleteResult is MeResult.Success) {
            try {
               // The local delete is queued asynchronously, and any exception from queuing it is
               // only printed.
               SQLite.delete(CachedInboxMessage::class.java)
                  .where(CachedInboxMessage_Table.id.eq(item.id))
                  .async()
                  .execute()
            } catch (ex: Exception) {
               ex.printStackTrace()
            }
         } else {
            viewModelScope.launch(Dispatchers.Main) {
               Toast.makeText(
                  IM.context(),
                  IM.context().getString(R.string.message_remove_fail),
                  Toast.LENGTH_SHORT
               ).show()
            }
         }

         // The item leaves the shown page in both branches, after the service call has returned.
         page.value?.removeItem(position)
         viewModelScope.launch(Dispatchers.Main) {
            callback(position)
         }
         // When the page empties, the first page is reloaded; otherwise the previous page is
         // loaded.
         if (page.value?.items.isNullOrEmpty()) {
            if (page.value?.isFirst == true) {
               paginationModel.loadPage()
            } else {
               paginationModel.loadPreviousPage()
            }
         }
      }
   }
}
