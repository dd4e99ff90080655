package com.ralmetia.card.center.callback;

import com.ralmetia.card.center.bean.HelpInfoBean;

/** 获取帮助回调 */
public interface HelpInfoCallback {
    /**
     * End of each load, kept separate from the help data passed to onHelpInfo.
     */
    void onLoadFinished();
    void onHelpInfo(HelpInfoBean helpInfo);
}
