package com.cz.laxyplayer.Model;

/**
 * One episode of a season in get_series_info, or one URL of an M3U series.
 */
public class MDEpisode {
    public String id;
    public int episode_num;
    public String title;
    public String container_extension;
    public int season;
    public String direct_source;

    /**
     * Leaves container_extension null; AdapterEpisode reads it only when direct_source is empty.
     */
    public MDEpisode(String id, int episode_num, String title, int season, String direct_source) {
        this.id = id;
        this.episode_num = episode_num;
        this.title = title;
        this.season = season;
        this.direct_source = direct_source;
    }
}
