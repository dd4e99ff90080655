package com.ralmetia.card.center.callback;

import com.ralmetia.card.center.bean.HelpInfoBean;

/** 获取帮助回调 */
public interface HelpInfoCallback {
    /**
     * Start signal, kept separate from the help data passed to onHelpInfo.
     */
    void onBegin();
    void onHelpInfo(HelpInfoBean helpInfo);
}
