package com.ralmetia.card.home.callback;

import com.ralmetia.card.home.model.MVisitRec;

import java.util.List;

/**
 * Visit record list view: the records, then the end of each load.
 */
public interface VisitRecView {

    void onLoadFinished();

    void showVisitRecords(List<MVisitRec> visitRecs);
}
