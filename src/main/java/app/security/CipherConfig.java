package app.security;

import java.security.Provider;

/**
 * Process-wide choice of the JCA provider used for ciphers. With no override the platform's
 * default providers are used, and the RSA ciphers size their blocks from the key's modulus; with an
 * override (for example a bundled BouncyCastle provider) ciphers come from that provider and report
 * their own block size.
 */
public enum CipherConfig {

    INSTANCE;

    private volatile Provider override;

    /**
     * The provider every cipher is created from, or null to use the platform defaults.
     */
    public Provider getOverride() {
        return override;
    }

    public void setOverride(Provider provider) {
        this.override = provider;
    }
}
