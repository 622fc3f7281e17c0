/*
 * Pairs one series category with the series parsed into it.
 */
package com.cz.laxyplayer.Model.M3U;

import com.cz.laxyplayer.Model.MDFilmCategory;
import com.cz.laxyplayer.Model.MDSeries;

import java.util.ArrayList;

/**
 * One category of a parsed M3U playlist with its items.
 */
public class CombineModel_Series {
    private final MDFilmCategory category;
    /**
     * Starts empty, and the getter returns this same list, so callers fill it in place.
     */
    private final ArrayList<MDSeries> items = new ArrayList<>();

    public CombineModel_Series(MDFilmCategory category) {
        this.category = category;
    }

    public MDFilmCategory getMdFilmCategory() {
        return category;
    }

    public ArrayList<MDSeries> getSeriesList() {
        return items;
    }
}
