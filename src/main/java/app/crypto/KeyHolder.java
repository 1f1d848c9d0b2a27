/*
 * Holds an algorithm name with an optional private/public key pair and hands out the key requested
 * by KeyType. When neither key is given, it generates a fresh pair for the algorithm. The
 * constructor goes through setKeys, so a subclass override of setKeys runs before that subclass's
 * own field initializers. The shared lock lets subclasses serialize use of per-instance state.
 */
package app.crypto;

import app.security.CipherException;
import app.security.CryptoUtils;

import java.security.Key;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class KeyHolder<T extends KeyHolder<T>> {

    public String algorithm;

    public PrivateKey privateKey;

    public PublicKey publicKey;

    public final Lock lock = new ReentrantLock();

    public KeyHolder(String algorithm, PrivateKey privateKey, PublicKey publicKey) {
        setKeys(algorithm, privateKey, publicKey);
    }

    public T generateKeyPair() {
        KeyPair keyPair = CryptoUtils.createKeyPair(algorithm);
        this.publicKey = keyPair.getPublic();
        this.privateKey = keyPair.getPrivate();
        return (T) this;
    }

    public T setKeys(String algorithm, PrivateKey privateKey, PublicKey publicKey) {
        this.algorithm = algorithm;
        // Passing only one key leaves the other field unchanged; on a new holder that field stays
        // null until getKey rejects it.
        if (privateKey == null && publicKey == null) {
            generateKeyPair();
        } else {
            if (privateKey != null) {
                this.privateKey = privateKey;
            }
            if (publicKey != null) {
                this.publicKey = publicKey;
            }
        }
        return (T) this;
    }

    public Key getKey(KeyType keyType) {
        switch (keyType) {
            case PrivateKey: {
                // When the requested key is absent, this throws NullPointerException, not
                // CipherException.
                Objects.requireNonNull(privateKey, "Private key must not null when use it !");
                return privateKey;
            }
            case PublicKey: {
                Objects.requireNonNull(publicKey, "Public key must not null when use it !");
                return publicKey;
            }
            default: {
                throw new CipherException("Uknown key type: " + keyType);
            }
        }
    }
}
