/*
 * Serializable user record holding a name, a head image URL, a phone number and a list of
 * MProperty parks.
 */
package com.ralmetia.card.center.model;

import com.ralmetia.card.home.model.MProperty;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {

    public String name;
    public String headUrl;
    public String phone;

    public List<MProperty> parkList;
}
