package com.ralmetia.card.mservice.callback;

import com.ralmetia.card.mservice.model.RepairRec;

import java.util.List;

/**
 * onRepairSubmitFailed follows an action on a record that the server accepted, and
 * onRepairLoadFailed ends every load, successful or not; neither carries error detail.
 */
public interface RepairRecListener {
    void onRepairRecords(List<RepairRec> recs);

    void onRepairSubmitFailed();

    void onRepairLoadFailed();
}
