package com.ralmetia.card.center.bean;

/**
 * 描述:通用返回结果
 */

public class CommonBean {
    /**
     * Holds only status fields; VehicleInfoPresenter receives it as the result of unbindVehicle.
     */
    public String type;
    public String msg;
}
