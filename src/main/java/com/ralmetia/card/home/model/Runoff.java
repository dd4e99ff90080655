/*
 * Serializable record pairing entry and exit values (times, photos, gate names) plus carNo, charge
 * and differ, all held as strings.
 */
package com.ralmetia.card.home.model;

import java.io.Serializable;

public class Runoff implements Serializable {
    public String timeIn;
    public String timeOut;
    public String photoIn;
    public String photoOut;
    public String charge;
    public String  carNo;
    public String differ;
    public String gateNameOut;
    public String gateNameIn;
}
