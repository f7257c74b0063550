package com.yt.lottery.fragment.other;

/**
 * One chat message: the user's own (isMe) or the service's.
 */
public class ChatBean {
    private boolean isMe;
    private String text;

    public ChatBean(boolean isMe, String text) {
        this.isMe = isMe;
        this.text = text;
    }

    public boolean isMe() {
        return isMe;
    }

    public String getText() {
        return text;
    }
}
