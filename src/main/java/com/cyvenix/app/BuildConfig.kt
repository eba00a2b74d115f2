package com.cyvenix.app

import com.cyvenix.app.functional.rest.tls.OkHttpSslContext

/**
 * Build settings the app reads. The two server addresses are not fixed here: they come from the system properties
 * `cyvenix.cms.host` and `cyvenix.loyalty.host` (base URLs ending with "/"), read once when this object is first used,
 * so a test or the start command points the app at the servers of the machine it runs on. An unset address stays
 * empty, and the first REST call then fails instead of reaching some default host.
 */
object BuildConfig {

    /** The CMS ("appsoup"); its host also prefixes relative image paths, hence the trailing "/". */
    @JvmField
    val CMS_SERVER = Server(System.getProperty("cyvenix.cms.host").orEmpty())

    /**
     * The loyalty server. Only the certificate in res/raw/loyalty_server.pem is trusted, whoever signed it, so a
     * server with any other certificate is refused. The host can be switched at run time (LOYALTY_BASE_URL).
     */
    @JvmField
    val FORCOM_SERVER = Server(System.getProperty("cyvenix.loyalty.host").orEmpty(), OkHttpSslContext(R.raw.loyalty_server))

    @JvmField
    val BUILD_OPTIONS = BuildOptions(enableCrashlytics = false, enableSyncLogs = false)

    class Server(val host: String, val sslContext: OkHttpSslContext? = null)
}
