/*
 * A process-wide holder written by the startup fetch thread and read on other threads. volatile
 * makes a write visible to later reads, and null means nothing has been fetched.
 */
package com.evrotia.goscreenlock.theme.girlypinklocker.util;

import com.evrotia.goscreenlock.theme.girlypinklocker.api.response.ServerResponse;

/**
 * The config server's response, once fetched at app start.
 */
public class Global {

    private static volatile ServerResponse serverResponse;

    public static ServerResponse getServerResponse() {
        return serverResponse;
    }

    public static void setServerResponse(ServerResponse response) {
        serverResponse = response;
    }
}
