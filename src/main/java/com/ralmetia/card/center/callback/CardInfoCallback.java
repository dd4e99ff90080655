/*
 * Hands a single CardInfoBean to the caller through onCardInfo.
 */
package com.ralmetia.card.center.callback;

import com.ralmetia.card.center.bean.CardInfoBean;

/** 卡信息回调 */
public interface CardInfoCallback {
    void onCardInfo(CardInfoBean cardInfo);
}
