package com.cyvenix.app.models.home

import com.cyvenix.app.database.Db
import com.raizlabs.android.dbflow.structure.BaseModel
import kotlin.reflect.KClass

data class RawHomeModule(
  var id: Int = 0,
  var position: Int? = null,
  var type: HomeModuleType? = null,
  var json: String? = null
) : BaseModel() {
  /**
   * Keeps only the last parsed module and its class, so alternating types are reparsed each time.
   */
  var cached: Pair<KClass<out Any>, Any>? = null

  // Parses json as T, reusing the previously parsed module when it has the same type.
  inline fun <reified T : JsonHomeModule> asModule(): T? {
    val cachedPair = cached
    if (cachedPair != null && cachedPair.first == T::class && cachedPair.second is T) {
      return cachedPair.second as T
    }
    // A parse failure gives null and keeps the old cache.
    return runCatching {
      val module: T = Db.gson.fromJson(json, T::class.java)
      cached = T::class to module
      module
    }.getOrNull()
  }
}
