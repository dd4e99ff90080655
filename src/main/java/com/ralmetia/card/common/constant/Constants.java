/*
 * Shared string constants: the _KEY values name stored preference entries, and the ACTION_ values
 * are action strings under the app's package prefix.
 */
package com.ralmetia.card.common.constant;

public class Constants {
    public static final String USER_KEY = "user";
    public static final String PHONE_KEY = "PHONE";
    /**
     * Removed on logout in SettingActivity, so a stored password does not survive signing out.
     */
    public static final String PASSWORD_KEY = "PASSWORD";
    public static final String USER_LIST_KEY = "PREF_USER_LIST";
    /**
     * SettingActivity reads this with default -1 and treats -1 as no sound picked.
     */
    public static final String SOUND_TIP_POSITION_KEY = "SOUND_TIP_POSITION";
    public static final String SOUND_TIP_NAME_KEY = "SOUND_TIP_NAME";
    public static final String OPEN_DOOR_TYPE_KEY = "OPEN_DOOR_TYPE";
    /**
     * These three switch flags are read with default true, so a missing entry counts as on;
     * changing a value strands whatever was stored under the old one.
     */
    public static final String OPEN_DOOR_TIP_KEY = "S_OPEN_DOOR_TIP";
    public static final String MSG_TIP_KEY = "S_MSG_TIP";
    public static final String TIP_SOUND_KEY = "S_TIP_SOUND";

    public static final String APK_FILE_NAME_KEY = "APK_FILE_NAME";

    public static final String ACTION_SWITCH_YQ = "com.ralmetia.card.ACTION_SWITCH_YQ";
    public static final String ACTION_IP_CHANGE = "com.ralmetia.card.ACTION_IP_CHAGE";
    public static final String ACTION_REFRESH_VISITOR_REC = "com.ralmetia.card.ACTION_REFRESH_VISITOR_REC";
    public static final String ACTION_REFRESH_KEY_LIST = "com.ralmetia.card.ACTION_REFRESH_KEY_LIST";
    public static final String ACTION_REFRESH_POST_LIST = "com.ralmetia.card.ACTION_REFRESH_POST_LIST";
    public static final String ACTION_REFRESH_POST_DETAIL = "com.ralmetia.card.ACTION_REFRESH_POST_DETAIL";
    public static final String ACTION_REFRESH_POST_DZ_STATE = "com.ralmetia.card.ACTION_REFRESH_POST_DZ_STATE";
    public static final String ACTION_RENEW_FINISH = "com.ralmetia.card.ACTION_RENEW_FINISH";
    public static final String ACTION_CAR_PAYMENT_FINISH = "com.ralmetia.card.ACTION_CAR_PAYMENT_FINISH";

    public static final String ACTION_CAR_PAYMENT_RETRY = "com.ralmetia.card.ACTION_CAR_PAYMENT_RETRY";
}
