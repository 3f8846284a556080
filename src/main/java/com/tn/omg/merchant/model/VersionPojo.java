/*
 * Serializable holder for two VersionInfo values, the current version and the newest version, with
 * plain getters and setters. The fixed serialVersionUID keeps stored instances readable for as
 * long as it is left unchanged.
 */
package com.tn.omg.merchant.model;

import java.io.Serializable;

/**
 * 当前版本、最新版本
 */

public class VersionPojo implements Serializable{
	private static final long serialVersionUID = 7261773775621170479L;
	private VersionInfo currentVersion;		//当前版本
	private VersionInfo newestVersion;     //最新版本


	public VersionInfo getCurrentVersion() {
		return currentVersion;
	}
	public VersionInfo getNewestVersion() {
		return newestVersion;
	}
	public void setCurrentVersion(VersionInfo currentVersion) {
		this.currentVersion = currentVersion;
	}
	public void setNewestVersion(VersionInfo newestVersion) {
		this.newestVersion = newestVersion;
	}
	
}
