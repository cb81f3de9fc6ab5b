/*
 * Simple order record with a Long id, a no string, an int count and a time kept as a String.
 */
package com.ixlevo.admin.bean;

public class Order {
    private Long id;
    private String no;
    /**
     * A primitive int, so count is 0 rather than null until set.
     */
    private int count;
    private String time;

    public Order() {
    }

    /**
     * Leaves no and time null and count at 0.
     */
    public Order(Long id) {
        this.id = id;
    }

    public Order(Long id, String no, int count, String time) {
        this.id = id;
        this.no = no;
        this.count = count;
        this.time = time;
    }


    public int getCount() {
        return count;
    }

    public Long getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public String getTime() {
        return time;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setTime(String time) {
        this.time = time;
    }


}
