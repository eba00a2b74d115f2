/*
 * Gives the text that a placeholder value becomes in PushPlaceholder.create.
 */
package pl.mivolix.messageexpertcore.data.model.push.placeholder

interface PushPlaceholderValue {
    val value: String
}
