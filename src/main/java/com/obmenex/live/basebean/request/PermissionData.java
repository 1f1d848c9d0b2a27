/*
 * Holds a permission name paired with an integer status; the constructor sets both, and the
 * getters and setters read or replace them as given, with no checks on null or range.
 */
package com.obmenex.live.basebean.request;

public class PermissionData {
	private String permissionName;
	private int status;

	public PermissionData(String permissionName, int status) {
		this.permissionName = permissionName;
		this.status = status;
	}

	public String getPermissionName() {
		return permissionName;
	}

	public int getStatus() {
		return status;
	}

	public void setPermissionName(String permissionName) {
		this.permissionName = permissionName;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
