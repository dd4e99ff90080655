package com.ralmetia.card.center.callback;

import com.ralmetia.card.center.model.RenewRec;

import java.util.List;

/** 获取续费记录回调 */
public interface RenewRecordCallback {
    /**
     * Start signal; the record list arrives separately through onRenewRecords.
     */
    void onBegin();

    void onRenewRecords(List<RenewRec> records);
}
