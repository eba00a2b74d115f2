package com.cyvenix.app.functional.rest.interceptors

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Locale

/**
 * Prepares a JSON body for logging: drops bulky sections and masks personal data.
 */
fun String.filterDataBody(): String {
    val filters = listOf("WALLETS", "MESSAGES", "CUSTOMERPROPERTIES", "PROMOTIONCOUNTERS")
    val gson = GsonBuilder().serializeNulls().create()
    var body: String = this
    try {
        @Suppress("UNCHECKED_CAST")
        val jsonMap: Map<String, Any> = gson.fromJson(this, Map::class.java) as? Map<String, Any> ?: return ""
        body = removeFilteredKeys(jsonMap, gson, filters)
    } catch (ex: Exception) {
    }
    // Keys containing these words get their value masked, e.g. "phone":"600123456" becomes
    // "phone":"600****456"; the first group's values become "removed".
    return body.replace(
        "(password|name|mail|birth|gender|street|house|apartment|postal|city)([^,{}]{0,}\"[ ]{0,}:[ ]{0,}\")(.*?)(\")".toRegex(RegexOption.IGNORE_CASE),
        "$1$2removed$4"
    ).replace(
        "(phone|card|login)([^,{}]{0,}\"[ ]{0,}:[ ]{0,}\".{0,3})(.*?)(.{3}\")".toRegex(RegexOption.IGNORE_CASE),
        "$1$2****$4"
    )
}

private fun removeFilteredKeys(
    map: Map<String, Any>,
    gson: Gson,
    filters: List<String>
): String {
    val retMap = map.toMutableMap()
    retMap.keys.forEach {
        if (filters.contains(it.uppercase(Locale.ROOT))) {
            retMap[it] = "removed"
        } else if (retMap[it] is Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            retMap[it] = removeFilteredKeys(retMap[it] as Map<String, Any>, gson, filters)
        }
    }
    return gson.toJson(retMap)
}
