/*
 * Plain staff record with identity, contact, rank, store, sex, card number, job and birth dates,
 * an icon path, address and remark, exposed through getters and setters with no logic.
 */
package com.ixlevo.admin.bean;

public class Staff {
    private String id;
    private String no;
    private String name;
    private String phone;
    private String rankName;
    private String storeName;
    /**
     * Boxed Integer, so it is null until set; no value range is enforced here.
     */
    private Integer sex;
    private String cardNo;
    /**
     * Both date fields are boxed Long values, null until set.
     */
    private Long jobDate;
    private Long brithday;
    private String iconpath;
    private String address;
    private String remark;

    /**
     * Leaves every field null.
     */
    public Staff() {
    }

    /**
     * Argument order differs from field order: sex, cardNo and remark come before storeName, and
     * address is last. Most parameters are Strings, so a swap still compiles.
     */
    public Staff(String id, String no, String name, String phone, String rankName, Integer sex, String cardNo, String remark, String storeName, Long jobDate, Long brithday, String iconpath, String address) {
        this.id = id;
        this.no = no;
        this.name = name;
        this.phone = phone;
        this.rankName = rankName;
        this.sex = sex;
        this.cardNo = cardNo;
        this.remark = remark;
        this.storeName = storeName;
        this.jobDate = jobDate;
        this.brithday = brithday;
        this.iconpath = iconpath;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The accessor names keep the field spelling brithday.
     */
    public Long getBrithday() {
        return brithday;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getIconpath() {
        return iconpath;
    }

    public String getId() {
        return id;
    }

    public Long getJobDate() {
        return jobDate;
    }

    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    public String getPhone() {
        return phone;
    }

    public String getRankName() {
        return rankName;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSex() {
        return sex;
    }

    public String getStoreName() {
        return storeName;
    }

    /**
     * Setters assign directly and accept null.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setBrithday(Long brithday) {
        this.brithday = brithday;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setIconpath(String iconpath) {
        this.iconpath = iconpath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobDate(Long jobDate) {
        this.jobDate = jobDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
