/*
 * Account page state holding card number and status, either of which may be null.
 */
package com.cyvenix.app.presentation.pages.myAccount.account

import com.cyvenix.app.models.customer.UserOrCardStatus

data class MyAccountPageUserData(val cardNumber: String?, val status: UserOrCardStatus?) :
    MyAccountPageState()
