/*
 * RSA cipher fixed to PKCS#1 v1.5 padding. Unless a CipherConfig override is set, it derives chunk
 * sizes from the key modulus before delegating to RsaCipher. It falls back to plain "RSA" when the
 * provider lacks the padded transformation.
 */
package app.crypto;

import app.security.CipherConfig;
import app.security.CipherException;

import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAKey;

public class DefaultRsaCipher extends RsaCipher {

    public static final Algorithm DEFAULT_ALGORITHM = Algorithm.RSA_ECB_PKCS1;

    public DefaultRsaCipher(String privateKeyBase64, String publicKeyBase64) {
        super(DEFAULT_ALGORITHM, privateKeyBase64, publicKeyBase64);
    }

    @Override
    public byte[] decrypt(byte[] encrypted, KeyType keyType) {
        if (this.decryptBlockSize < 0) {
            // A non-null override leaves the size at -1, so RsaCipher then uses the cipher's block
            // size or the whole input.
            if (CipherConfig.INSTANCE.getOverride() == null) {
                RSAKey rsaKey = (RSAKey) getKey(keyType);
                // Ciphertext blocks are modulus-sized, so a 2048-bit key gives 2048 / 8 = 256
                // bytes; the size is cached after the first call.
                this.decryptBlockSize = rsaKey.getModulus().bitLength() / Byte.SIZE;
            }
        }

        return super.decrypt(encrypted, keyType);
    }

    @Override
    public byte[] encrypt(byte[] data, KeyType keyType) {
        if (this.encryptBlockSize < 0) {
            if (CipherConfig.INSTANCE.getOverride() == null) {
                RSAKey rsaKey = (RSAKey) getKey(keyType);
                // PKCS#1 v1.5 padding takes at least 11 bytes, so a 2048-bit key gives 256 - 11 =
                // 245 plaintext bytes per block.
                this.encryptBlockSize = (rsaKey.getModulus().bitLength() / Byte.SIZE) - 11;
            }
        }

        return super.encrypt(data, keyType);
    }

    @Override
    public void initCipher() {
        try {
            super.initCipher();
        } catch (CipherException e) {
            if (e.getCause() instanceof NoSuchAlgorithmException) {
                // Đổi cipher sang RSA nếu gặp lỗi Algorithm không tồn tại
                algorithm = Algorithm.RSA.getTransformation();
                super.initCipher();
                return;
            }
            throw e;
        }
    }
}
