/*
 * Process-wide holder of the logged-in user, kept in memory and mirrored in prefs as a
 * Base64-serialized object, so the session survives restarts. getUser loads lazily, and saveUser
 * and clearSession change both copies together.
 */
package com.ralmetia.card;

import com.ralmetia.card.center.model.User;
import com.ralmetia.card.common.constant.Constants;
import com.ralmetia.card.common.util.Base64Serializer;
import com.ralmetia.card.common.util.PrefsUtil;
import com.ralmetia.card.common.util.StringUtil;

/**
 * The logged-in user, kept in the prefs under Constants.USER_KEY.
 */
public class UserSession {
    private static UserSession instance;
    private User user;

    /**
     * Creates the instance on the first call, with no locking.
     */
    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public User getUser() {
        // While the cache is null, every call reads prefs again. A saved value that deserializes
        // to anything other than a User gives null.
        if (user == null) {
            String saved = PrefsUtil.getString(Constants.USER_KEY);
            Object o = StringUtil.isEmpty(saved) ? null : Base64Serializer.deserialize(saved);
            user = o instanceof User ? (User) o : null;
        }
        return user;
    }

    public void saveUser(User user) {
        this.user = user;
        PrefsUtil.putString(Constants.USER_KEY, Base64Serializer.serialize(user));
    }

    public void clearSession() {
        user = null;
        PrefsUtil.remove(Constants.USER_KEY);
    }

    public String getPhone() {
        User u = getUser();
        // Returns an empty string, not null, when there is no user. The base classes' getToken
        // returns this value.
        return u == null ? "" : u.phone;
    }
}
