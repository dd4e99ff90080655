/*
 * Visitor invitation with id, password, validity window, int validTimes and erlcode.
 */
package com.ralmetia.card.home.model;

public class VisitorInvitation {
    public String id;
    public String password;
    public String validPeriodStart;
    public String validPeriodEnd;
    public int validTimes;
    public String erlcode;
}
