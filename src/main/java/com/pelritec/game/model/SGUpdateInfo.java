/*
 * Plain holder for an update check result: mandatory flag, status, url, client IP and content
 * text. All are set through setters after the no-arg constructor, and until then the getters
 * return false, 0 or null.
 */
package com.pelritec.game.model;

/**
 * 更新对象
 */
public class SGUpdateInfo {
	private boolean mandatory;
	private int status;
	private String url;
	private String clientIp;
	private String content;

	public SGUpdateInfo() {

	}

	public String getClient_ip() {
		return clientIp;
	}

	public String getContent() {
		return content;
	}

	public int getStatus() {
		return status;
	}

	public String getUrl() {
		return url;
	}

	public boolean isMandatory() {
		return mandatory;
	}

	public void setClient_ip(String client_ip) {
		this.clientIp = client_ip;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
