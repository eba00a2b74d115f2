package com.cyvenix.app.constants

/**
 * Classe de constantes regroupant les codes des différentes demandes de permissions
 */
object RequestCodes {

    /**
     * Each code must differ so a permission result can be matched back to the request that asked
     * for it.
     */
    const val CAMERA_REQUEST_CODE = 100
    const val STORAGE_REQUEST_CODE = 101

}
