package com.dalrevex.platform.utils;

import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.core.plugin.oaid.UnionDeviceId;

import java.util.HashMap;
import java.util.Map;

/**
 * The fields every union request carries besides its own.
 */
public class ParameterMap {
    private static ParameterMap instance;

    public static ParameterMap getInstance() {
        if (instance == null) {
            instance = new ParameterMap();
        }
        return instance;
    }

    /**
     * The game id of union_config.json and this device's id.
     */
    public Map<String, Object> getParameterMap() {
        Map<String, Object> map = getCommPolicy();
        map.put("deviceId", UnionDeviceId.getInstance().getDeviceId());
        return map;
    }

    /**
     * The game's policy depends on the game alone: only the game id.
     */
    public Map<String, Object> getCommPolicy() {
        Map<String, Object> map = new HashMap<>();
        map.put("gameId", UnionChannelSDK.getInstance().getConfig().getUnionGameId());
        return map;
    }
}
