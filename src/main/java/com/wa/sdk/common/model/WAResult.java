package com.wa.sdk.common.model;

/**
 * Plain result of an SDK call.
 *
 * @param <T> result data type
 */
public class WAResult<T> {
}
