package com.pelritec.game;

public final class R {

    private R() {
    }
}
