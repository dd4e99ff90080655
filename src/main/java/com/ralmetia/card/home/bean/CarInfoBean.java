/*
 * Response wrapper holding a type string, a msg string and a CarInfo payload.
 */
package com.ralmetia.card.home.bean;

import com.ralmetia.card.home.model.CarInfo;

public class CarInfoBean {
    public String type;
    public String msg;
    public CarInfo returnMap;
}
