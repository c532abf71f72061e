package com.miralor.krooo.utils;

/**
 * One picker item: its name and its image.
 */
public class ModelData {
    String name;
    int image;

    public ModelData(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
