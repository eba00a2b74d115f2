/*
 * Holds one error-code string whose value equals
 * RemindPasswordResponse.ERROR_MAX_ATTEMPTS_COUNT_REACHED, so both constants compare equal despite
 * the different spelling.
 */
package com.cyvenix.app.functional.rest.models

object ErrorValue {

    /* *********************************************************************************************
    *****************************************    VARIABLES    *****************************************
    ********************************************************************************************* */

    const val ERROR_MAX_ATTEMPS_COUNT_REACHED = "MaxAttemptsCountReached"
}
