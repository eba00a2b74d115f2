/*
 * Declares one callback for implementers to receive when a database transaction ends.
 */
package com.cyvenix.app.database.listeners

interface TransactionListener
{
    fun onTransactionEnd()
}
