/*
 * Pairs one live category with the channels parsed into it.
 */
package com.cz.laxyplayer.Model.M3U;

import com.cz.laxyplayer.Model.MDLiveCategory;
import com.cz.laxyplayer.Model.MDLIveTv;

import java.util.ArrayList;

/**
 * One category of a parsed M3U playlist with its items.
 */
public class CombineModel_Live {
    private final MDLiveCategory category;
    /**
     * Starts empty, and the getter returns this same list, so callers fill it in place.
     */
    private final ArrayList<MDLIveTv> items = new ArrayList<>();

    public CombineModel_Live(MDLiveCategory category) {
        this.category = category;
    }

    public MDLiveCategory getMdLiveCategory() {
        return category;
    }

    public ArrayList<MDLIveTv> getMdlIveTv() {
        return items;
    }
}
