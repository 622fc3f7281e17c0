package com.cz.laxyplayer.Model;

import java.util.List;

/**
 * The get_series_info answer; its "episodes" object is read as JSON by the detail screen.
 */
public class MDSeriesInfo {
    /**
     * Stays null when the answer carries no "seasons" array.
     */
    public List<Season> seasons;

    public static class Season {
        public String name;
        public int season_number;
    }
}
