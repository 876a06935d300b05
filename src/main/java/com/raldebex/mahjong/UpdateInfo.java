/*
 * Plain holder for an update's version number, description and URL; getters return whatever was
 * last set, with 0 and null before any setter runs.
 */
package com.raldebex.mahjong;

public class UpdateInfo {
	private int version;
	private String description;
	private String url;

	public String getDescription() {
		return this.description;
	}

	public String getUrl() {
		return this.url;
	}

	public int getVersion() {
		return this.version;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(int version) {
		this.version = version;
	}
}
