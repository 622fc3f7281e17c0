package com.cz.laxyplayer.Model;

/**
 * One programme of get_short_epg; the title arrives Base64-encoded.
 */
public class MDEpg {
    public String title;
    /**
     * start and end are kept as the server's strings, unparsed.
     */
    public String start;
    public String end;
}
