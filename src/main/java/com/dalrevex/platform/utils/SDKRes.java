package com.dalrevex.platform.utils;

import android.content.Context;

/**
 * Resource ids looked up by name in the app's own package.
 */
public class SDKRes {

    /**
     * type is the resource type ("layout", "string", "id", ...); 0 when there is no such resource.
     */
    public static int getResId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
