/*
 * Response holder pairing a CardInfo payload with type and msg status strings.
 */
package com.ralmetia.card.center.bean;

import com.ralmetia.card.center.model.CardInfo;

/**
 * 描述:卡片信息返回结果
 */

public class CardInfoBean {
    public CardInfo returnMap;
    public String type;
    public String msg;
}
