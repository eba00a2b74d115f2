/*
 * Records tag additions and removals in the local tag table, then sends them to the server for the
 * current subscriber, delivering each outcome as a ListenableFuture of MeResult that is filled on
 * a background thread. The single-tag and list overloads all lead into the list-based report, and
 * the string-set report builds tags from the strings and then waits on that same call. Local rows
 * are written before the request and are marked reported or deleted only after the server call
 * succeeds.
 */
package pl.mivolix.messageexpertcore.domain.tag

import com.google.common.util.concurrent.ListenableFuture

import kotlin.collections.emptyList
import kotlin.collections.emptySet
import kotlin.collections.filterNotNull
import kotlin.collections.listOf

import pl.mivolix.messageexpertcore.MessageExpert
import pl.mivolix.messageexpertcore.data.model.MeResult
import pl.mivolix.messageexpertcore.data.model.tag.Tag
import pl.mivolix.messageexpertcore.data.model.tag.UpdatesTag
import pl.mivolix.messageexpertcore.domain.MessageExpertServiceLocator
import pl.mivolix.messageexpertcore.domain.rest.model.HttpCallResult
import pl.mivolix.messageexpertcore.domain.util.concurrency.Executor

object MessageExpertTagReporter {

    fun getTags(): ListenableFuture<MeResult<List<Tag>>> {
        return Executor.createListenableFuture {
            Executor.onBackground {
                // Reads stored tags straight from the DAO and never contacts the server.
                it.set(MeResult.Success(MessageExpertServiceLocator.database.tagDao.getAllNotToRemoved()))
            }
        }
    }

    fun remove(tags: List<Tag>): ListenableFuture<MeResult<*>> = report(emptyList(), tags)

    fun remove(tag: Tag): ListenableFuture<MeResult<*>> = report(emptyList(), listOf(tag))

    fun report(tags: List<Tag>): ListenableFuture<MeResult<*>> = report(tags, emptyList())

    fun report(tag: Tag): ListenableFuture<MeResult<*>> = report(listOf(tag))

    fun report(
        toReport: Set<String> = emptySet(),
        toRemove: Set<String> = emptySet()
    ): ListenableFuture<MeResult<*>> = Executor.createListenableFuture<MeResult<*>> {
        Executor.onBackground {
            // get() waits for the inner future, so the outer future completes with the same
            // result.
            it.set(report(toReport = toReport.map(Tag.Factory::create), toRemove = toRemove.map(Tag.Factory::create)).get())
        }
    }

    fun report(
        toReport: List<Tag> = emptyList(),
        toRemove: List<Tag> = emptyList()
    ): ListenableFuture<MeResult<*>> = Executor.createListenableFuture<MeResult<*>> {
        Executor.onBackground {
            val database = MessageExpertServiceLocator.database
            database.tagDao.save(toReport, false)
            // Both saves run before the subscriber check, so the rows stay stored even when no
            // request is sent.
            database.tagDao.save(toRemove, true)
            val id = MessageExpert.instance.getSubscriber()?.id
            // Without a subscriber id the future gets an error and nothing is sent.
            if (id == null) {
                it.set(MeResult.Error())
                return@onBackground
            }
            // For singleton tags only the newest one per instance is kept; older ones get removed on the server
            val singletons = toReport
                .asSequence()
                .filter { it.singleton }
                .groupBy(Tag::instanceId)
                .mapValues { it.value.maxByOrNull(Tag::time) }
                .values
                .filterNotNull()
            // distinctBy keeps the first tag for each subcategory, and toRemove comes first: if a
            // removed tag and a newest singleton share subcategory "x", only the removed tag's
            // wildcard is sent.
            val actuallyRemoved = (toRemove + singletons).distinctBy(Tag::subcategory)
                .map(Tag::wildCard)
            it.set(when (val result = MessageExpertServiceLocator.restApi.updateTags(UpdatesTag.Request(
                id,
                toReport.map { tag -> tag.toString() }.ifEmpty {
                    // An empty report list is replaced by the configured panel tags.
                    MessageExpert.instance.config.panelConnectionConfig.tags
                },
                actuallyRemoved
            ))) {
                is HttpCallResult.Success -> {
                    // Local state changes only after success; on error the saved rows are left as
                    // they are.
                    database.tagDao.setReported(toReport)
                    database.tagDao.delete(toRemove)
                    MeResult.Success(null)
                }
                is HttpCallResult.Error -> {
                    MeResult.Error(result.response.code, result.exception)
                }
            })
        }
    }
}
