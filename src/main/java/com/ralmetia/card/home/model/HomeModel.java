/*
 * Home screen data: banner list, two counts as strings, unread flag.
 */
package com.ralmetia.card.home.model;

import java.util.List;

public class HomeModel {
    public List<HomeBanner> banner;
    public String remainingNum;
    public String parkNum;
    public boolean noticeMessageUnread;
}
