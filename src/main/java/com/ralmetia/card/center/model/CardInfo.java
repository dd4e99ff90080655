package com.ralmetia.card.center.model;

/**
 * Card details read from returnMap; days below 10 shows the countdown.
 */
public class CardInfo {
    public String parkName;//停车场名称
    public String vehicle_number;//车牌号码
    public String end_time;//月卡有效期
    public String cardType;//月卡类型
    public int days;//月卡到期剩余天数
}
