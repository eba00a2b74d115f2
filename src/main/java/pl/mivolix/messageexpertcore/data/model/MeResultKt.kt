/*
 * Gives the success value, or null when the result is an Error.
 */
@file:JvmName("MeResultKt")

package pl.mivolix.messageexpertcore.data.model

fun <T> MeResult<T>.successOrNull(): T? = (this as? MeResult.Success)?.result
