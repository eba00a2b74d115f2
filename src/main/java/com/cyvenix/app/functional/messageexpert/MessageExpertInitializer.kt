/*
 * Installs a GoogleMessageExpert, built from the given application and config, as the shared
 * MessageExpert instance.
 */
package com.cyvenix.app.functional.messageexpert

import android.app.Application
import pl.mivolix.messageexpertcore.MessageExpert
import pl.mivolix.messageexpertcore.data.model.config.Config
import pl.mivolix.messageexpertgoogle.GoogleMessageExpert

/**
 * Helpers for Message Expert
 */
object MessageExpertInitializer {

    /**
     * Initializes Message Expert
     */
    fun setup(application: Application, config: Config) {
        // Each call builds a fresh GoogleMessageExpert and assigns it.
        MessageExpert.instance = GoogleMessageExpert(application, config)
    }
}
