/*
 * Delivers a single RepairDetail to the caller when it is ready.
 */
package com.ralmetia.card.mservice.callback;

import com.ralmetia.card.mservice.model.RepairDetail;

public interface RepairDetailListener {
    void onRepairDetail(RepairDetail repairDetail);
}
