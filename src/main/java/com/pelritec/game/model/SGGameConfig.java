/*
 * Holds a game's settings in mutable fields with plain getters and setters; the setters store
 * whatever they get, null included, without checks.
 */
package com.pelritec.game.model;

public class SGGameConfig {
    public String getFileFlag() {
        return fileFlag;
    }

    public void setFileFlag(String fileFlag) {
        this.fileFlag = fileFlag;
    }

    private String fileFlag = "";
    private String game = "";
    private String location = "";
    /**
     * Defaults to 2, which is SGConst.ORIENTATION_PORTRAIT.
     */
    private int orientation = 2;

    public String getGame() {
        return this.game;
    }

    public String getLocation() {
        return this.location;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
