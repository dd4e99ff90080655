package com.ralmetia.card.home.callback;

import com.ralmetia.card.home.model.MVisitRec;

import java.util.List;

/**
 * Visit record list view: a loading state, then the records.
 */
public interface VisitRecView {

    void showLoading();

    void showVisitRecords(List<MVisitRec> visitRecs);
}
