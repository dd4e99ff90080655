/*
 * Holds one phone string together with a list of HelpInfo entries.
 */
package com.ralmetia.card.center.bean;

import com.ralmetia.card.center.model.HelpInfo;

import java.util.List;

/**
 * 描述:帮助信息
 */

public class HelpInfoBean{
    public String phone;
    public List<HelpInfo> list;

}
