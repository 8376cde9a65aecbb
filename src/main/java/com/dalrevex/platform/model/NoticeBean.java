package com.dalrevex.platform.model;

/**
 * A notice the union server attaches to an init, login or order answer; shown before the answer
 * goes on.
 */
public class NoticeBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
