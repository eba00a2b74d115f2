/*
 * Event-bus callbacks reporting whether the API version check required an update, succeeded or
 * failed.
 */
package com.cyvenix.app.presentation.main

import com.cyvenix.app.models.userForm.ApiVersionResponse
import com.obridex.mod.v2.events.Listener

interface ApiVersionListener : Listener {
    fun onAppVersionChanged()

    fun onSuccess(version: ApiVersionResponse)

    fun onError()
}
