package pl.mivolix.messageexpertcore.domain.util

/**
 * Lets cursor loops collect rows that may fail to map without an if around every add.
 */
internal fun <T> MutableCollection<in T>.addIfNotNull(item: T?) {
    if (item != null) add(item)
}
