/*
 * The same read-only transfer-history record as ModelTransferHistory, plus an int index stored
 * alongside the six strings; every value is fixed in the constructor and returned unchanged.
 */
package com.privevio.quickcash;

public class ModelTransferHistoryTemp {

    /**
     * Only stored and returned; nothing in this class links it to a position in any list.
     */
    private int index;
    private String wt,rsn,status,date,number,email;

    public ModelTransferHistoryTemp(int index,String wt, String rsn, String status, String date, String number, String email) {
        this.index = index;
        this.wt = wt;
        this.rsn = rsn;
        this.status = status;
        this.date = date;
        this.number = number;
        this.email = email;
    }

    public int getIndex() {
        return index;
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
