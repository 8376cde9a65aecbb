package com.wa.sdk.user.model;

import com.wa.sdk.common.model.WACallback;

/**
 * Answer of an account binding.
 */
public interface WABindCallback extends WACallback<WABindResult> {
}
