/*
 * Sends the SDK's JSON requests over HTTPS to a backend rooted at baseUrl and wraps each outcome
 * in an HttpCallResult instead of throwing. Every public method builds an HttpRequest, opens a
 * connection through getHttpUrlConnection, writes the serialized body if there is one, and reads
 * the reply. A 2xx reply becomes Success, carrying either the raw text in a ResponseBody or a
 * model decoded with the shared parser. Any other code becomes Error, carrying the error stream
 * text, and any exception becomes Error with code -1. The connection is disconnected before the
 * optional logger on MessageExpert.instance.config records the request and result.
 */
package pl.mivolix.messageexpertcore.domain.rest

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import pl.mivolix.messageexpertcore.MessageExpert
import pl.mivolix.messageexpertcore.data.model.inAppMessage.InAppMessageResponse
import pl.mivolix.messageexpertcore.data.model.inbox.InboxArticleResponse
import pl.mivolix.messageexpertcore.data.model.inbox.InboxResponse
import pl.mivolix.messageexpertcore.data.model.push.placeholder.UpdatePushPlaceholder
import pl.mivolix.messageexpertcore.data.model.subscriber.DeleteSubscriber
import pl.mivolix.messageexpertcore.data.model.subscriber.RegisterDevice
import pl.mivolix.messageexpertcore.data.model.tag.UpdatesTag
import pl.mivolix.messageexpertcore.domain.logger.MessageExpertLogger
import pl.mivolix.messageexpertcore.domain.rest.model.HttpCallResult
import pl.mivolix.messageexpertcore.domain.rest.model.HttpRequest
import pl.mivolix.messageexpertcore.domain.rest.model.HttpResponse
import pl.mivolix.messageexpertcore.domain.rest.model.ResponseBody
import pl.mivolix.messageexpertcore.domain.util.parser

/**
 * Holds no state other than baseUrl, which createUrl puts in front of each relative endpoint.
 * Calls block the calling thread for up to the connect and read timeouts set in
 * getHttpUrlConnection. Headers, credentials and the push token are read from
 * MessageExpert.instance on every call.
 */
internal class RestApi(private val baseUrl: String) {

    /**
     * Posts a device registration to the V2 subscribers endpoint and returns the reply text
     * unparsed in a ResponseBody. The other endpoint methods, and the generic call, follow this
     * same connect, write, read, log sequence and differ only in request shape and body decoding.
     */
    fun registerDevice(body: RegisterDevice.Request): HttpCallResult<ResponseBody> {
        // The body is kept as the typed RegisterDevice.Request and only turned into JSON once the
        // connection is open, so the logger later prints the HttpRequest object and not the
        // encoded string.
        val request = HttpRequest(
            method = "POST",
            url = createUrl("V2/subscribers"),
            body = body
        )

        // The whole exchange is one try expression. Whatever fails inside, whether opening the
        // URL, the HTTPS cast, a write, a read or JSON decoding, is turned into an Error value by
        // the outer catch, so callers never see an exception from here.
        val result: HttpCallResult<ResponseBody> = try {
            // The connection comes back configured but not yet connected. Headers, method and
            // doOutput are all set inside getHttpUrlConnection, which must happen before any
            // stream is requested.
            val connection = getHttpUrlConnection(request)

            // The inner try exists only so that disconnect runs on every path, including when
            // reading or decoding throws. Such an exception then still reaches the outer catch.
            try {
                // The output stream is requested only when there is a body. Asking
                // HttpURLConnection for its output stream both connects and commits the request,
                // and it is refused when doOutput is false, which is the case for GET.
                val outputStream = if (request.body != null) {
                    BufferedOutputStream(connection.outputStream)
                } else null

                // The body is encoded with the shared parser and written as UTF-8 bytes, which is
                // Kotlin's default for toByteArray. When there is no body, both let blocks are
                // skipped and nothing is written.
                request.body?.let { parser.encodeToString(it) }?.let { outputStream?.write(it.toByteArray()) }

                // Flushing and closing the body stream must happen before responseCode is read.
                // Otherwise buffered bytes would still sit in BufferedOutputStream and the server
                // would never receive the full request.
                outputStream?.flush()
                outputStream?.close()

                // If a body was written the connection is already open and this call has no
                // effect. For bodiless requests this is what actually opens the connection.
                connection.connect()

                // Reading responseCode sends the request if needed and blocks until the status
                // line arrives or the read timeout of 30 seconds expires.
                if (isSuccess(connection.responseCode)) {
                    // Only a 2xx reply is read from inputStream. For 4xx and 5xx codes
                    // HttpURLConnection throws on inputStream, so those cases go to errorStream in
                    // the else branch.
                    val inputStream = BufferedInputStream(connection.inputStream)
                    val reader = inputStream.bufferedReader()
                    // readLine strips line terminators and the loop appends lines without adding
                    // any back. A reply of "{", "\"ok\":true", "}" on three lines is therefore
                    // stored as {"ok":true}, which is harmless for JSON but changes any multi-line
                    // text.
                    var line: String? = null
                    val response = buildString {
                        do {
                            // The loop stops when readLine returns null at end of stream. An empty
                            // reply body therefore yields an empty string, not null.
                            line = reader.readLine()
                            if (line != null) append(line)
                        } while (line != null)
                    }
                    // The streams are closed before the Success value is built so the socket is
                    // released. disconnect in the finally block then tears the connection down.
                    reader.close()
                    inputStream.close()
                    // responseCode is read a second time here. The connection caches it, so it is
                    // the same value that passed isSuccess.
                    HttpCallResult.Success(
                        response = HttpResponse(
                            code = connection.responseCode,
                            body = ResponseBody(response)
                        )
                    )
                } else {
                    // errorStream can be null, for example when the server sent no body with the
                    // error or the failure happened before a response arrived. In that case
                    // errorBody stays null.
                    val errorBody = connection.errorStream?.let { errorStream ->
                        BufferedInputStream(errorStream).run {
                            // The whole error body is read into memory at once and decoded as
                            // UTF-8, since Kotlin's String(ByteArray) uses that charset by
                            // default.
                            val bytes = readBytes()
                            close()
                            // A body that is empty or only whitespace is reported as null, so
                            // callers can test error for null instead of checking for blank text.
                            String(bytes).takeIf { it.isNotBlank() }
                        }
                    }

                    // A non-2xx reply is not thrown. It is returned as Error with the real status
                    // code, no body, the error text, and an exception whose message is the HTTP
                    // reason phrase.
                    HttpCallResult.Error(
                        response = HttpResponse<ResponseBody>(
                            code = connection.responseCode,
                            body = null,
                            error = errorBody
                        ),
                        exception = Exception(connection.responseMessage ?: "Unknown error")
                    )
                }
            } finally {
                // disconnect runs before the logging block below, so the logged result never
                // depends on the connection still being open.
                connection.disconnect()
            }
        } catch (e: Exception) {
            // e.message may itself be null, in which case the logged line reads "Error: null".
            MessageExpert.instance.config.messageExpertLogger?.log("Error: ${e.message}")
            // Code -1 marks a failure in which no usable HTTP status was obtained: the connection
            // could not be opened, the URL was not HTTPS so the cast failed, I/O broke, or a 2xx
            // body failed to decode. A caller can tell these apart from server errors by this
            // code.
            HttpCallResult.Error(HttpResponse<ResponseBody>(code = -1, body = null), exception = e)
        }

        // Logging is skipped entirely when no logger is configured. When one is present it
        // receives a single four-line message built from the toString of the HttpRequest and of
        // result.response, which covers both Success and Error.
        MessageExpert.instance.config.messageExpertLogger?.run {
            log(
                buildString {
                    appendLine("Request")
                    appendLine(request)
                    appendLine("Result")
                    appendLine(result.response)
                }
            )
        }

        return result
    }

    /**
     * Sends the same POST, to the same V2 subscribers endpoint and with the same
     * RegisterDevice.Request type, as registerDevice. The result handling is the same too, and the
     * reply text comes back raw in a ResponseBody.
     */
    fun registerForPushMessages(body: RegisterDevice.Request): HttpCallResult<ResponseBody> {
        val request = HttpRequest(
            method = "POST",
            url = createUrl("V2/subscribers"),
            body = body
        )

        val result: HttpCallResult<ResponseBody> = try {
            val connection = getHttpUrlConnection(request)

            try {
                val outputStream = if (request.body != null) {
                    BufferedOutputStream(connection.outputStream)
                } else null

                request.body?.let { parser.encodeToString(it) }?.let { outputStream?.write(it.toByteArray()) }

                outputStream?.flush()
                outputStream?.close()

                connection.connect()

                if (isSuccess(connection.responseCode)) {
                    val inputStream = BufferedInputStream(connection.inputStream)
                    val reader = inputStream.bufferedReader()
                    var line: String? = null
                    val response = buildString {
                        do {
                            line = reader.readLine()
                            if (line != null) append(line)
                        } while (line != null)
                    }
                    reader.close()
                    inputStream.close()
                    HttpCallResult.Success(
                        response = HttpResponse(
                            code = connection.responseCode,
                            body = ResponseBody(response)
                        )
                    )
                } else {
                    val errorBody = connection.errorStream?.let { errorStream ->
                        BufferedInputStream(errorStream).run {
                            val bytes = readBytes()
                            close()
                            String(bytes).takeIf { it.isNotBlank() }
                        }
                    }

                    HttpCallResult.Error(
                        response = HttpResponse<ResponseBody>(
                            code = connection.responseCode,
                            body = null,
                            error = errorBody
                        ),
                        exception = Exception(connection.responseMessage ?: "Unknown error")
                    )
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            MessageExpert.instance.config.messageExpertLogger?.log("Error: ${e.message}")
            HttpCallResult.Error(HttpResponse<ResponseBody>(code = -1, body = null), exception = e)
        }

        MessageExpert.instance.config.messageExpertLogger?.run {
            log(
                buildString {
                    appendLine("Request")
                    appendLine(request)
                    appendLine("Result")
                    appendLine(result.response)
                }
            )
        }

        return result
    }

    /**
     * Posts a DeleteSubscriber.Request to the delete-device endpoint. A 2xx reply is returned as
     * raw text and anything else as Error, exactly as in registerDevice.
     */
    fun unregisterFromPushMessages(body: DeleteSubscriber.Request): HttpCallResult<ResponseBody> {
        val request = HttpRequest(
            method = "POST",
            url = createUrl("V2/subscribers/delete-device"),
            body = body
        )

        val result: HttpCallResult<ResponseBody> = try {
            val connection = getHttpUrlConnection(request)

            try {
                val outputStream = if (request.body != null) {
                    BufferedOutputStream(connection.outputStream)
                } else null

                request.body?.let { parser.encodeToString(it) }?.let { outputStream?.write(it.toByteArray()) }

                outputStream?.flush()
                outputStream?.close()

                connection.connect()

                if (isSuccess(connection.responseCode)) {
                    val inputStream = BufferedInputStream(connection.inputStream)
                    val reader = inputStream.bufferedReader()
                    var line: String? = null
                    val response = buildString {
                        do {
                            line = reader.readLine()
                            if (line != null) append(line)
                        } while (line != null)
                    }
                    reader.close()
                    inputStream.close()
                    HttpCallResult.Success(
                        response = HttpResponse(
                            code = connection.responseCode,
                            body = ResponseBody(response)
                        )
                    )
                } else {
                    val errorBody = connection.errorStream?.let { errorStream ->
                        BufferedInputStream(errorStream).run {
                            val bytes = readBytes()
                            close()
                            String(bytes).takeIf { it.isNotBlank() }
                        }
                    }

                    HttpCallResult.Error(
                        response = HttpResponse<ResponseBody>(
                            code = connection.responseCode,
                            body = null,
                            error = errorBody
                        ),
                        exception = Exception(connection.responseMessage ?: "Unknown error")
                    )
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            MessageExpert.instance.config.messageExpertLogger?.log("Error: ${e.message}")
            HttpCallResult.Error(HttpResponse<ResponseBody>(code = -1, body = null), exception = e)
        }

        MessageExpert.instance.config.messageExpertLogger?.run {
            log(
                buildString {
                    appendLine("Request")
                    appendLine(request)
                    appendLine("Result")
                    appendLine(result.response)
                }
            )
        }

        return result
    }

    /**
     * Posts the tag update body to the add-tags endpoint. The reply is not decoded; callers get
     * the raw text in a ResponseBody.
     */
    fun updateTags(body: UpdatesTag.Request): HttpCallResult<ResponseBody> {
        val request = HttpRequest(
            method = "POST",
            url = createUrl("V2/subscribers/add-tags"),
            body = body
        )

        val result: HttpCallResult<ResponseBody> = try {
            val connection = getHttpUrlConnection(request)

            try {
                val outputStream = if (request.body != null) {
                    BufferedOutputStream(connection.outputStream)
                } else null

                request.body?.let { parser.encodeToString(it) }?.let { outputStream?.write(it.toByteArray()) }

                outputStream?.flush()
                outputStream?.close()

                connection.connect()

                if (isSuccess(connection.responseCode)) {
                    val inputStream = BufferedInputStream(connection.inputStream)
                    val reader = inputStream.bufferedReader()
                    var line: String? = null
                    val response = buildString {
                        do {
                            line = reader.readLine()
                            if (line != null) append(line)
                        } while (line != null)
                    }
                    reader.close()
                    inputStream.close()
                    HttpCallResult.Success(
                        response = HttpResponse(
                            code = connection.responseCode,
                            body = ResponseBody(response)
                        )
                    )
                } else {
                    val errorBody = connection.errorStream?.let { errorStream ->
                        BufferedInputStream(errorStream).run {
                            val bytes = readBytes()
                            close()
                            String(bytes).takeIf { it.isNotBlank() }
                        }
                    }

                    HttpCallResult.Error(
                        response = HttpResponse<ResponseBody>(
                            code = connection.responseCode,
                            body = null,
                            error = errorBody
                        ),
                        exception = Exception(connection.responseMessage ?: "Unknown error")
                    )
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            MessageExpert.instance.config.messageExpertLogger?.log("Error: ${e.message}")
            HttpCallResult.Error(HttpResponse<ResponseBody>(code = -1, body = null), exception = e)
        }

        MessageExpert.instance.config.messageExpertLogger?.run {
            log(
                buildString {
                    appendLine("Request")
                    appendLine(request)
                    appendLine("Result")
                    appendLine(result.response)
                }
            )
        }

        return result
    }

    /**
     * Posts the placeholder update body to the set-shortcodes endpoint and returns the raw reply
     * text.
     */
    fun updatePushPlaceholder(body: UpdatePushPlaceholder.Request): HttpCallResult<ResponseBody> {
        val request = HttpRequest(
            method = "POST",
            url = createUrl("V2/subscribers/set-shortcodes"),
            body = body
        )

        val result: HttpCallResult<ResponseBody> = try {
            val connection = getHttpUrlConnection(request)

            try {
                val outputStream = if (request.body != null) {
                    BufferedOutputStream(connection.outputStream)
                } else null

                request.body?.let { parser.encodeToString(it) }?.let { outputStream?.write(it.toByteArray()) }

                outputStream?.flush()
                outputStream?.close()

                connection.connect()

                if (isSuccess(connection.responseCode)) {
                    val inputStream = BufferedInputStream(connection.inputStream)
                    val reader = inputStream.bufferedReader()
                    var line: String? = null
                    val response = buildString {
                        do {
                            line = reader.readLine()
                            if (line != null) append(line)
                        } while (line != null)
                    }
                    reader.close()
                    inputStream.close()
                    HttpCallResult.Success(
                        response = HttpResponse(
                            code = connection.responseCode,
                            body = ResponseBody(response)
                        )
                    )
                } else {
                    val errorBody = connection.errorStream?.let { errorStream ->
                        BufferedInputStream(errorStream).run {
                            val bytes = readBytes()
                            close()
                            String(bytes).takeIf { it.isNotBlank() }
                        }
                    }

                    HttpCallResult.Error(
                        response = HttpResponse<ResponseBody>(
                            code = connection.responseCode,
                            body = null,
                            error = errorBody
                        ),
                        exception = Exception(connection.responseMessage ?: "Unknown error")
                    )
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            MessageExpert.instance.config.messageExpertLogger?.log("Error: ${e.message}")
            HttpCallResult.Error(HttpResponse<ResponseBody>(code = -1, body = null), exception = e)
        }

        MessageExpert.instance.config.messageExpertLogger?.run {
            log(
                buildString {
                    appendLine("Request")
                    appendLine(request)
                    appendLine("Result")
                    appendLine(result.response)
                }
            )
        }

        return result
    }

    /**
     * POSTs to a URL taken as-is, without createUrl, so the caller must pass a complete HTTPS
     * address. No body is sent, so no output stream is opened; because doOutput is still true for
     * POST, the request is sent with no body.
     */
    fun post(url: String): HttpCallResult<ResponseBody> {
        // HttpRequest<Any> with no body leaves request.body null, which makes both output steps
        // below no-ops.
        val request = HttpRequest<Any>(
            method = "POST",
            url = url
        )

        val result: HttpCallResult<ResponseBody> = try {
            val connection = getHttpUrlConnection(request)

            try {
                val outputStream = if (request.body != null) {
                    BufferedOutputStream(connection.outputStream)
                } else null

                request.body?.let { parser.encodeToString(it) }?.let { outputStream?.write(it.toByteArray()) }

                outputStream?.flush()
                outputStream?.close()

                connection.connect()

                if (isSuccess(connection.responseCode)) {
                    val inputStream = BufferedInputStream(connection.inputStream)
                    val reader = inputStream.bufferedReader()
                    var line: String? = null
                    val response = buildString {
                        do {
                            line = reader.readLine()
                            if (line != null) append(line)
                        } while (line != null)
                    }
                    reader.close()
                    inputStream.close()
                    HttpCallResult.Success(
                        response = HttpResponse(
                            code = connection.responseCode,
                            body = ResponseBody(response)
                        )
                    )
                } else {
                    val errorBody = connection.errorStream?.let { errorStream ->
                        BufferedInputStream(errorStream).run {
                            val bytes = readBytes()
                            close()
                            String(bytes).takeIf { it.isNotBlank() }
                        }
                    }

                    HttpCallResult.Error(
                        response = HttpResponse<ResponseBody>(
                            code = connection.responseCode,
                            body = null,
                            error = errorBody
                        ),
                        exception = Exception(connection.responseMessage ?: "Unknown error")
                    )
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            MessageExpert.instance.config.messageExpertLogger?.log("Error: ${e.message}")
            HttpCallResult.Error(HttpResponse<ResponseBody>(code = -1, body = null), exception = e)
        }

        MessageExpert.instance.config.messageExpertLogger?.run {
            log(
                buildString {
                    appendLine("Request")
                    appendLine(request)
                    appendLine("Result")
                    appendLine(result.response)
                }
            )
        }

        return result
    }

    /**
     * Fetches the inbox history for one subscriber with a bodiless POST. The subscriber id is
     * carried in the request's params map and is resolved by HttpRequest.getUrl when the
     * connection is opened.
     */
    fun getInbox(subscriberId: String): HttpCallResult<InboxResponse> {
        val request = HttpRequest<InboxResponse>(
            method = "POST",
            url = createUrl("V3/subscribers/messages-history"),
            params = mapOf("subscriber_id" to subscriberId)
        )

        val result: HttpCallResult<InboxResponse> = try {
            val connection = getHttpUrlConnection(request)

            try {
                val outputStream = if (request.body != null) {
                    BufferedOutputStream(connection.outputStream)
                } else null

                request.body?.let { parser.encodeToString(it) }?.let { outputStream?.write(it.toByteArray()) }

                outputStream?.flush()
                outputStream?.close()

                connection.connect()

                if (isSuccess(connection.responseCode)) {
                    val inputStream = BufferedInputStream(connection.inputStream)
                    val reader = inputStream.bufferedReader()
                    var line: String? = null
                    val response = buildString {
                        do {
                            line = reader.readLine()
                            if (line != null) append(line)
                        } while (line != null)
                    }
                    reader.close()
                    inputStream.close()
                    // Unlike the ResponseBody methods, a 2xx body is decoded here into
                    // InboxResponse. Malformed or mismatched JSON throws inside the try, so it
                    // ends up as Error with code -1 rather than Success.
                    HttpCallResult.Success(
                        response = HttpResponse(
                            code = connection.responseCode,
                            body = parser.decodeFromString<InboxResponse>(response)
                        )
                    )
                } else {
                    val errorBody = connection.errorStream?.let { errorStream ->
                        BufferedInputStream(errorStream).run {
                            val bytes = readBytes()
                            close()
                            String(bytes).takeIf { it.isNotBlank() }
                        }
                    }

                    HttpCallResult.Error(
                        response = HttpResponse<InboxResponse>(
                            code = connection.responseCode,
                            body = null,
                            error = errorBody
                        ),
                        exception = Exception(connection.responseMessage ?: "Unknown error")
                    )
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            MessageExpert.instance.config.messageExpertLogger?.log("Error: ${e.message}")
            HttpCallResult.Error(HttpResponse<InboxResponse>(code = -1, body = null), exception = e)
        }

        MessageExpert.instance.config.messageExpertLogger?.run {
            log(
                buildString {
                    appendLine("Request")
                    appendLine(request)
                    appendLine("Result")
                    appendLine(result.response)
                }
            )
        }

        return result
    }

    /**
     * The only GET in this class. The message id is placed in the path, for example messageId 42
     * gives V3/message/42/article, and the subscriber id travels in params.
     */
    fun getArticle(subscriberId: String, messageId: Long): HttpCallResult<InboxArticleResponse> {
        // Because the method is GET, getHttpUrlConnection sets doOutput to false. Since body is
        // null here, the output stream is never requested, which would fail on such a connection.
        val request = HttpRequest<InboxArticleResponse>(
            method = "GET",
            url = createUrl("V3/message/$messageId/article"),
            params = mapOf("subscriber_id" to subscriberId)
        )

        val result: HttpCallResult<InboxArticleResponse> = try {
            val connection = getHttpUrlConnection(request)

            try {
                val outputStream = if (request.body != null) {
                    BufferedOutputStream(connection.outputStream)
                } else null

                request.body?.let { parser.encodeToString(it) }?.let { outputStream?.write(it.toByteArray()) }

                outputStream?.flush()
                outputStream?.close()

                connection.connect()

                if (isSuccess(connection.responseCode)) {
                    val inputStream = BufferedInputStream(connection.inputStream)
                    val reader = inputStream.bufferedReader()
                    var line: String? = null
                    val response = buildString {
                        do {
                            line = reader.readLine()
                            if (line != null) append(line)
                        } while (line != null)
                    }
                    reader.close()
                    inputStream.close()
                    // The 2xx body is decoded into InboxArticleResponse. A decode failure is
                    // reported as Error with code -1, the same as a network failure.
                    HttpCallResult.Success(
                        response = HttpResponse(
                            code = connection.responseCode,
                            body = parser.decodeFromString<InboxArticleResponse>(response)
                        )
                    )
                } else {
                    val errorBody = connection.errorStream?.let { errorStream ->
                        BufferedInputStream(errorStream).run {
                            val bytes = readBytes()
                            close()
                            String(bytes).takeIf { it.isNotBlank() }
                        }
                    }

                    HttpCallResult.Error(
                        response = HttpResponse<InboxArticleResponse>(
                            code = connection.responseCode,
                            body = null,
                            error = errorBody
                        ),
                        exception = Exception(connection.responseMessage ?: "Unknown error")
                    )
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            MessageExpert.instance.config.messageExpertLogger?.log("Error: ${e.message}")
            HttpCallResult.Error(HttpResponse<InboxArticleResponse>(code = -1, body = null), exception = e)
        }

        MessageExpert.instance.config.messageExpertLogger?.run {
            log(
                buildString {
                    appendLine("Request")
                    appendLine(request)
                    appendLine("Result")
                    appendLine(result.response)
                }
            )
        }

        return result
    }

    /**
     * Asks the backend to delete one inbox message. Both ids go into params, with messageId turned
     * into its decimal string, and the reply text is returned without decoding.
     */
    fun deleteMessage(subscriberId: String, messageId: Long): HttpCallResult<ResponseBody> {
        val request = HttpRequest<ResponseBody>(
            method = "POST",
            url = createUrl("V2/subscribers/message-delete"),
            params = mapOf(
                "subscriber_id" to subscriberId,
                "message_id" to messageId.toString()
            )
        )

        val result: HttpCallResult<ResponseBody> = try {
            val connection = getHttpUrlConnection(request)

            try {
                val outputStream = if (request.body != null) {
                    BufferedOutputStream(connection.outputStream)
                } else null

                request.body?.let { parser.encodeToString(it) }?.let { outputStream?.write(it.toByteArray()) }

                outputStream?.flush()
                outputStream?.close()

                connection.connect()

                if (isSuccess(connection.responseCode)) {
                    val inputStream = BufferedInputStream(connection.inputStream)
                    val reader = inputStream.bufferedReader()
                    var line: String? = null
                    val response = buildString {
                        do {
                            line = reader.readLine()
                            if (line != null) append(line)
                        } while (line != null)
                    }
                    reader.close()
                    inputStream.close()
                    HttpCallResult.Success(
                        response = HttpResponse(
                            code = connection.responseCode,
                            body = ResponseBody(response)
                        )
                    )
                } else {
                    val errorBody = connection.errorStream?.let { errorStream ->
                        BufferedInputStream(errorStream).run {
                            val bytes = readBytes()
                            close()
                            String(bytes).takeIf { it.isNotBlank() }
                        }
                    }

                    HttpCallResult.Error(
                        response = HttpResponse<ResponseBody>(
                            code = connection.responseCode,
                            body = null,
                            error = errorBody
                        ),
                        exception = Exception(connection.responseMessage ?: "Unknown error")
                    )
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            MessageExpert.instance.config.messageExpertLogger?.log("Error: ${e.message}")
            HttpCallResult.Error(HttpResponse<ResponseBody>(code = -1, body = null), exception = e)
        }

        MessageExpert.instance.config.messageExpertLogger?.run {
            log(
                buildString {
                    appendLine("Request")
                    appendLine(request)
                    appendLine("Result")
                    appendLine(result.response)
                }
            )
        }

        return result
    }

    /**
     * Reports that a message reached the device, using the same params layout as deleteMessage but
     * a different endpoint. The reply is kept as raw text.
     */
    fun notifyMessageDelivered(subscriberId: String, messageId: Long): HttpCallResult<ResponseBody> {
        val request = HttpRequest<ResponseBody>(
            method = "POST",
            url = createUrl("V2/subscribers/message-delivered"),
            params = mapOf(
                "subscriber_id" to subscriberId,
                "message_id" to messageId.toString()
            )
        )

        val result: HttpCallResult<ResponseBody> = try {
            val connection = getHttpUrlConnection(request)

            try {
                val outputStream = if (request.body != null) {
                    BufferedOutputStream(connection.outputStream)
                } else null

                request.body?.let { parser.encodeToString(it) }?.let { outputStream?.write(it.toByteArray()) }

                outputStream?.flush()
                outputStream?.close()

                connection.connect()

                if (isSuccess(connection.responseCode)) {
                    val inputStream = BufferedInputStream(connection.inputStream)
                    val reader = inputStream.bufferedReader()
                    var line: String? = null
                    val response = buildString {
                        do {
                            line = reader.readLine()
                            if (line != null) append(line)
                        } while (line != null)
                    }
                    reader.close()
                    inputStream.close()
                    HttpCallResult.Success(
                        response = HttpResponse(
                            code = connection.responseCode,
                            body = ResponseBody(response)
                        )
                    )
                } else {
                    val errorBody = connection.errorStream?.let { errorStream ->
                        BufferedInputStream(errorStream).run {
                            val bytes = readBytes()
                            close()
                            String(bytes).takeIf { it.isNotBlank() }
                        }
                    }

                    HttpCallResult.Error(
                        response = HttpResponse<ResponseBody>(
                            code = connection.responseCode,
                            body = null,
                            error = errorBody
                        ),
                        exception = Exception(connection.responseMessage ?: "Unknown error")
                    )
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            MessageExpert.instance.config.messageExpertLogger?.log("Error: ${e.message}")
            HttpCallResult.Error(HttpResponse<ResponseBody>(code = -1, body = null), exception = e)
        }

        MessageExpert.instance.config.messageExpertLogger?.run {
            log(
                buildString {
                    appendLine("Request")
                    appendLine(request)
                    appendLine("Result")
                    appendLine(result.response)
                }
            )
        }

        return result
    }

    /**
     * Reports a click on an inbox message. The path carries the message id and the device type id,
     * so with messageId 42 it ends in click-inbox/42/ followed by
     * MessageExpert.instance.deviceType.id.
     */
    fun notifyMessageClick(subscriberId: String, messageId: Long): HttpCallResult<ResponseBody> {
        val request = HttpRequest<ResponseBody>(
            method = "POST",
            url = createUrl("V2/message/click-inbox/$messageId/${MessageExpert.instance.deviceType.id}"),
            params = mapOf("subscriber_id" to subscriberId)
        )

        val result: HttpCallResult<ResponseBody> = try {
            val connection = getHttpUrlConnection(request)

            try {
                val outputStream = if (request.body != null) {
                    BufferedOutputStream(connection.outputStream)
                } else null

                request.body?.let { parser.encodeToString(it) }?.let { outputStream?.write(it.toByteArray()) }

                outputStream?.flush()
                outputStream?.close()

                connection.connect()

                if (isSuccess(connection.responseCode)) {
                    val inputStream = BufferedInputStream(connection.inputStream)
                    val reader = inputStream.bufferedReader()
                    var line: String? = null
                    val response = buildString {
                        do {
                            line = reader.readLine()
                            if (line != null) append(line)
                        } while (line != null)
                    }
                    reader.close()
                    inputStream.close()
                    HttpCallResult.Success(
                        response = HttpResponse(
                            code = connection.responseCode,
                            body = ResponseBody(response)
                        )
                    )
                } else {
                    val errorBody = connection.errorStream?.let { errorStream ->
                        BufferedInputStream(errorStream).run {
                            val bytes = readBytes()
                            close()
                            String(bytes).takeIf { it.isNotBlank() }
                        }
                    }

                    HttpCallResult.Error(
                        response = HttpResponse<ResponseBody>(
                            code = connection.responseCode,
                            body = null,
                            error = errorBody
                        ),
                        exception = Exception(connection.responseMessage ?: "Unknown error")
                    )
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            MessageExpert.instance.config.messageExpertLogger?.log("Error: ${e.message}")
            HttpCallResult.Error(HttpResponse<ResponseBody>(code = -1, body = null), exception = e)
        }

        MessageExpert.instance.config.messageExpertLogger?.run {
            log(
                buildString {
                    appendLine("Request")
                    appendLine(request)
                    appendLine("Result")
                    appendLine(result.response)
                }
            )
        }

        return result
    }

    /**
     * Fetches in-app messages for a registration id with a bodiless POST and decodes a 2xx body
     * into InAppMessageResponse. The id is sent twice, as the reg_id param and as a reg_id header.
     */
    fun getInAppMsg(regId: String): HttpCallResult<InAppMessageResponse> {
        val request = HttpRequest<InAppMessageResponse>(
            method = "POST",
            url = createUrl("V3/app-messages"),
            params = mapOf("reg_id" to regId),
            headers = mapOf("reg_id" to regId)
        )

        val result: HttpCallResult<InAppMessageResponse> = try {
            val connection = getHttpUrlConnection(request)

            try {
                val outputStream = if (request.body != null) {
                    BufferedOutputStream(connection.outputStream)
                } else null

                request.body?.let { parser.encodeToString(it) }?.let { outputStream?.write(it.toByteArray()) }

                outputStream?.flush()
                outputStream?.close()

                connection.connect()

                if (isSuccess(connection.responseCode)) {
                    val inputStream = BufferedInputStream(connection.inputStream)
                    val reader = inputStream.bufferedReader()
                    var line: String? = null
                    val response = buildString {
                        do {
                            line = reader.readLine()
                            if (line != null) append(line)
                        } while (line != null)
                    }
                    reader.close()
                    inputStream.close()
                    // As with the other decoding methods, a 2xx body that does not match
                    // InAppMessageResponse turns into Error with code -1.
                    HttpCallResult.Success(
                        response = HttpResponse(
                            code = connection.responseCode,
                            body = parser.decodeFromString<InAppMessageResponse>(response)
                        )
                    )
                } else {
                    val errorBody = connection.errorStream?.let { errorStream ->
                        BufferedInputStream(errorStream).run {
                            val bytes = readBytes()
                            close()
                            String(bytes).takeIf { it.isNotBlank() }
                        }
                    }

                    HttpCallResult.Error(
                        response = HttpResponse<InAppMessageResponse>(
                            code = connection.responseCode,
                            body = null,
                            error = errorBody
                        ),
                        exception = Exception(connection.responseMessage ?: "Unknown error")
                    )
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            MessageExpert.instance.config.messageExpertLogger?.log("Error: ${e.message}")
            HttpCallResult.Error(HttpResponse<InAppMessageResponse>(code = -1, body = null), exception = e)
        }

        MessageExpert.instance.config.messageExpertLogger?.run {
            log(
                buildString {
                    appendLine("Request")
                    appendLine(request)
                    appendLine("Result")
                    appendLine(result.response)
                }
            )
        }

        return result
    }

    /**
     * Plain string concatenation with no separator added. A baseUrl ending in "api/" gives
     * "api/V2/subscribers", while one without the trailing slash would give "apiV2/subscribers".
     */
    private fun createUrl(endpoint: String): String {
        return "${baseUrl}$endpoint"
    }

    @Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
    inline fun <reified I, reified O> call(request: HttpRequest<I>): HttpCallResult<O> {
        val result: HttpCallResult<O> = try {
            val connection = getHttpUrlConnection(request)

            try {
                val outputStream = if (request.body != null) {
                    BufferedOutputStream(connection.outputStream)
                } else null

                request.body?.let { parser.encodeToString<I>(it) }?.let { outputStream?.write(it.toByteArray()) }

                outputStream?.flush()
                outputStream?.close()

                connection.connect()

                if (isSuccess(connection.responseCode)) {
                    val inputStream = BufferedInputStream(connection.inputStream)
                    val reader = inputStream.bufferedReader()
                    var line: String? = null
                    val response = buildString {
                        do {
                            line = reader.readLine()
                            if (line != null) append(line)
                        } while (line != null)
                    }
                    reader.close()
                    inputStream.close()
                    HttpCallResult.Success(
                        response = HttpResponse(
                            code = connection.responseCode,
                            body = if (ResponseBody::class == O::class) {
                                // The as? cast only satisfies the type checker. Since O was just
                                // matched to ResponseBody, it does not yield null in this branch.
                                ResponseBody(response) as? O
                            } else {
                                parser.decodeFromString<O>(response)
                            }
                        )
                    )
                } else {
                    val errorBody = connection.errorStream?.let { errorStream ->
                        BufferedInputStream(errorStream).run {
                            val bytes = readBytes()
                            close()
                            String(bytes).takeIf { it.isNotBlank() }
                        }
                    }

                    HttpCallResult.Error(
                        response = HttpResponse<O>(
                            code = connection.responseCode,
                            body = null,
                            error = errorBody
                        ),
                        exception = Exception(connection.responseMessage ?: "Unknown error")
                    )
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            MessageExpert.instance.config.messageExpertLogger?.log("Error: ${e.message}")
            HttpCallResult.Error(HttpResponse<O>(code = -1, body = null), exception = e)
        }

        MessageExpert.instance.config.messageExpertLogger?.run {
            log(
                buildString {
                    appendLine("Request")
                    appendLine(request)
                    appendLine("Result")
                    appendLine(result.response)
                }
            )
        }

        return result
    }

    /**
     * Opens and configures one HTTPS connection per request without connecting it.
     * FirebasePerfUrlConnection.instrument wraps it so that Firebase Performance Monitoring can
     * time the call. The cast to HttpsURLConnection throws for a non-HTTPS URL, which the callers'
     * outer catch turns into Error with code -1.
     */
    private fun getHttpUrlConnection(request: HttpRequest<*>): HttpsURLConnection {
        val connection =
            FirebasePerfUrlConnection.instrument(URL(request.getUrl()).openConnection()) as HttpsURLConnection
        // The read timeout is 30 seconds and the connect timeout is 15 seconds. When either
        // expires, an exception is thrown and reported as Error with code -1.
        connection.readTimeout = 30000
        connection.connectTimeout = 15000
        // These identity headers are read from MessageExpert.instance.config on every call, so
        // config changes apply to the next request without rebuilding RestApi.
        connection.addRequestProperty("Content-Type", "application/json")
        connection.addRequestProperty("Accept", "application/json")
        connection.addRequestProperty("app-id", MessageExpert.instance.config.panelConnectionConfig.appId)
        connection.addRequestProperty("token", MessageExpert.instance.config.panelConnectionConfig.token)
        connection.addRequestProperty("app_secret", MessageExpert.instance.config.panelConnectionConfig.appSecret)
        // The reg-id header is the push token currently stored in preferences.
        // getPreferences().get() is evaluated on the calling thread each time.
        connection.addRequestProperty(
            "reg-id",
            MessageExpert.instance.preferencesManager.getPreferences().get().pushToken
        )
        connection.addRequestProperty("app-version", MessageExpert.instance.config.appName)
        // Per-request headers are added after the fixed ones with addRequestProperty, which
        // appends a value rather than replacing it. A custom header sharing a name with a fixed
        // one would therefore be sent with both values.
        request.headers?.forEach { connection.addRequestProperty(it.key, it.value) }
        // The method must be set before the connection is opened, because HttpURLConnection
        // rejects a method change once connected.
        connection.requestMethod = request.method
        // Only "GET" switches output off. Every other method string, including POST with a null
        // body, leaves doOutput true.
        connection.doOutput = !listOf("GET").contains(request.method)
        connection.doInput = true

        return connection
    }

    /**
     * Decides on the first character of the decimal status code, so 200 and 204 give true, 304 and
     * 404 give false, and the -1 that HttpURLConnection returns for an unparseable status gives
     * false because "-1" starts with '-'.
     */
    private fun isSuccess(code: Int): Boolean {
        return "$code".first() == '2'
    }
}
