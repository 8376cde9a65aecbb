package com.dalrevex.platform.net.http;

/**
 * Base address used when union_config.json sets unionEnv to "dev": the union server on this machine.
 */
public class URLConstant {
    public static String URL_DEV = "http://localhost:18080";
}
