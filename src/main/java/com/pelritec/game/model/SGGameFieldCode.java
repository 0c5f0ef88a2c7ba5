/*
 * Lists snake_case key names for role, server, gate, VIP and event fields as plain strings, unlike
 * SGGamePayKey, which keeps its keys as byte arrays.
 */
package com.pelritec.game.model;

public class SGGameFieldCode {
    public static final String SG_EVENT_NAME = "event_name";
    public static final String SG_EVENT_PARAMS = "event_params";
    public static final String SG_EVENT_TYPE = "event_type";
    public static final String SG_GATE_ID = "gate_id";
    public static final String SG_GATE_NAME = "gate_name";
    public static final String SG_LEVEL = "level";
    /**
     * SG_OLD_VIP_LEVEL and SG_VIP_LEVEL are separate keys, so one map can carry both the previous
     * and the new level.
     */
    public static final String SG_OLD_VIP_LEVEL = "old_vip_level";
    public static final String SG_ROLE_ID = "role_id";
    public static final String SG_ROLE_NAME = "role_name";
    public static final String SG_SERVER_ID = "server_id";
    public static final String SG_SERVER_NAME = "server_name";
    public static final String SG_VIP_LEVEL = "vip_level";
}
