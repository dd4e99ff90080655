/*
 * Serializable property entry; PropertySelectDialog reads and sets isSelected to decide
 * cancelability.
 */
package com.ralmetia.card.home.model;

import java.io.Serializable;

/**
 * 物业对象
 *
 */
public class MProperty implements Serializable{
    public String park_url;
    public String park_name;
    public String park_number;
    public boolean isSelected;
}
