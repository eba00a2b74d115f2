package com.cyvenix.app.repositories

import com.cyvenix.app.functional.rest.models.AuthBaseResponse
import com.google.gson.Gson

/**
 * The loyalty server explains a failed call in an AuthBaseResponse body. Bodies that are empty or
 * not JSON give null, so the caller falls back to its unknown error.
 */
internal fun parseAuthError(body: String?): AuthBaseResponse? =
    body?.let { runCatching { Gson().fromJson(it, AuthBaseResponse::class.java) }.getOrNull() }

/**
 * An error entry matches when its message code is the server's and its HTTP code, when it names
 * one, is the status of the reply.
 */
internal fun <E> Array<E>.resolveAuthError(
    code: Int,
    response: AuthBaseResponse?,
    unknown: E,
    httpCode: (E) -> Int?,
    messageCode: (E) -> String?,
): E = firstOrNull {
    response?.messageCode != null && messageCode(it) == response.messageCode && (httpCode(it) ?: code) == code
} ?: unknown
