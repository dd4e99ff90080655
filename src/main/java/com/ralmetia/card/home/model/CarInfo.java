/*
 * Serializable car record whose fields, including charge, times and image, are all kept as
 * strings.
 */
package com.ralmetia.card.home.model;

import java.io.Serializable;

public class CarInfo implements Serializable {
    public String timeIn;
    public String cardType;
    public String parkName;
    public String carPort;
    public String charge;
    public String plateNumber;
    public String image;
}
