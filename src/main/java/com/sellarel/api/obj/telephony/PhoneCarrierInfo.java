/*
 * Plain mutable holder for a phone number's carrier lookup result, with a getter and setter per
 * field whose names keep the fields' underscores.
 */
package com.sellarel.api.obj.telephony;

public class PhoneCarrierInfo {
    /**
     * Field names mirror the keys shown in the trailing comments, such as carrier_name and
     * sms_address.
     */
    private String status;         //response:{
    private String number;        //number
    private String wless;        //wless:"y"   -  cell
    private String carrier_name; //carrier_name:"AT&T Wireless (Cingular)"
    /**
     * carrier_id is a primitive int, so it reads 0 rather than null when never set.
     */
    private int carrier_id;      //		carrier_id:472
    /**
     * sms_address and mms_address hold domain names, as the samples show, rather than full
     * addresses.
     */
    private String sms_address;  //sms_address:"vtext.com"
    private String mms_address; //	mms_address:"mms.att.net"


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getWless() {
        return wless;
    }

    public void setWless(String wless) {
        this.wless = wless;
    }

    public String getCarrier_name() {
        return carrier_name;
    }

    public void setCarrier_name(String carrier_name) {
        this.carrier_name = carrier_name;
    }

    public int getCarrier_id() {
        return carrier_id;
    }

    public void setCarrier_id(int carrier_id) {
        this.carrier_id = carrier_id;
    }

    public String getSms_address() {
        return sms_address;
    }

    public void setSms_address(String sms_address) {
        this.sms_address = sms_address;
    }

    public String getMms_address() {
        return mms_address;
    }

    public void setMms_address(String mms_address) {
        this.mms_address = mms_address;
    }
}
