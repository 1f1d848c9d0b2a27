package app.crypto;

import app.text.CharsetConstants;
import app.text.StringCodec;

import java.security.PrivateKey;
import java.security.PublicKey;

public abstract class AbstractCipher<T extends AbstractCipher<T>> extends KeyHolder<T> {

    public AbstractCipher(String algorithm, PrivateKey privateKey, PublicKey publicKey) {
        super(algorithm, privateKey, publicKey);
    }

    /**
     * The text is encoded with CharsetConstants.DEFAULT_CHARSET, so whoever decrypts it must
     * decode with that same charset.
     */
    public byte[] encryptString(String data, KeyType keyType) {
        return this.encrypt(StringCodec.getBytes(data, CharsetConstants.DEFAULT_CHARSET), keyType);
    }

    public abstract byte[] encrypt(byte[] data, KeyType keyType);
}
