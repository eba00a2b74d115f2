package pl.mivolix.messageexpertcore.domain.securestorage

import android.content.Context

/**
 * Keeps the wrapped AES key of Cryptography in its own private preferences file. Only the wrapped
 * form is stored, so the file is useless without the keystore's RSA key.
 */
internal class SymmetricKeyStorage(context: Context, prefsName: String) {

    private val preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    fun getKey(): String? = preferences.getString(KEY, null)

    /**
     * commit, not apply: Cryptography encrypts with the key right after saving it, and a key lost
     * in a crash would leave that data unreadable.
     */
    fun saveKey(wrappedKey: String) {
        preferences.edit().putString(KEY, wrappedKey).commit()
    }

    private companion object {
        const val KEY = "wrapped_symmetric_key"
    }
}
