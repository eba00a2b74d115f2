/*
 * Describes one download: source, saved name, visibility, notification, MIME type.
 */
package com.cyvenix.app.repositories

data class FileDownloadRequest(
    val url: String,
    val fileName: String,
    val allowFileForPublicView: Boolean,
    val showNotification: Boolean,
    val mimeType: String
)
