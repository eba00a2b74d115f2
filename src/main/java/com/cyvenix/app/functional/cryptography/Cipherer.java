/*
 * Encrypts and decrypts strings with AES in CFB mode, using a fixed key and IV built from the
 * constants below, and exchanges ciphertext as lowercase hex. encrypt pads the text with NUL
 * characters, encrypts its bytes and hex-encodes them; decrypt hex-decodes, decrypts and strips
 * every NUL. Both share one Cipher and re-initialize it on each call. Both return an empty string
 * on empty input or on any exception.
 */
package com.cyvenix.app.functional.cryptography;

import android.text.TextUtils;

import com.obridex.mod.v2.core.Log;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Wraps `Cipher` methods to easy encrypt/decrypt Strings using AES + CFB + PKCS5 params. <br>
 * Values are zero-padded to a multiple of 16 chars and exchanged as hex strings.
 */
public class Cipherer {
    private static final String TAG = Cipherer.class.getSimpleName();

    private static final String SECRET_KEY = "<SECRET_KEY_16B>";
    private static final String IV_KEY = "<IV_PLACEHOLDER>";
    /**
     * padString appends this character and decrypt removes it, so a NUL that was already inside a
     * plain value is also removed on decryption.
     */
    private static final char PADDING_CHAR = (char) 0;

    private Cipher cipher;
    private SecretKeySpec keyspec;
    private IvParameterSpec ivspec;

    public Cipherer() {
        this.keyspec = new SecretKeySpec(SECRET_KEY.getBytes(), "AES");
        this.ivspec = new IvParameterSpec(IV_KEY.getBytes());

        try {
            // If this lookup throws, cipher stays null, and the init call in encrypt or decrypt
            // then fails inside its try block, so those methods return an empty string.
            cipher = Cipher.getInstance("AES/CFB/PKCS5Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e){
            Log.ex(e);
        }
    }

    public String encrypt(String value) {
        if(TextUtils.isEmpty(value)) {
            return "";
        }

        byte[] encrypted;
        try {
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            encrypted = cipher.doFinal(padString(value).getBytes());
        }
        catch(Exception e) {
            Log.ex(e);
            return "";
        }
        return byteArrayToHexString(encrypted);
    }

    public String decrypt(String input) {
        if(TextUtils.isEmpty(input)){
            return "";
        }

        byte[] decrypted;
        try {
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
            decrypted = cipher.doFinal(hexToBytes(input));
        }
        catch(Exception e) {
            Log.ex(e);
            return "";
        }
        String decryptedStr = new String(decrypted);
        return decryptedStr.replaceAll(String.valueOf(PADDING_CHAR), "");
    }

    private static String padString(String source) {
        // The modulo gives 0 for lengths already a multiple of 16, so a full 16 pad characters are
        // added: length 5 gets 11, and length 16 gets 16 for a 32-char result.
        int paddingLen = 16 - source.length() % 16;
        StringBuilder sourceBuilder = new StringBuilder(source);
        for (int i = 0; i < paddingLen; i++) {
            sourceBuilder.append(PADDING_CHAR);
        }
        return sourceBuilder.toString();
    }

    private String byteArrayToHexString(byte[] b) {
        StringBuilder out = new StringBuilder();
        for(byte aB : b) {
            // Masking turns the signed byte into 0..255, so -1 becomes 255 ("ff"), and values
            // below 16 get a leading zero, so 10 becomes "0a", keeping two digits per byte.
            int val = aB & 0xff;
            if(val < 0x10)
                out.append("0");
            out.append(Integer.toHexString(val));
        }
        return out.toString();
    }

    private byte[] hexToBytes(String str) {
        if(str == null) {
            return null;
        } else if(str.length() < 2) {
            return null;
        } else {
            // Integer division drops a trailing odd digit, so "abc" yields one byte, 0xab; a
            // non-hex pair makes parseInt throw, and decrypt catches that.
            int len = str.length() / 2;
            byte[] buffer = new byte[len];
            for(int i = 0; i < len; i++) {
                int start = i * 2;
                int end = start + 2;
                String sub = str.substring(start, end);
                buffer[i] = (byte) Integer.parseInt(sub, 16);
            }
            return buffer;
        }
    }
}
