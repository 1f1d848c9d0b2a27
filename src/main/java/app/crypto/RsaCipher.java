/*
 * Encrypts and decrypts byte arrays with one shared javax.crypto Cipher. Input larger than the
 * block size is split into chunks; each chunk gets its own doFinal and the outputs are
 * concatenated. Every call takes the holder's lock, re-initializes the cipher for the requested
 * mode and key, and wraps failures in CipherException. setKeys recreates the Cipher, so key or
 * algorithm changes take effect on the next call.
 */
package app.crypto;

import app.security.CipherException;
import app.security.CryptoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class RsaCipher extends AbstractCipher<RsaCipher> {

    public Cipher cipher;

    /**
     * -1 means unknown; once a positive size is stored, it is reused for every later call
     * whichever key is used.
     */
    public int encryptBlockSize = -1;

    public int decryptBlockSize = -1;

    public RsaCipher(Algorithm algorithm, String privateKeyBase64, String publicKeyBase64) {
        // Both strings are Base64-decoded, then converted to keys using the transformation string.
        this(algorithm.getTransformation(), CryptoUtils.decodeBase64(privateKeyBase64), CryptoUtils.decodeBase64(publicKeyBase64));
    }

    public RsaCipher(String algorithm, byte[] encodedPrivateKey, byte[] encodedPublicKey) {
        this(algorithm, CryptoUtils.toPrivateKey(algorithm, encodedPrivateKey), CryptoUtils.toPublicKey(algorithm, encodedPublicKey));
    }

    public RsaCipher(String algorithm, PrivateKey privateKey, PublicKey publicKey) {
        super(algorithm, privateKey, publicKey);
    }

    @Override
    public RsaCipher setKeys(String algorithm, PrivateKey privateKey, PublicKey publicKey) {
        super.setKeys(algorithm, privateKey, publicKey);
        initCipher();
        return this;
    }

    public final byte[] doFinalChunks(byte[] encrypted, int chunkSize) throws IOException, BadPaddingException, IllegalBlockSizeException {
        int rest = encrypted.length;
        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
        int offset = 0;

        while (rest > 0) {

            // Example: 500 bytes with chunk size 245 run as chunks of 245, 245 and 10, giving
            // three concatenated results.
            int roundSize = Math.min(rest, chunkSize);

            byte[] decrypted = cipher.doFinal(encrypted, offset, roundSize);
            bytesOut.write(decrypted);

            offset += roundSize;
            rest = encrypted.length - offset;
        }
        return bytesOut.toByteArray();
    }

    public final byte[] doFinalAuto(byte[] data, int blockSize) throws IOException, BadPaddingException, IllegalBlockSizeException {
        int length = data.length;
        // Input that fits in one block skips chunking and uses a single doFinal.
        if (length <= blockSize) {
            return cipher.doFinal(data, 0, length);
        }
        return doFinalChunks(data, blockSize);
    }

    public byte[] decrypt(byte[] encrypted, KeyType keyType) {

        // The key is fetched before locking, so a missing key fails with NullPointerException
        // rather than CipherException.
        Key key = getKey(keyType);

        lock.lock();

        try {
            // The cipher is re-initialized on each call because encrypt and decrypt share it with
            // possibly different keys; the lock keeps calls from interleaving on it.
            cipher.init(Cipher.DECRYPT_MODE, key);

            if (decryptBlockSize < 0) {
                int cipherBlockSize = cipher.getBlockSize();
                if (cipherBlockSize > 0) {
                    decryptBlockSize = cipherBlockSize;
                }
            }
            // With no known block size, the whole input goes through one doFinal.
            int blockSize = decryptBlockSize < 0 ? encrypted.length : decryptBlockSize;
            return doFinalAuto(encrypted, blockSize);
        } catch (Exception e) {
            throw new CipherException(e);
        } finally {
            lock.unlock();
        }
    }


    @Override
    public byte[] encrypt(byte[] data, KeyType keyType) {

        Key key = getKey(keyType);

        lock.lock();

        try {
            cipher.init(Cipher.ENCRYPT_MODE, key);

            if (encryptBlockSize < 0) {
                int cipherBlockSize = cipher.getBlockSize();
                if (cipherBlockSize > 0) {
                    encryptBlockSize = cipherBlockSize;
                }
            }
            int blockSize = encryptBlockSize < 0 ? data.length : encryptBlockSize;
            return doFinalAuto(data, blockSize);
        } catch (Exception e) {
            throw new CipherException(e);
        } finally {
            lock.unlock();
        }
    }

    public void initCipher() {
        this.cipher = CryptoUtils.getCipher(algorithm);
    }
}
