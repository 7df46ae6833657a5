package com.learn.language.dto;

/**
 * A word or an example. The text fields are named after their language, since
 * AppUtils.getFieldValue reads them by that name.
 */
public class DetailDTO extends BaseData {
    public int id;
    public int subId;
    public String english;
    public String thai;
    public String pinyin;
    public String audio;
    public int isRead;
}
