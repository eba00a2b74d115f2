/*
 * Exposes one suspending call, getOfferHomeModule, taking and returning nothing.
 */
package com.cyvenix.app.repositories

object HomeModuleRepository {

  suspend fun getOfferHomeModule() {
  }
}
