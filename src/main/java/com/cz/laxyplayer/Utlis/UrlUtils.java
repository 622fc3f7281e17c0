package com.cz.laxyplayer.Utlis;

import android.net.Uri;

public class UrlUtils {

    /**
     * The URL without its query: "http://host:8080/get.php?username=u" gives
     * "http://host:8080/get.php".
     */
    public static String extractBaseUrl(String url) {
        Uri uri = Uri.parse(url);
        // Query and fragment are dropped; a port and any user info in the authority are kept.
        return uri.getScheme() + "://" + uri.getEncodedAuthority() + (uri.getEncodedPath() == null ? "" : uri.getEncodedPath());
    }
}
