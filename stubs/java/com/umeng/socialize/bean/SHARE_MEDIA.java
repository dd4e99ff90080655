// Stand-in for Umeng share (com.umeng.socialize, not served): shares nothing; share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Two of the SDK's many platforms.
     */
    WEIXIN, WEIXIN_CIRCLE
}
