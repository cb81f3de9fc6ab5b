/*
 * Serializable record of a single check: an id, a name, a "no" value, the staff id, two separate
 * integer status codes and two long date values, read and written through plain getters and
 * setters that do no validation.
 */
package com.ixlevo.admin.model.entity;

import java.io.Serializable;

public class Check implements Serializable {

    /**
     * Both dates are stored as raw long values, and no conversion happens here, so their unit is
     * whatever the caller stores.
     */
    private long checkDate;
    /**
     * checkStatus and status are independent int codes, and their setters accept any value without
     * a range check.
     */
    private int checkStatus;
    private String id;
    private String name;
    private String no;
    private String staffId;
    private int status;
    private long sureDate;

    public long getCheckDate() {
        return checkDate;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    public String getStaffId() {
        return staffId;
    }

    public int getStatus() {
        return status;
    }

    public long getSureDate() {
        return sureDate;
    }

    public void setCheckDate(long checkDate) {
        this.checkDate = checkDate;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSureDate(long sureDate) {
        this.sureDate = sureDate;
    }
}
