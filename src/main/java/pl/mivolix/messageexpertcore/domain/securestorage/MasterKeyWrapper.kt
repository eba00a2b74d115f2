/*
 * Protects a symmetric key by wrapping it with an RSA key pair held in the Android keystore under
 * the given alias, and turns the wrapped bytes into Base64 text for storage. Both wrap and unWrap
 * fetch the pair through getRSAKeyPair, which generates and persists it on first use and picks the
 * parameter spec by Android release. The single cipher uses RSA with ECB and PKCS1 padding, the
 * same block mode and padding the new key is created with.
 */
package pl.mivolix.messageexpertcore.domain.securestorage

import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.annotation.RequiresApi
import java.math.BigInteger
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.util.Calendar
import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal

class MasterKeyWrapper(
    private val context: Context,
    private val keyStoreAlias: String,
    private val keyStore: KeyStore
) {

    private lateinit var cipher: Cipher

    init {
        cipher = Cipher.getInstance(ASYMMETRIC_TRANSFORMATION_ALGORITHM)
    }

    fun wrap(keyToWrap: Key): String {
        val key = getRSAKeyPair().public
        cipher.init(Cipher.WRAP_MODE, key)
        val keyWrapped = cipher.wrap(keyToWrap)
        return Base64.encodeToString(keyWrapped, Base64.DEFAULT)
    }

    fun unWrap(keyToUnWrap: String): Key {
        val encryptedKeyToUnwrap: ByteArray = Base64.decode(keyToUnWrap, Base64.DEFAULT)
        val key = getRSAKeyPair().private
        // Unwrapping needs the same pair that did the wrapping; if the pair under the alias was
        // replaced, the stored text cannot be recovered and unwrap fails.
        cipher.init(Cipher.UNWRAP_MODE, key)
        return cipher.unwrap(
            encryptedKeyToUnwrap,
            KeyProperties.KEY_ALGORITHM_AES,
            Cipher.SECRET_KEY
        )
    }

    private fun getRSAKeyPair(): KeyPair {
        val privateKey = keyStore.getKey(keyStoreAlias, null) as? PrivateKey
        val publicKey: PublicKey? = keyStore.getCertificate(keyStoreAlias)?.publicKey

        // Both halves must be present; a missing certificate or private key causes a fresh pair to
        // be generated under the same alias.
        if (privateKey != null && publicKey != null) {
            return KeyPair(publicKey, privateKey)
        }

        val generator = KeyPairGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_RSA,
            Cryptography.PROVIDER
        )

        if (SystemService.hasMarshmallow()) {
            initGeneratorWithKeyGenParameterSpec(generator, keyStoreAlias)
        } else {
            initGeneratorWithKeyPairGeneratorSpec(generator, keyStoreAlias)
        }

        // Generating through the AndroidKeyStore provider stores the new pair under the alias, so
        // the next call finds it.
        return generator.genKeyPair()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun initGeneratorWithKeyGenParameterSpec(generator: KeyPairGenerator, alias: String) {
        val builder = KeyGenParameterSpec.Builder(
            alias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)

        // The purposes, ECB block mode and PKCS1 padding must match the cipher's transformation,
        // or the keystore will not let that cipher use this key.
        generator.initialize(builder.build())
    }

    @Suppress("DEPRECATION")
    private fun initGeneratorWithKeyPairGeneratorSpec(
        generator: KeyPairGenerator,
        alias: String
    ) {
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        // The self-signed certificate is valid from now until 20 years later.
        end.add(Calendar.YEAR, 20)
        val builder = KeyPairGeneratorSpec.Builder(context)
            .setAlias(alias)
            .setSerialNumber(BigInteger.ONE)
            .setSubject(X500Principal("CN=$alias CA Certificate"))
            .setStartDate(start.time)
            .setEndDate(end.time)
        generator.initialize(builder.build())
    }

    private companion object {
        @Deprecated("")
        private const val ASYMMETRIC_TRANSFORMATION_ALGORITHM =
            "${KeyProperties.KEY_ALGORITHM_RSA}/${KeyProperties.BLOCK_MODE_ECB}/${KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1}"
    }
}
