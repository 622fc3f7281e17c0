/*
 * Pairs one film category with the films parsed into it.
 */
package com.cz.laxyplayer.Model.M3U;

import com.cz.laxyplayer.Model.MDFilmCategory;
import com.cz.laxyplayer.Model.MDMovies;

import java.util.ArrayList;

/**
 * One category of a parsed M3U playlist with its items.
 */
public class CombineModel_Movies {
    private final MDFilmCategory category;
    /**
     * Starts empty, and the getter returns this same list, so callers fill it in place.
     */
    private final ArrayList<MDMovies> items = new ArrayList<>();

    public CombineModel_Movies(MDFilmCategory category) {
        this.category = category;
    }

    public MDFilmCategory getMdFilmCategory() {
        return category;
    }

    public ArrayList<MDMovies> getMoviesList() {
        return items;
    }
}
