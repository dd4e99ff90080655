package com.ralmetia.card.center.callback;

import com.ralmetia.card.center.model.RenewRec;

import java.util.List;

/** 获取续费记录回调 */
public interface RenewRecordCallback {
    /**
     * End of each load; the record list arrives separately through onRenewRecords.
     */
    void onLoadFinished();

    void onRenewRecords(List<RenewRec> records);
}
