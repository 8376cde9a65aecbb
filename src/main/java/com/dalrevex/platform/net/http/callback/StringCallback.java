package com.dalrevex.platform.net.http.callback;

/**
 * Callback type of the raw-text channel token requests; those requests send nothing yet.
 */
public interface StringCallback {
}
