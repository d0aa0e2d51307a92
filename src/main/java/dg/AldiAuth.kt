/*
 * Runs the browser sign-in and keeps its tokens. loginIntent stores a fresh state, and login
 * checks the redirect's state and swaps the code for tokens. userInfo refreshes once on a 401.
 * Tokens and the pending state live in one private preferences file that each method reads at call
 * time. webSignIn turns the stored tokens into the web shop's cookies, and logout wipes both.
 */
package dg

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import com.bribevex.aldiauthentication.data.model.ciam.CiamLoginResponseDto
import com.bribevex.aldiauthentication.data.model.ciam.UserInfoResponseDto
import com.bribevex.aldiauthentication.data.model.cookie.AuthCookiesRequestAttributesDto
import com.bribevex.aldiauthentication.data.model.cookie.AuthCookiesRequestDataDto
import com.bribevex.aldiauthentication.data.model.cookie.AuthCookiesRequestDto
import com.bribevex.aldiauthentication.data.model.cookie.AuthCookiesResponseDto
import com.bribevex.aldiauthentication.data.repository.refreshtoken.RefreshTokenRequestDto
import com.bribevex.aldiauthentication.data.repository.refreshtoken.RefreshTokenResponseDto
import com.melretro.R
import com.melretro.data.api.ApiClient
import com.melretro.data.api.ApiException
import com.squareup.moshi.Moshi
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The sign-in state: the sign-in service's tokens (kept in preferences), the user info, token refresh and the
 * web shop's sign-in cookies.
 */
@Singleton
class AldiAuth @Inject constructor(
    @ApplicationContext private val context: Context,
    private val api: ApiClient,
    private val httpClient: OkHttpClient,
    private val moshi: Moshi
) {

    private val prefs = context.getSharedPreferences("aldi_auth", Context.MODE_PRIVATE)
    private val baseUrl = context.getString(R.string.api_base_url)

    /**
     * Publishes the newest instance, so the companion's isLoggedIn can answer without injection.
     */
    init {
        current = this
    }

    /**
     * Only checks that an access token is stored, so an expired token still counts as signed in.
     */
    fun isLoggedIn(): Boolean = prefs.getString(ACCESS_TOKEN, null) != null

    fun accessToken(): String? = prefs.getString(ACCESS_TOKEN, null)

    /** The sign-in page in the browser; it answers through the redirect target with a code and this state. */
    fun loginIntent(): Intent {
        // Each call replaces the stored state, so only an answer to the latest sign-in page passes
        // login.
        val state = UUID.randomUUID().toString()
        prefs.edit().putString(STATE, state).apply()
        // Reset so that a flag left from an earlier sign-in page does not count for this one.
        authResponseReceived = false
        val uri = Uri.parse(baseUrl).buildUpon().appendEncodedPath("auth/authorize")
            .appendQueryParameter("redirect_uri", context.getString(R.string.auth_redirect_uri))
            .appendQueryParameter("state", state).build()
        return Intent(Intent.ACTION_VIEW, uri)
    }

    /** Exchanges the redirect's code for tokens and stores them; a missing code or another state fails. */
    suspend fun login(code: String?, state: String?): UserInfoResponseDto = withContext(Dispatchers.IO) {
        // Both values must be present, and the state must equal the one loginIntent stored; with
        // no stored state, every answer fails.
        if (code == null || state == null || state != prefs.getString(STATE, null)) {
            throw IllegalStateException("The sign-in answer does not belong to this sign-in")
        }
        val tokens: CiamLoginResponseDto = api.post("auth/token", null, mapOf("code" to code))
        // Removing the state means a second answer carrying the same state is refused.
        prefs.edit().remove(STATE).putString(ACCESS_TOKEN, tokens.accessToken)
            .putString(REFRESH_TOKEN, tokens.refreshToken).putString(ID_TOKEN, tokens.idToken).apply()
        userInfo()
    }

    /** The signed-in user's info; an expired access token is refreshed once. */
    suspend fun userInfo(): UserInfoResponseDto = withContext(Dispatchers.IO) {
        try {
            api.get<UserInfoResponseDto>("auth/userinfo", headers = bearer())
        } catch (e: ApiException) {
            // Only a 401 leads to a refresh; a 401 on the retry is not caught and reaches the
            // caller.
            if (e.code != 401) throw e
            refresh()
            // bearer() reads the token again, and apply() updates the in-memory preferences at
            // once, so this call sends the refreshed token.
            api.get<UserInfoResponseDto>("auth/userinfo", headers = bearer())
        }
    }

    suspend fun refresh() = withContext(Dispatchers.IO) {
        // Without a stored refresh token this throws, which also ends userInfo's retry.
        val refreshToken = prefs.getString(REFRESH_TOKEN, null) ?: throw IllegalStateException("Not signed in")
        val tokens: RefreshTokenResponseDto = api.post("auth/refresh", RefreshTokenRequestDto(refreshToken))
        // The stored refresh token is kept; only the access and ID tokens are replaced.
        prefs.edit().putString(ACCESS_TOKEN, tokens.accessToken).putString(ID_TOKEN, tokens.idToken).apply()
    }

    /**
     * Hands the tokens to the web shop: its sign-in cookies go into the web views' cookie store, and the answer's
     * redirect URL is the page to open (null when signed out).
     */
    suspend fun webSignIn(): String? = withContext(Dispatchers.IO) {
        val access = prefs.getString(ACCESS_TOKEN, null) ?: return@withContext null
        val body = AuthCookiesRequestDto(AuthCookiesRequestDataDto(authCookiesRequestAttributesDto =
            AuthCookiesRequestAttributesDto(access, prefs.getString(REFRESH_TOKEN, "")!!, prefs.getString(ID_TOKEN, "")!!)))
        // Sent on the raw client so that the response's Set-Cookie headers can be read.
        val request = Request.Builder().url(baseUrl + "auth/cookies")
            .post(moshi.adapter(AuthCookiesRequestDto::class.java).toJson(body).toRequestBody(JSON)).build()
        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw ApiException(response.code, "", null)
            val cookies = CookieManager.getInstance()
            // Each Set-Cookie header is stored for the base URL, and flush writes the cookie store
            // out at once.
            response.headers("Set-Cookie").forEach { cookies.setCookie(baseUrl, it) }
            cookies.flush()
            // Null when the body parses to null or lacks the attributes or the redirect URL.
            moshi.adapter(AuthCookiesResponseDto::class.java).fromJson(response.body!!.string())
                ?.authCookiesRequestAttributesDto?.redirectUrl
        }
    }

    fun logout() {
        // clear() drops the tokens and any pending state; removeAllCookies clears every web cookie
        // of the app, not only the shop's.
        prefs.edit().clear().apply()
        CookieManager.getInstance().removeAllCookies(null)
    }

    private fun bearer() = mapOf("Authorization" to "Bearer ${prefs.getString(ACCESS_TOKEN, "")}")

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Services {
        fun aldiAuth(): AldiAuth
        fun apiClient(): ApiClient
    }

    companion object {
        private const val ACCESS_TOKEN = "access_token"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val ID_TOKEN = "id_token"
        private const val STATE = "state"
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private var current: AldiAuth? = null

        /** Set when the sign-in page has answered, even without code or state. */
        @JvmStatic
        var authResponseReceived: Boolean = false

        /**
         * False until an instance has been constructed, then that instance's own check.
         */
        val isLoggedIn: Boolean get() = current?.isLoggedIn() ?: false

        /**
         * Passes on the application context, which fromApplication requires, so any context can be
         * given.
         */
        fun services(context: Context): Services =
            EntryPointAccessors.fromApplication(context.applicationContext, Services::class.java)
    }
}
