/*
 * Decrypts Base64 text with Triple DES (DESede) under a key built once from a string. The
 * constructor derives the key and creates the cipher. Each decrypt call re-initialises the cipher
 * for decryption, decodes the input and returns the plain text as a String, or null.
 */
package app.core;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class TripleDesDecryptor {
    private final SecretKey secretKey;
    private final Cipher cipher;
    private byte[] keyBytes;

    /**
     * The key string's UTF-8 bytes must be at least 24 long, or DESedeKeySpec throws
     * InvalidKeyException.
     */
    public TripleDesDecryptor(String secretKeyAlias) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
        this.keyBytes = secretKeyAlias.getBytes("UTF8");
        DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        this.cipher = Cipher.getInstance("DESede");
        this.secretKey = keyFactory.generateSecret(keySpec);
    }

    public String decrypt(String encryptedValue) {
        if (encryptedValue != null) {
            try {
                this.cipher.init(Cipher.DECRYPT_MODE, this.secretKey);
                // The keyBytes field is overwritten here with the decoded ciphertext. The result
                // String uses the platform default charset. Any decode or cipher failure is
                // printed, and the method returns null.
                this.keyBytes = Base64.decode(encryptedValue, Base64.DEFAULT);
                return new String(this.cipher.doFinal(keyBytes));
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
        return null;
    }
}
