/*
 * A mutable record of an entry's name, URL, icon, duration, group title, category and stream type.
 * For series entries it also holds the series and season names, the episode count and the episode
 * URLs as a JSON string. Copies can be made either with the copy constructor or with clone. Since
 * every field is a String or an int, both yield an object whose later setter changes do not affect
 * the source.
 */
package com.cz.laxyplayer.Model.M3U;

/**
 * One #EXTINF entry of an M3U file: a live channel, a film, or a series with its episodes folded
 * in (seriesEpisodesList is a JSON list of their URLs).
 */
public class M3UItem implements Cloneable {
    private String itemName;
    private String itemUrl;
    private String itemIcon;
    private String itemDuration;
    private String itemGroupTitle;
    private String category;
    private String streamType;
    private String seriesName;
    private String seasonName;
    /**
     * Zero unless a setter assigns it.
     */
    private int seriesEpisodeCount;
    /**
     * The episode URLs serialised as one JSON list string rather than as a Java list.
     */
    private String seriesEpisodesList;

    public M3UItem() {
    }

    /**
     * Copies all eleven fields one by one. Any field added to the class must be added here too, or
     * copies will silently drop it.
     */
    public M3UItem(M3UItem other) {
        itemName = other.itemName;
        itemUrl = other.itemUrl;
        itemIcon = other.itemIcon;
        itemDuration = other.itemDuration;
        itemGroupTitle = other.itemGroupTitle;
        category = other.category;
        streamType = other.streamType;
        seriesName = other.seriesName;
        seasonName = other.seasonName;
        seriesEpisodeCount = other.seriesEpisodeCount;
        seriesEpisodesList = other.seriesEpisodesList;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(String itemIcon) {
        this.itemIcon = itemIcon;
    }

    public void setItemDuration(String itemDuration) {
        this.itemDuration = itemDuration;
    }

    public void setItemGroupTitle(String itemGroupTitle) {
        this.itemGroupTitle = itemGroupTitle;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public int getSeriesEpisodeCount() {
        return seriesEpisodeCount;
    }

    public void setSeriesEpisodeCount(int seriesEpisodeCount) {
        this.seriesEpisodeCount = seriesEpisodeCount;
    }

    public String getSeriesEpisodesList() {
        return seriesEpisodesList;
    }

    public void setSeriesEpisodesList(String seriesEpisodesList) {
        this.seriesEpisodesList = seriesEpisodesList;
    }
}
