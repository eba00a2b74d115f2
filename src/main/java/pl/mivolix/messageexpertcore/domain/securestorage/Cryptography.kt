/*
 * Encrypts and decrypts strings with a 256-bit AES key in CBC mode. The raw key is kept in
 * persistent storage only in RSA-wrapped form. On first use getAESKey generates the key, wraps it
 * through MasterKeyWrapper and saves it via SymmetricKeyStorage; later calls unwrap the saved
 * copy. Output is Base64 IV, a "]" separator, then Base64 ciphertext, which decrypt splits apart
 * again. One Cipher instance is shared and reinitialised by every call.
 */
package pl.mivolix.messageexpertcore.domain.securestorage

import android.content.Context
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

abstract class Cryptography(
    context: Context,
    keyStoreAlias: String,
    symmetricKeyPrefsName: String
) {
    private lateinit var keyStore: KeyStore
    private lateinit var masterKeyWrapper: MasterKeyWrapper
    private lateinit var cipher: Cipher
    private lateinit var symmetricKeyStorage: SymmetricKeyStorage

    init {
        keyStore = KeyStore.getInstance(PROVIDER)
        // Loading the keystore with null parameters must happen before the wrapper can read or
        // create entries under the alias.
        keyStore.load(null)
        masterKeyWrapper = MasterKeyWrapper(context, keyStoreAlias, keyStore)
        cipher = Cipher.getInstance(SYMMETRIC_TRANSFORMATION_ALGORITHM)
        symmetricKeyStorage = SymmetricKeyStorage(context, symmetricKeyPrefsName)
    }

    fun encrypt(data: String): String {
        val secretKey = getAESKey()
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        // Initialising for encryption without parameters lets the CBC cipher choose a random IV,
        // which is read back so it can be stored in front of the ciphertext.
        val iv = cipher.iv?.takeIf { it.isNotEmpty() } ?: getIv()
        return (Base64.encodeToString(iv, Base64.DEFAULT) + IV_SEPARATOR) +
                Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.DEFAULT)
    }

    fun decrypt(data: String): String? {
        val splitData = data.split(IV_SEPARATOR)
        // Input without exactly one separator, such as a string with no "]", yields null rather
        // than an exception.
        if (splitData.size != IV_SIZE) return null
        val iv = splitData.getOrNull(0)?.let { Base64.decode(it, Base64.DEFAULT) }
            ?: throw Exception("IV not found")
        val ivParams = IvParameterSpec(iv)
        val secretKey = getAESKey()
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParams)
        val encodedData = splitData.getOrNull(1)?.let { Base64.decode(it, Base64.DEFAULT) }
            ?: throw Exception("Data to decrypt not found")
        return String(cipher.doFinal(encodedData))
    }

    private fun getAESKey(): SecretKey {
        // A saved wrapped key is unwrapped with the keystore private key. Only when nothing is
        // saved is a new key made, wrapped and persisted, so later calls reuse it.
        val key = symmetricKeyStorage.getKey()?.let { masterKeyWrapper.unWrap(it) }
        if (key != null) {
            return key as SecretKey
        }
        val keyGenerator =
            if (SystemService.hasPie()) {
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES)
            } else {
                KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "BC")
            }
        keyGenerator.init(KEY_SIZE)
        val secretKey = keyGenerator.generateKey()
        val wrappedKey = masterKeyWrapper.wrap(secretKey)
        symmetricKeyStorage.saveKey(wrappedKey)
        return secretKey
    }


    private fun getIv(): ByteArray {
        val ivSize = 256
        val iv = ByteArray(ivSize)
        val sr = SecureRandom()
        sr.nextBytes(iv)
        return iv
    }

    companion object {
        const val PROVIDER = "AndroidKeyStore"
        private const val KEY_SIZE = 256
        // Number of parts in encrypted data: IV and ciphertext
        private const val IV_SIZE = 2
        private const val IV_SEPARATOR = "]"

        private const val SYMMETRIC_TRANSFORMATION_ALGORITHM = "AES/CBC/PKCS7Padding"
    }
}
