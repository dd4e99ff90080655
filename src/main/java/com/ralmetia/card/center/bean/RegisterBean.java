/*
 * Status-only response carrying type and msg strings, with no payload field.
 */
package com.ralmetia.card.center.bean;

/**
 * 描述:注册
 */

public class RegisterBean{
    public String type;
    public String msg;
}
