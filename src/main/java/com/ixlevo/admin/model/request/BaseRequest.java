/*
 * Base for all requests here; tokenId stays null until init reads SessionManager.getToken().
 */
package com.ixlevo.admin.model.request;

import com.ixlevo.admin.network.SessionManager;

public class BaseRequest {
    private String tokenId;

    public void init() {
        tokenId = SessionManager.getToken();
    }
}
