package app.crypto;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.PublicKey;

public abstract class AbstractCipher<T extends AbstractCipher<T>> extends KeyHolder<T> {

    public AbstractCipher(String algorithm, PrivateKey privateKey, PublicKey publicKey) {
        super(algorithm, privateKey, publicKey);
    }

    /**
     * The text is encoded as UTF-8, so whoever decrypts it must
     * decode with that same charset.
     */
    public byte[] encryptString(String data, KeyType keyType) {
        return this.encrypt(data.getBytes(StandardCharsets.UTF_8), keyType);
    }

    public abstract byte[] encrypt(byte[] data, KeyType keyType);
}
