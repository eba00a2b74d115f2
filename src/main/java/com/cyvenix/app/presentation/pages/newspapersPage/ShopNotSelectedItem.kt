/*
 * Marker element posted alone when no shop has been selected.
 */
package com.cyvenix.app.presentation.pages.newspapersPage

class ShopNotSelectedItem : Any()
