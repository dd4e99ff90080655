/*
 * Mutable static server addresses; qrCodeUrl ends with visitorRecordId= so callers append the id.
 */
package com.ralmetia.card.common.api;

public class ServerUrls {
    public static String baseUrl="http://card-server.example:8088/cardapp/";
    public static String yuanquBaseUrl="http://card-server.example:8088/yuanqu/";
    public static String qrCodeUrl="http://card-server.example:8088/cardapp/appApi/smsqrcod?visitorRecordId=";
}
