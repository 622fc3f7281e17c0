package com.cz.laxyplayer.Model;

/**
 * A category as the Xtream category actions list it, or one built from an M3U group-title.
 */
public class MDLiveCategory {
    public String category_id;
    public String category_name;
    public int parent_id;

    public MDLiveCategory() {
    }

    /**
     * Used for M3U groups: category_id stays null and parent_id stays 0.
     */
    public MDLiveCategory(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_name() {
        return category_name;
    }
}
