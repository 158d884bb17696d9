package org.drarator.admin.somayya.model;

import java.io.Serializable;

/**
 * Class NoticeModel contains details of notice ,various methods get/set the data of notice
 * */
public class NoticeModel implements Serializable {
    /**
     * Fields have package access, so classes in this package can bypass the setters. The date is
     * kept as text, with no parsing or checking.
     */
    String noticedate,notices,id,created;
    /**
     * Constructor to initialize the required objects
     * @parameters :string id,string noticedate, string notices, string created by whom
     * */
    public NoticeModel(String id, String noticedate, String notices,String created) {
        // All four parameters are Strings, so swapping any of them still compiles. The order is
        // id, date, text, creator.
        this.id = id;
        this.noticedate = noticedate;
        this.notices = notices;
        this.created = created;
    }
    /**
     * functions to fetch id
     * */
    public String getId() {
        return id;
    }
    /**
     * functions to set id
     * */
    public void setId(String id) {
        this.id = id;
    }
    /**
     * functions to fetch noticedate
     * */
    public String getNoticedate() {
        return noticedate;
    }
    /**
     * functions to set noticedate
     * */

    public void setNoticedate(String noticedate) {
        this.noticedate = noticedate;
    }
    /**
     * functions to fetch notice
     * */
    public String getNotices() {
        return notices;
    }
    /**
     * functions to set notice
     * */
    public void setNotices(String notices) {
        this.notices = notices;
    }
    /**
     * functions to fetch who created the notice
     * */
    public String getCreated() {
        return created;
    }
    /**
     * functions to set who created the notice
     * */
    public void setCreated(String created) {
        this.created = created;
    }
}
