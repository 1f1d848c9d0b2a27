package app.security;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Key and cipher helpers for the asymmetric ciphers in app.crypto. Algorithm arguments may be full
 * transformations such as "RSA/ECB/PKCS1Padding": key factories and key generators use only the
 * part before the first '/', the cipher uses the whole string. Failures are thrown as
 * {@link CipherException} with the JCA exception as cause.
 */
public final class CryptoUtils {

    /** Key size used when a key pair has to be generated. */
    public static final int DEFAULT_KEY_SIZE = 2048;

    private CryptoUtils() {
    }

    /**
     * Decodes standard Base64 (line breaks allowed); null gives null.
     */
    public static byte[] decodeBase64(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            return Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new CipherException(e);
        }
    }

    /**
     * Builds a private key from its PKCS#8 encoding; null bytes give null.
     */
    public static PrivateKey toPrivateKey(String algorithm, byte[] encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return keyFactory(algorithm).generatePrivate(new PKCS8EncodedKeySpec(encoded));
        } catch (GeneralSecurityException e) {
            throw new CipherException(e);
        }
    }

    /**
     * Builds a public key from its X.509 (SubjectPublicKeyInfo) encoding; null bytes give null.
     */
    public static PublicKey toPublicKey(String algorithm, byte[] encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return keyFactory(algorithm).generatePublic(new X509EncodedKeySpec(encoded));
        } catch (GeneralSecurityException e) {
            throw new CipherException(e);
        }
    }

    /**
     * Creates a cipher for the transformation, from {@link CipherConfig}'s provider when one is set.
     */
    public static Cipher getCipher(String transformation) {
        Provider provider = CipherConfig.INSTANCE.getOverride();
        try {
            return provider == null ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, provider);
        } catch (GeneralSecurityException e) {
            throw new CipherException(e);
        }
    }

    /**
     * Generates a fresh key pair of {@link #DEFAULT_KEY_SIZE} bits.
     */
    public static KeyPair createKeyPair(String algorithm) {
        String mainAlgorithm = mainAlgorithm(algorithm);
        Provider provider = CipherConfig.INSTANCE.getOverride();
        try {
            KeyPairGenerator generator = provider == null
                    ? KeyPairGenerator.getInstance(mainAlgorithm) : KeyPairGenerator.getInstance(mainAlgorithm, provider);
            generator.initialize(DEFAULT_KEY_SIZE);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new CipherException(e);
        }
    }

    private static KeyFactory keyFactory(String algorithm) throws GeneralSecurityException {
        String mainAlgorithm = mainAlgorithm(algorithm);
        Provider provider = CipherConfig.INSTANCE.getOverride();
        return provider == null ? KeyFactory.getInstance(mainAlgorithm) : KeyFactory.getInstance(mainAlgorithm, provider);
    }

    /** "RSA/ECB/PKCS1Padding" gives "RSA". */
    private static String mainAlgorithm(String algorithm) {
        int slash = algorithm.indexOf('/');
        return slash < 0 ? algorithm : algorithm.substring(0, slash);
    }
}
