/*
 * Wraps the inbox operations in futures that run on a background thread and are completed with a
 * MeResult. Each operation looks up the stored subscriber and uses its id in a REST call. Only
 * listing and deleting messages also touch the local inbox table. Callers get a ListenableFuture
 * right away and read the outcome from it, and no state is kept in the object between calls.
 */
package pl.mivolix.messageexpertcore.domain.inbox

import com.google.common.util.concurrent.ListenableFuture
import pl.mivolix.messageexpertcore.data.model.MeResult
import pl.mivolix.messageexpertcore.data.model.inbox.InboxArticle
import pl.mivolix.messageexpertcore.data.model.inbox.InboxMessage
import pl.mivolix.messageexpertcore.domain.MessageExpertServiceLocator
import pl.mivolix.messageexpertcore.domain.util.concurrency.Executor

object MessageExpertInbox {

    /**
     * Tells the caller whether the returned list was refreshed from the server in this call or
     * only read from the stored table.
     */
    enum class Source { CACHE, SERVER }

    data class Result(
        val messages: List<InboxMessage>,
        val source: Source,
    )

    /** Loads the inbox list. Falls back to the local cache when the server returns no message list. */
    fun getMessages(): ListenableFuture<MeResult<Result>> =
        Executor.createListenableFuture { completer ->
            Executor.onBackground {
                val subscriber = MessageExpertServiceLocator.database.subscriberDao.getSubscriber()
                // Without a stored subscriber the future is completed with a bare Error and no
                // request is sent.
                if (subscriber == null) {
                    completer.set(MeResult.Error())
                    return@onBackground
                }
                // A missing response body and a body without a message list are both treated as no
                // server data.
                val serverMessages = MessageExpertServiceLocator
                    .restApi.getInbox(subscriber.id).response.body?.messages
                val source = if (serverMessages == null) {
                    Source.CACHE
                } else {
                    // The server list is saved before the read below, so when the request succeeds
                    // the returned list is read back from the table after saving.
                    MessageExpertServiceLocator.database.inboxDao
                        .save(subscriber.id, subscriber.appId, serverMessages)
                    Source.SERVER
                }
                // The list is read from the table in both cases, so even a successful server
                // response is returned through the table.
                val messages = MessageExpertServiceLocator.database.inboxDao
                    .getAll(subscriber.id, subscriber.appId)
                completer.set(MeResult.Success(result = Result(messages, source)))
            }
        }

    fun getArticle(messageId: Long): ListenableFuture<MeResult<InboxArticle>> =
        Executor.createListenableFuture { completer ->
            Executor.onBackground {
                // Unlike the other operations, a missing subscriber does not stop this request;
                // orEmpty supplies a fallback id and the server decides the outcome.
                val subscriberId = MessageExpertServiceLocator
                    .database.subscriberDao.getSubscriber()?.id.orEmpty()
                val response = MessageExpertServiceLocator
                    .restApi.getArticle(subscriberId, messageId)
                val article = response.response.body?.articleData
                completer.set(
                    if (article != null) MeResult.Success(result = article)
                    else MeResult.Error(code = response.response.code)
                )
            }
        }

    fun deleteMessage(messageId: Long): ListenableFuture<MeResult<*>> =
        Executor.createListenableFuture { completer ->
            Executor.onBackground {
                val subscriber = MessageExpertServiceLocator.database.subscriberDao.getSubscriber()
                if (subscriber == null) {
                    completer.set(MeResult.Error())
                    return@onBackground
                }
                val result = MessageExpertServiceLocator
                    .restApi.deleteMessage(subscriber.id, messageId)
                // Only exactly 200 counts as success, so a 204 is reported as an Error. The local
                // row is removed only after the server confirms, so a failed request leaves the
                // cached message in place.
                if (result.response.code == 200) {
                    MessageExpertServiceLocator.database.inboxDao.delete(messageId)
                }
                completer.set(
                    if (result.response.code == 200) MeResult.Success(null)
                    else MeResult.Error()
                )
            }
        }

    fun notifyMessageDelivered(messageId: Long): ListenableFuture<MeResult<*>> =
        Executor.createListenableFuture { completer ->
            Executor.onBackground {
                val subscriber = MessageExpertServiceLocator.database.subscriberDao.getSubscriber()
                if (subscriber == null) {
                    completer.set(MeResult.Error())
                    return@onBackground
                }
                val result = MessageExpertServiceLocator
                    .restApi.notifyMessageDelivered(subscriber.id, messageId)
                // Delivery reports change nothing locally, and any code other than 200 becomes an
                // Error.
                completer.set(
                    if (result.response.code == 200) MeResult.Success(null)
                    else MeResult.Error()
                )
            }
        }

    fun notifyMessageClick(messageId: Long): ListenableFuture<MeResult<*>> =
        Executor.createListenableFuture { completer ->
            Executor.onBackground {
                val subscriber = MessageExpertServiceLocator.database.subscriberDao.getSubscriber()
                if (subscriber == null) {
                    completer.set(MeResult.Error())
                    return@onBackground
                }
                val result = MessageExpertServiceLocator
                    .restApi.notifyMessageClick(subscriber.id, messageId)
                // As with delivery, only 200 yields Success, and the local table is left
                // untouched.
                completer.set(
                    if (result.response.code == 200) MeResult.Success(null)
                    else MeResult.Error()
                )
            }
        }
}
