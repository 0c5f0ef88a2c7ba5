/*
 * Defines payment field names as byte arrays, some built here and some taken straight from
 * PelriTecConstant. final fixes only the reference, so each name points to one array object for
 * the life of the class. A reader that needs text must convert the bytes itself.
 */
package com.pelritec.game.model;

import com.pelritec.sdk.PelriTecConstant;

/**
 * Payment field names kept as byte arrays. Some are references to PelriTecConstant arrays, not
 * copies. Elements must never be written: a change would alter the key for every reader, and for
 * shared arrays, PelriTecConstant as well.
 */
public final class SGGamePayKey {
    /**
     * Declared locally, so unlike the aliased entries it has no counterpart in PelriTecConstant.
     */
    public static final byte[] SG_PAY_AD_CHANNEL_CHILD_ID = new byte[]{97, 100, 95, 99, 104, 97, 110, 110, 101, 108, 95, 99, 104, 105, 108, 100, 95, 105, 100};
    /**
     * Built locally like the field above, so this array belongs to this class alone.
     */
    public static final byte[] SG_PAY_AD_CHANNEL_ID = new byte[]{97, 100, 95, 99, 104, 97, 110, 110, 101, 108, 95, 105, 100};
    /**
     * Assigns the PelriTecConstant array itself, so both names always see the same bytes.
     */
    public static final byte[] SG_PAY_AMOUNT = PelriTecConstant.PAY_AMOUNT;
    /**
     * From here on, a field initialized with new byte[] is a separate array owned here, while a
     * field set from PelriTecConstant shares that array. The initializer is the only way to tell
     * the two kinds apart.
     */
    public static final byte[] SG_PAY_ANDROID_ID = new byte[]{97, 110, 100, 114, 111, 105, 100, 95, 105, 100};
    /**
     * Shares the array that PelriTecConstant.PAY_CURRENCY referred to when this class was
     * initialized. The same holds for every other field assigned from PelriTecConstant.
     */
    public static final byte[] SG_PAY_CURRENCY = PelriTecConstant.PAY_CURRENCY;
    public static final byte[] SG_PAY_DEVICE_ID = PelriTecConstant.PAY_DEVICE_ID;
    public static final byte[] SG_PAY_DEVICE_MODEL = new byte[]{100, 101, 118, 105, 99, 101, 95, 109, 111, 100, 101, 108};
    public static final byte[] SG_PAY_DEVICE_TYPE = new byte[]{100, 101, 118, 105, 99, 101, 95, 116, 121, 112, 101};
    public static final byte[] SG_PAY_GAME_VERSION = new byte[]{103, 97, 109, 101, 95, 118, 101, 114, 115, 105, 111, 110};
    public static final byte[] SG_PAY_GAME = PelriTecConstant.PAY_GAME;
    public static final byte[] SG_PAY_GOODS_ID = PelriTecConstant.PAY_GOODS_ID;
    public static final byte[] SG_PAY_GOODS_NAME = PelriTecConstant.PAY_GOODS_NAME;
    /**
     * SG_PAY_IMEI and SG_PAY_IMEI_2 are distinct arrays of different lengths, four and six bytes,
     * so Arrays.equals never finds them equal.
     */
    public static final byte[] SG_PAY_IMEI = new byte[]{105, 109, 101, 105};
    public static final byte[] SG_PAY_IMEI_2 = new byte[]{105, 109, 101, 105, 95, 50};
    public static final byte[] SG_PAY_LEVEL = new byte[]{108, 101, 118, 101, 108};
    public static final byte[] SG_PAY_MAC = new byte[]{109, 97, 99};
    public static final byte[] SG_PAY_OAID = new byte[]{111, 97, 105, 100};
    public static final byte[] SG_PAY_OPEN_ID = PelriTecConstant.PAY_OPEN_ID;
    public static final byte[] SG_PAY_OS_VERSION = new byte[]{111, 115, 95, 118, 101, 114, 115, 105, 111, 110};
    public static final byte[] SG_PAY_PACKAGE_NAME = new byte[]{112, 97, 99, 107, 97, 103, 101, 95, 110, 97, 109, 101};
    public static final byte[] SG_PAY_PARAMS_EXT = new byte[]{112, 97, 114, 97, 109, 115, 95, 101, 120, 116};
    public static final byte[] SG_PAY_PAY_EXT = PelriTecConstant.PAY_PAY_EXT;
    public static final byte[] SG_PAY_PLATFORM = PelriTecConstant.PAY_PLATFORM;
    public static final byte[] SG_PAY_QUANTITY = PelriTecConstant.PAY_QUANTITY;
    public static final byte[] SG_PAY_ROLE_ID = new byte[]{114, 111, 108, 101, 95, 105, 100};
    public static final byte[] SG_PAY_ROLE_NAME = new byte[]{114, 111, 108, 101, 95, 110, 97, 109, 101};
    public static final byte[] SG_PAY_SAND_BOX = new byte[]{115, 97, 110, 100, 95, 98, 111, 120};
    public static final byte[] SG_PAY_SDK_VERSION = new byte[]{115, 100, 107, 95, 118, 101, 114, 115, 105, 111, 110};
    public static final byte[] SG_PAY_SERVER_ID = new byte[]{115, 101, 114, 118, 101, 114, 95, 105, 100};
    public static final byte[] SG_PAY_SERVER_NAME = new byte[]{115, 101, 114, 118, 101, 114, 95, 110, 97, 109, 101};
    public static final byte[] SG_PAY_SESSION_KEY = new byte[]{115, 101, 115, 115, 105, 111, 110, 95, 107, 101, 121};
    public static final byte[] SG_PAY_THIRD_ORDER_ID = PelriTecConstant.PAY_THIRD_ORDER_ID;
    /**
     * Comparing a locally built key with an equal array made elsewhere needs Arrays.equals, not
     * ==, since each new byte[] is a distinct object.
     */
    public static final byte[] SG_PAY_UID = new byte[]{117, 105, 100};
}
