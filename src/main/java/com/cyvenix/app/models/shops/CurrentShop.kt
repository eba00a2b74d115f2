/*
 * Wraps one Shop in an immutable holder whose equality and hash follow that shop.
 */
package com.cyvenix.app.models.shops

data class CurrentShop(val shop: Shop)
