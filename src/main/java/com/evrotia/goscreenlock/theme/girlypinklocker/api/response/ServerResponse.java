/*
 * Gson fills this by matching the JSON key apply_support_packages to the field of the same name.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker.api.response;

import java.util.List;

public class ServerResponse {

    /**
     * Packages of the lockers that this theme can be applied to.
     */
    public List<String> apply_support_packages;
}
