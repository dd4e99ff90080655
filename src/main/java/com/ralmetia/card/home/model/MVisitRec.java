/*
 * Serializable visit record with contact, validity and time fields; eventdetails holds its
 * MTurnover entries, and LeaveTime is an untyped Object while the other times are strings.
 */
package com.ralmetia.card.home.model;

import java.io.Serializable;
import java.util.List;

public class MVisitRec implements Serializable {
    public String Phone;
    public String Ltd;
    public String EmpNo;
    public String Remark;
    public String EmpName;
    public int status;
    public Object LeaveTime;
    public String EntryTime;
    public String ValidPeriodStart;
    public String ValidTimes;
    public String ValidPeriodEnd;
    public String PlateNumber;
    public List<MTurnover> eventdetails;
}
