/*
 * Holds the SQL text that creates and drops one table.
 */
package pl.mivolix.messageexpertcore.data.database.contract.base

internal interface BaseContract {
    val create: String

    val drop: String
}
