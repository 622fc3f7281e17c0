package com.cz.laxyplayer.API;

/**
 * The answer to addID: the key the panel gives this device.
 */
public class JsonResponse {
    /**
     * Gson leaves this null when the answer has no data key, so check it before reading
     * device_key.
     */
    public Data data;

    public static class Data {
        public String device_key;
    }
}
