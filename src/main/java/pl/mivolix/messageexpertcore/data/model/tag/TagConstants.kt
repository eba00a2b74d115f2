/*
 * Holds the separator that Tag uses to join its string segments.
 */
package pl.mivolix.messageexpertcore.data.model.tag

object TagConstants {
    const val SEGMENTS_SEPARATOR = "_"
}
