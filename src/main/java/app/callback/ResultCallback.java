/*
 * Receives start, progress, success with a typed result, or error.
 */
package app.callback;

public interface ResultCallback<T> {
    void onStart();

    void onSuccess(T result);

    void onProgress(ProgressEntity progressEntity);

    void onError(Throwable th);
}
