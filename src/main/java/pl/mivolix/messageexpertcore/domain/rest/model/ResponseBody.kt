package pl.mivolix.messageexpertcore.domain.rest.model

/**
 * The raw text of a reply whose content the caller does not decode. A data class, so the request
 * log shows the text.
 */
data class ResponseBody(val body: String)
