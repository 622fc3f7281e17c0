package com.cz.laxyplayer.Model;

/**
 * The player_api.php answer without an action: the subscription of the playlist's account.
 */
public class MDPlaylistInfo {
    /**
     * Null when the answer lacks user_info; UserAccount checks for this before reading exp_date.
     */
    public UserInfo user_info;

    public static class UserInfo {
        public String username;
        public String status;
        /** Expiry as Unix seconds, as Xtream servers send it. */
        public String exp_date;
    }
}
