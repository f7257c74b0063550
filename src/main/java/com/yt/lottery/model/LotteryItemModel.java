package com.yt.lottery.model;

/**
 * One news item: title, short description, thumbnail address and HTML content.
 */
public class LotteryItemModel {
    private String title;
    private String description;
    private String thumb;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumb() {
        return thumb;
    }

    public String getContent() {
        return content;
    }
}
