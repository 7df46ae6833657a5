package com.learn.language.dto;

/**
 * An achievement: its title, the kind of progress it counts and the count it needs.
 */
public class StaDataDTO extends BaseData {
    public final String title;
    public final int type;
    public final int target;

    public StaDataDTO(String title, int type, int target) {
        this.title = title;
        this.type = type;
        this.target = target;
    }
}
