package listener;

/**
 * Receives the outcome of writing an image to a file: success, or an error message.
 */
public interface CompressListener {

    void onSuccess();

    void onError(String msg);
}
