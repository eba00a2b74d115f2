/*
 * Encrypts values with Cipherer on write and decrypts on read; the stored raw initial, or any
 * cipher failure, yields initial.
 */
package com.cyvenix.app.functional.cryptography

import com.obridex.mod.v2.core.configuration.SharedStringValue

open class CryptedSharedStringValue(initial:String, name:String) : SharedStringValue(initial, name)
{
    override fun getValue(): String = super.getValue().let { if (it == initial) initial else Cipherer().decrypt(it)?: initial }

    override fun setValue(value:String) { super.setValue(Cipherer().encrypt(value)?: initial) }
}
