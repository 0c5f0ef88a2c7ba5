/*
 * A plain holder for a game role's server, role and gate identifiers and names, plus its level
 * values. Strings start empty and ints start at 0, so unset fields read as "" or 0, but the
 * setters store whatever they are given, null included. Accessors use snake_case names over
 * camelCase fields; for example, setVip_level writes vipLevel and getVip_level reads it.
 */
package com.pelritec.sdk.model;

public class PelriTecRoleParam {
	private String serverId = "";
	private String serverName = "";
	private String roleId = "";
	private String roleName = "";
	/**
	 * The three levels are independent. Nothing here copies vipLevel into oldVipLevel, so callers
	 * must set both.
	 */
	private int level = 0, oldVipLevel = 0, vipLevel = 0;
	private String gateId = "";
	private String gateName = "";

	public String getGate_id() {
		return gateId;
	}

	public String getGate_name() {
		return gateName;
	}

	public int getLevel() {
		return level;
	}

	public int getOld_vip_level() {
		return oldVipLevel;
	}

	public String getRole_id() {
		return roleId;
	}

	public String getRole_name() {
		return roleName;
	}

	public String getServer_id() {
		return serverId;
	}

	public String getServer_name() {
		return serverName;
	}

	public int getVip_level() {
		return vipLevel;
	}

	public void setGate_id(String gate_id) {
		this.gateId = gate_id;
	}

	public void setGate_name(String gate_name) {
		this.gateName = gate_name;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setOld_vip_level(int old_vip_level) {
		this.oldVipLevel = old_vip_level;
	}

	public void setRole_id(String role_id) {
		this.roleId = role_id;
	}

	public void setRole_name(String role_name) {
		this.roleName = role_name;
	}

	public void setServer_id(String server_id) {
		this.serverId = server_id;
	}

	public void setServer_name(String server_name) {
		this.serverName = server_name;
	}

	public void setVip_level(int vip_level) {
		this.vipLevel = vip_level;
	}
}
