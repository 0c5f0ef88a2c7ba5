package com.pelritec.game.model;

import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.model.PelriTecRoleParam;

/**
 * 用户信息
 */
public class SGUser {
	private String uid = "";
	private PelriTecRoleParam roleParam = null;

	/**
	 * Keeps the reference PelriTecConfig.pelriTecRoleParam holds at construction. Later reassignment
	 * of that static field is not seen here.
	 */
	public SGUser() {
		roleParam = PelriTecConfig.pelriTecRoleParam;
	}



	public PelriTecRoleParam getRoleParam() {
		return roleParam;
	}

	public String getUid() {
		return uid;
	}


	public void setRoleParam(PelriTecRoleParam roleParam) {
		this.roleParam= roleParam;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
}
