/*
 * Delivers an MVersion model to the caller through its single method, onVersion.
 */
package com.ralmetia.card.center.callback;

import com.ralmetia.card.center.model.MVersion;

/** 获取版本信息回调 */
public interface VersionCallback {
    void onVersion(MVersion version);
}
