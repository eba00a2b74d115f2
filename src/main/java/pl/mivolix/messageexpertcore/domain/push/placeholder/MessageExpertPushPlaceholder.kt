/*
 * Saves push placeholders to the local database and reads them back, each operation run inside
 * Executor.onBackground and reported through a ListenableFuture. save loads the stored list via
 * pushPlaceholders, keeps only entries that list lacks, writes them through the DAO, then runs
 * ReportPushPlaceholderWorker with the application.
 */
package pl.mivolix.messageexpertcore.domain.push.placeholder

import com.google.common.util.concurrent.ListenableFuture
import pl.mivolix.messageexpertcore.MessageExpert
import pl.mivolix.messageexpertcore.data.model.push.placeholder.PushPlaceholder
import pl.mivolix.messageexpertcore.domain.MessageExpertServiceLocator
import pl.mivolix.messageexpertcore.domain.util.concurrency.Executor
import pl.mivolix.messageexpertcore.domain.work.ReportPushPlaceholderWorker

object MessageExpertPushPlaceholder {

    fun save(placeholder: PushPlaceholder): ListenableFuture<Boolean> = save(listOf(placeholder))

    fun save(placeholders: List<PushPlaceholder>): ListenableFuture<Boolean> =
        Executor.createListenableFuture { completer ->
            Executor.onBackground {
                // Waits on the read future inside this task, so the filtering below sees the
                // stored list.
                val currentPlaceholders = pushPlaceholders.get()
                val placeholdersToSave = placeholders.filterNot {
                    currentPlaceholders.contains(it)
                }
                // Example: two placeholders that are already stored leave this list empty, so the
                // future yields false and nothing is written.
                if (placeholdersToSave.isEmpty()) {
                    completer.set(false)
                    return@onBackground
                }
                MessageExpertServiceLocator.database.pushPlaceholderDao.save(placeholdersToSave)
                ReportPushPlaceholderWorker.run(
                    MessageExpert.instance.application
                )
                completer.set(true)
            }
        }

    val pushPlaceholders: ListenableFuture<List<PushPlaceholder>> get() {
        return Executor.createListenableFuture { completer ->
            Executor.onBackground {
                completer.set(MessageExpertServiceLocator.database.pushPlaceholderDao.getAll())
            }
        }
    }
}
