package com.caltatro.tuanle.entity;

/**
 * One step of a refund progress view: its title, when it happened and a description.
 */
public class LogisticsVO {

    private String title;
    private String time;
    private String content;

    public LogisticsVO(String title, String time, String content) {
        this.title = title;
        this.time = time;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
