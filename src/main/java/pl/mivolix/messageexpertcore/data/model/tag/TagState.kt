/*
 * Declares exactly two tag states, WAITING and ERROR.
 */
package pl.mivolix.messageexpertcore.data.model.tag

enum class TagState {
    WAITING,
    ERROR,
}
