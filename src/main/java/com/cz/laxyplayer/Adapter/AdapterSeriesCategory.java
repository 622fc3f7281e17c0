package com.cz.laxyplayer.Adapter;

import android.content.Context;

import com.cz.laxyplayer.Model.MDFilmCategory;

import java.util.ArrayList;

/**
 * Series categories: the same list and tap reporting as the film categories (series categories
 * are MDFilmCategory too).
 */
public class AdapterSeriesCategory extends AdapterFilmsCategory {

    /**
     * Passes both arguments straight on; all listing and tap behaviour comes from
     * AdapterFilmsCategory.
     */
    public AdapterSeriesCategory(Context context, ArrayList<MDFilmCategory> arrayList) {
        super(context, arrayList);
    }
}
