/*
 * Single callback that hands over one loaded MessInfoDetail.
 */
package com.ralmetia.card.home.callback;

import com.ralmetia.card.home.model.MessInfoDetail;

public interface MessInfoDetailView {

    void onDetailLoaded(MessInfoDetail messInfoDetail);
}
