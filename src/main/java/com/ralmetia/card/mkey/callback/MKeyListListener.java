package com.ralmetia.card.mkey.callback;

import com.ralmetia.card.mkey.model.MKey;

import java.util.List;

/**
 * Reports the loaded MKey list, and whether a one-touch door opening succeeded or failed.
 */
public interface MKeyListListener {

    void onMKeysLoaded(List<MKey> mKeys);

    void onDoorOpened();

    void onDoorOpenFailed();
}
