/*
 * Response holder with a plain string returnMap payload plus type and msg.
 */
package com.ralmetia.card.center.bean;

/**
 * 描述:获取停车场地址
 */

public class GetParkUrlBean {
    public String returnMap;
    public String type;
    public String msg;
}
