/*
 * A read-only record of one transfer-history row: six strings set once in the constructor and
 * returned by getters, with no checks, so any of them may be null.
 */
package com.privevio.quickcash;

public class ModelTransferHistory {

    /**
     * No setters exist, so these values never change after construction.
     */
    private String wt,rsn,status,date,number,email;

    public ModelTransferHistory(String wt, String rsn, String status, String date, String number, String email) {
        this.wt = wt;
        this.rsn = rsn;
        this.status = status;
        this.date = date;
        this.number = number;
        this.email = email;
    }

    public String getWt() {
        return wt;
    }

    public String getRsn() {
        return rsn;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getNumber() {
        return number;
    }

    public String getEmail() {
        return email;
    }
}
