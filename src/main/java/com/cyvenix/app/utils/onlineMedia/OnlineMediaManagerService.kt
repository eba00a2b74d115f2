package com.cyvenix.app.utils.onlineMedia

import java.io.File
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Announces each file OnlineMediaManager saves, fails or deletes, so a view showing that URL's
 * image can bind it again.
 */
class OnlineMediaManagerService {

    enum class EventType { Saved, Failed, Deleted }

    data class Message(val url: String, val file: File, val type: EventType)

    /**
     * No replay: only views watching at the time hear of a file. Posting never blocks the
     * downloading thread; when nobody keeps up, the oldest message is dropped.
     */
    private val messages = MutableSharedFlow<Message>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun post(url: String, file: File, type: EventType) {
        messages.tryEmit(Message(url, file, type))
    }

    fun getMessages(): Flow<Message> = messages.asSharedFlow()
}
