/*
 * Callback that is handed the list of OpenType values once they are loaded.
 */
package com.ralmetia.card.mkey.callback;

import com.ralmetia.card.mkey.model.OpenType;

import java.util.List;

public interface OpenTypeListCallback {
    void onOpenTypesLoaded(List<OpenType> types);


}
