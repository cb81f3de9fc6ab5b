/*
 * A read-only holder for the login reply: six string fields, each returned unchanged by its
 * getter, with no setters or constructor to fill them.
 */
package com.ixlevo.admin.model.resbody;

/**
 * The logged-in account as the login reply returns it, token included.
 */
public class LoginEntity {
    private String userId;
    private String userName;
    private String account;
    private String cooperationId;
    private String cooperationCode;
    /**
     * The token is held like the other fields, with no checking or copying.
     */
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAccount() {
        return account;
    }

    public String getCooperationId() {
        return cooperationId;
    }

    public String getCooperationCode() {
        return cooperationCode;
    }

    public String getToken() {
        return token;
    }
}
