/*
 * Chooses which key KeyHolder.getKey returns for an encrypt or decrypt call.
 */
package app.crypto;

public enum KeyType {
    PrivateKey,
    PublicKey
}
