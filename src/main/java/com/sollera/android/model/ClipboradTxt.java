package com.sollera.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * A long-pressed message text and the centre of the pressed view on screen, posted for a copy
 * menu.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClipboradTxt implements Serializable {
    private String text;
    private int x;
    private int y;

    public ClipboradTxt(String text, int x, int y) {
        this.text = text;
        this.x = x;
        this.y = y;
    }

    public String getText() {
        return text;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
