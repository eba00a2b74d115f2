/*
 * Data-free account page state; as a plain class, its instances compare by identity.
 */
package com.cyvenix.app.presentation.pages.myAccount.account

class MyAccountPageUserLogout() : MyAccountPageState()
