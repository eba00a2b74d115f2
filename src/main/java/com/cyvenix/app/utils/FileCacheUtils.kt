package com.cyvenix.app.utils

import com.google.gson.Gson
import com.obridex.mod.v2.core.IM
import java.io.File
import java.util.UUID

/**
 * Keeps cached responses as JSON files in the app's cache folder; the database rows (NetworkCache, ResponseCache)
 * hold only the file name, since a response can be larger than a row should be.
 */
object FileCacheUtils {

    private val gson = Gson()

    private val folder: File
        get() = File(IM.context().cacheDir, "responses").apply { mkdirs() }

    /** Writes [obj] to a new file and returns its name. */
    fun cacheToFile(obj: Any): String {
        val filename = "${UUID.randomUUID()}.json"
        File(folder, filename).writeText(gson.toJson(obj))
        return filename
    }

    /** Null when the file is missing or no longer parses. */
    fun <T> readFromCache(filename: String, clazz: Class<T>): T? =
        runCatching { gson.fromJson(File(folder, filename).readText(), clazz) }.getOrNull()

    fun deleteCacheFile(filename: String) {
        if (filename.isNotEmpty()) File(folder, filename).delete()
    }
}
