package com.obmenex.live.basebean.request;

import java.util.List;

/**
 * Request body of the permission report: the state of each device permission asked for.
 */
public class RequestPermissionData {

    private List<PermissionData> permissions;

    public List<PermissionData> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<PermissionData> permissions) {
        this.permissions = permissions;
    }
}
