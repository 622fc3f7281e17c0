package com.cz.laxyplayer.Model;

import java.util.Map;

/**
 * The get_vod_info answer: the film's "info" and its "movie_data".
 */
public class MDMovieDetails {
    public Map<String, Object> info;
    public Map<String, Object> movie_data;
}
