/*
 * Each constant carries a JCA cipher transformation string, which RsaCipher uses for key and
 * Cipher lookup.
 */
package app.crypto;

public enum Algorithm {

    RSA("RSA"),

    RSA_ECB_PKCS1("RSA/ECB/PKCS1Padding"),

    RSA_None("RSA/None/NoPadding"),

    ;

    public final String transformation;

    Algorithm(String transformation) {
        this.transformation = transformation;
    }

    public String getTransformation() {
        return transformation;
    }
}
