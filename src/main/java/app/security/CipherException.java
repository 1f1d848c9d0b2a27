package app.security;

/**
 * Unchecked failure of a key or cipher operation (bad key bytes, unknown algorithm, padding or
 * block errors). The checked JCA exception, when there is one, is kept as the cause.
 */
public class CipherException extends RuntimeException {

    public CipherException(String message) {
        super(message);
    }

    public CipherException(Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
    }
}
