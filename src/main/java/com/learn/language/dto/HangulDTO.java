package com.learn.language.dto;

/**
 * A letter of the alphabet with its names.
 */
public class HangulDTO extends BaseData {
    public final int id;
    public final String letter;
    public final String name;
    public final String name2;

    public HangulDTO(int id, String letter, String name, String name2) {
        this.id = id;
        this.letter = letter;
        this.name = name;
        this.name2 = name2;
    }
}
