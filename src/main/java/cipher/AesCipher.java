package cipher;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with a raw key (16, 24 or 32 bytes) in the JDK's default "AES" transformation, that is
 * AES/ECB/PKCS5Padding with no IV; text is UTF-8. Used to encrypt request payloads whose one-time
 * key travels RSA-encrypted beside them.
 */
public final class AesCipher {

    public static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private final SecretKeySpec key;

    private AesCipher(byte[] key) {
        this.key = new SecretKeySpec(key, "AES");
    }

    /** A cipher for the given raw key. */
    public static AesCipher withKey(byte[] key) {
        return new AesCipher(key);
    }

    /** The encrypted bytes of the UTF-8 text. */
    public byte[] encryptString(String text) {
        return process(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8));
    }

    /** The UTF-8 text of the decrypted bytes. */
    public String decryptToString(byte[] data) {
        return new String(process(Cipher.DECRYPT_MODE, data), StandardCharsets.UTF_8);
    }

    private byte[] process(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, key);
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("AES " + (mode == Cipher.ENCRYPT_MODE ? "encryption" : "decryption")
                    + " failed", e);
        }
    }
}
