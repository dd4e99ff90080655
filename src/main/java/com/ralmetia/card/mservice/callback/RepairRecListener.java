package com.ralmetia.card.mservice.callback;

import com.ralmetia.card.mservice.model.RepairRec;

import java.util.List;

/**
 * Submit and load failures have separate callbacks, neither with error detail.
 */
public interface RepairRecListener {
    void onRepairRecords(List<RepairRec> recs);

    void onRepairSubmitFailed();

    void onRepairLoadFailed();
}
