package com.pelritec.sdk;

import com.pelritec.sdk.interfaces.IPelriTecApplication;

public final class PelriTecLife {

    private PelriTecLife() {
    }

    public static PelriTecLife getInstance() {
        return PelriTecLifeHolder.INSTANCE;
    }

    private static final class PelriTecLifeHolder {
        public static final PelriTecLife INSTANCE = new PelriTecLife();
    }

    /**
     * Always returns the PelriTecApplication singleton, typed as IPelriTecApplication so callers
     * depend only on the interface.
     */
    public IPelriTecApplication onLife() {
        return PelriTecApplication.getInstance();
    }
}
