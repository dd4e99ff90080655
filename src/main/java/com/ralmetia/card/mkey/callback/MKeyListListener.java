package com.ralmetia.card.mkey.callback;

import com.ralmetia.card.mkey.model.MKey;

import java.util.List;

/**
 * Reports the start, the end and the loaded result of an MKey list load.
 */
public interface MKeyListListener {

    void onMKeysLoaded(List<MKey> mKeys);

    void onDoorOpened();

    void onDoorOpenFailed();
}
