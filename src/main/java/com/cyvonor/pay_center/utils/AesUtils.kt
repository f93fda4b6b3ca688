/*
 * Encrypts and decrypts strings with AES-CBC, using a fixed embedded key and IV, and carries the
 * result as Base64. signMapResult signs a parameter map: it sorts the keys, joins the entries as
 * key=value pairs with &, hashes that text with MD5 and stores the hex digest under "sign". Each
 * cipher call builds its own Cipher, so no state is shared between calls.
 */
package com.cyvonor.pay_center.utils

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.JvmStatic

object AesUtils {
    private const val KEY = "12345678912345678912345678912345"
    private const val IV = "1234567891234567"

    // 定义加密方法
    @Throws(Exception::class)
    fun encrypt(data: String): String {
        val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        // 使用 CBC 模式
        val secretKeySpec = SecretKeySpec(KEY.toByteArray(StandardCharsets.UTF_8), "AES")
        // The IV must be exactly 16 bytes, the AES block size, or init throws; decrypt must use
        // the same key and IV to invert this.
        val ivParameterSpec = IvParameterSpec(IV.toByteArray(StandardCharsets.UTF_8))
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec) // 设置为加密模式
        val encryptedData = cipher.doFinal(data.toByteArray(StandardCharsets.UTF_8))
        // NO_WRAP keeps the Base64 on one line, and decrypt decodes it with the same flag.
        return Base64.encodeToString(encryptedData, Base64.NO_WRAP)
    }


    // 定义解密方法
    @Throws(Exception::class)
    fun decrypt(encryptedData: String?): String {
        val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        // 使用 CBC 模式
        val secretKeySpec = SecretKeySpec(KEY.toByteArray(StandardCharsets.UTF_8), "AES")
        val ivParameterSpec = IvParameterSpec(IV.toByteArray(StandardCharsets.UTF_8))
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec) // 设置为解密模式
        // A wrong key or IV, or corrupted input, usually fails the padding check here and throws
        // to the caller.
        val decryptedData = cipher.doFinal(Base64.decode(encryptedData, Base64.NO_WRAP))
        return String(decryptedData, StandardCharsets.UTF_8)
    }

    // 返回 map 按键排序后以 key=value& 拼接的字符串
    private fun mapToString(map: Map<String, String>): String {
        // TreeMap sorts keys in natural String order, so {b=2, a=1} becomes "a=1&b=2" whatever the
        // input map's order.
        val sortedMap = TreeMap(map)
        val stringBuilder = StringBuilder()
        for (entry in sortedMap.entries) {
            val key = entry.key
            val value = entry.value

            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append("&")
            }
            stringBuilder.append(key).append("=").append(value)
        }
        return stringBuilder.toString()
    }

    private fun encryptMD5(data: String): String {
        try {
            val md = MessageDigest.getInstance("MD5")
            val digest = md.digest(data.toByteArray())
            val hexString = StringBuilder()
            for (b in digest) {
                // 将每个字节转换为两位十六进制数
                val hex = Integer.toHexString(0xff and b.toInt())
                if (hex.length == 1) {
                    hexString.append('0')
                }
                hexString.append(hex)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    @JvmStatic
    fun signMapResult(map :MutableMap<String, String>) :MutableMap<String, String>{
        // An existing "sign" entry is part of the hashed text before it is replaced.
        val paramString = mapToString(map)
        try {
            val sign = encryptMD5(paramString)
            map["sign"] = sign
        } catch (e: Exception) {
            // The caller's map is changed in place and returned; if hashing fails, sign is left
            // empty.
            map["sign"] = ""
        }
        return map
    }
}
