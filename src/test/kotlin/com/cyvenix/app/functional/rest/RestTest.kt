/*
 * Drives the app's Rest clients and interceptors against the shop server from StandIns, checking
 * coupon filtering by shop, session renewal after expiry, error passthrough, masking of personal
 * data and refusal of a foreign certificate. Most tests log in first through LoginRepository. They
 * then change the server's behaviour, by expiring sessions or failing the next call, before making
 * one blocking request through Rest. The certificate test swaps the loyalty base URL in
 * SharedPrefLocalStorage and rebuilds the client. It must restore both in its finally block,
 * because Rest is shared by every test in the run.
 */
package com.cyvenix.app.functional.rest

import com.cyvenix.app.BuildConfig
import com.cyvenix.app.StandIns
import com.cyvenix.app.account.ANNA
import com.cyvenix.app.account.PASSWORD
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.rest.interceptors.filterDataBody
import com.cyvenix.app.functional.rest.models.AuthBaseResponse
import com.cyvenix.app.models.loyalty.LoginRequest
import com.cyvenix.app.models.loyalty.User
import com.cyvenix.app.repositories.LoginRepository
import com.cyvenix.app.repositories.LoginRepository.LoginState
import com.cyvenix.app.utils.BufferedHttpException
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubs.shop.ShopServer
import java.nio.file.Paths
import javax.net.ssl.SSLException

/** The app's own REST objects and interceptors against the stand-in shop server. */
@RunWith(RobolectricTestRunner::class)
class RestTest {
    private val shop = StandIns.shop

    /**
     * Blocks on the login Single; the session tests rely on it having stored a current user.
     */
    private fun logIn() = assertEquals(LoginState.Success, LoginRepository.login(ANNA, PASSWORD).blockingGet())

    @Test
    fun cmsFiltersCouponsByShop() {
        val north = Rest.appsoupApi.getCoupons(shopId = 11).blockingFirst().data.map { it.id }
        val south = Rest.appsoupApi.getCoupons(shopId = 12).blockingFirst().data.map { it.id }
        // Coupons 102 and 103 must each appear under one shop id only, which holds only if the
        // shopId parameter reaches the server.
        assertTrue(102 in north && 102 !in south)
        assertTrue(103 in south && 103 !in north)
    }

    @Test
    fun loginSessionIsCarriedByTheNextCall() {
        logIn()
        assertEquals("Anna", Rest.loyaltyApi.getCustomerData().blockingGet().body()!!.firstName)
    }

    @Test
    fun expiredSessionLogsInAgainAndRetriesOnce() {
        logIn()
        val expired = User.getCurrentUser()!!.sessionId
        // From here the held session is rejected, so the next call returns 200 only if an
        // interceptor logs in again and repeats the request, which also replaces the stored
        // sessionId.
        shop.expireSessions()
        assertEquals(200, Rest.loyaltyApi.getCustomerData().blockingGet().code())
        assertNotEquals(expired, User.getCurrentUser()!!.sessionId)
    }

    @Test
    fun failedReloginPassesThe401OnAndLogsOut() {
        logIn()
        // The stored password no longer matches, so the automatic relogin fails; the 401 must then
        // reach the caller and the current user must be cleared.
        User.saveUserPassword("changed elsewhere")
        shop.expireSessions()
        assertEquals(401, Rest.loyaltyApi.getCustomerData().blockingGet().code())
        assertNull(User.getCurrentUser())
    }

    @Test
    fun serverErrorPassesThroughApiErrorInterceptor() {
        logIn()
        shop.failNext("receipts", 500)
        // The call is expected to throw HttpException rather than return a Response; the cast
        // fails the test otherwise.
        val e = runCatching { Rest.loyaltyApi.fetchReceipts(1, 10).blockingGet() }.exceptionOrNull() as HttpException
        assertEquals(500, e.code())
        // BufferedHttpException keeps the error body readable after the interceptor chain has read
        // it.
        val body = BufferedHttpException.fromThrowable(e)!!.errorBodyString
        assertEquals("InternalServerError", Rest.gson.fromJson(body, AuthBaseResponse::class.java).messageCode)
    }

    @Test
    fun errorReportsMaskPersonalData() {
        // Password values are replaced outright, while phone numbers keep their first and last
        // three digits; the nested case shows masking also reaches fields inside objects.
        val masked = """{"Password":"Secret#123","PhoneNumber":"48600100200"}""".filterDataBody()
        assertEquals("""{"Password":"removed","PhoneNumber":"486****200"}""", masked)
        val nested = """{"Customer":{"PhoneNumber":"48600100200"}}""".filterDataBody()
        assertEquals("""{"Customer":{"PhoneNumber":"486****200"}}""", nested)
    }

    @Test
    fun serverWithAnotherCertificateIsRefused() {
        val held = HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build()
        // A server on a free port with a freshly generated certificate that the app does not pin,
        // so the handshake must fail.
        val other = ShopServer(Paths.get("stubs/server/data"), 0, 0, 60, HandshakeCertificates.Builder().heldCertificate(held).build().sslContext())
        try {
            SharedPrefLocalStorage.LOYALTY_BASE_URL.value = other.loyaltyUrl()
            Rest.changeLoyaltyBaseUrl()
            val error = runCatching { Rest.loyaltyApi.login(LoginRequest(ANNA, PASSWORD)).blockingGet() }.exceptionOrNull()
            // The SSL failure may be wrapped by the client, so the whole cause chain is searched.
            assertTrue(generateSequence(error) { it.cause }.any { it is SSLException })
        } finally {
            SharedPrefLocalStorage.LOYALTY_BASE_URL.value = BuildConfig.FORCOM_SERVER.host
            Rest.changeLoyaltyBaseUrl()
            other.stop()
        }
    }
}
