/*
 * Plain holder for a vehicle's plate number, brand and colour strings.
 */
package com.ralmetia.card.center.model;

public class VehicleInfo {
    public String vehicle_number; // 车牌号
    public String brands;// 车辆品牌
    public String colour;// 车辆颜色
}
