/*
 * Stand-in for TYRSDK, the aggregation SDK, which no registry serves: its helpers.
 */
package com.tygrm.sdk;

import org.json.JSONObject;

import java.util.Map;

public class TYRUtils {

    /** The map as JSON text. */
    public static String map2Jsonzy(Map<String, String> map) {
        return new JSONObject(map).toString();
    }
}
