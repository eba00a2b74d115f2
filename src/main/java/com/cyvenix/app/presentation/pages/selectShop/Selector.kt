/*
 * Holds a shop's name, city, street and post code as one value object.
 */
package com.cyvenix.app.presentation.pages.selectShop

data class Selector(
    val name: String,
    val city: String,
    val street: String,
    val postCode: String
)
