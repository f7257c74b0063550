package com.yt.lottery.model;

/**
 * One game of the help list: its title and the address of its rules page.
 */
public class PlayHelpModel {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
