/*
 * Turns data into DES ciphertext and bytes into hex, usually chained as
 * byteToHexString(encrypt(data, key)).
 */
package com.sysaren.myapplication.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加密 (DES/ECB/PKCS5Padding); the key is the first 8 bytes of the given key.
 */
public class ToolDES {

    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        // Fewer than 8 key bytes make this throw InvalidKeyException.
        DESKeySpec keySpec = new DESKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(keySpec);
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        // Padding rounds the output up to the next multiple of 8: 20 bytes in give 24 out, 48 hex
        // digits.
        return cipher.doFinal(data);
    }

    /**
     * Two lower-case hex digits per byte.
     */
    public static String byteToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // The mask reads the byte as unsigned, so -1 gives "ff", and 0x0A gives "a", padded to
            // "0a" below.
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
