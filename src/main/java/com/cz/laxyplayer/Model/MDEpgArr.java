package com.cz.laxyplayer.Model;

import java.util.List;

/**
 * The get_short_epg answer.
 */
public class MDEpgArr {
    /**
     * Null when the answer has no epg_listings field.
     */
    public List<MDEpg> epg_listings;
}
