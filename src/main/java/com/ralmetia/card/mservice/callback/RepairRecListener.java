package com.ralmetia.card.mservice.callback;

import com.ralmetia.card.mservice.model.RepairRec;

import java.util.List;

/**
 * onRepairCancelled follows a cancel that the server accepted, and
 * onRepairLoadFinished ends every load, successful or not; neither carries error detail.
 */
public interface RepairRecListener {
    void onRepairRecords(List<RepairRec> recs);

    void onRepairCancelled();

    void onRepairLoadFinished();
}
