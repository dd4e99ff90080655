/*
 * Plain holder of two strings: an end time and an amount.
 */
package com.ralmetia.card.center.model;

public class RenewInfo {
    public String endTime;
    public String amount;
}
