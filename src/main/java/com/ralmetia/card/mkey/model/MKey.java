/*
 * Serializable key record that KeySettingActivity sends as JSON lists.
 */
package com.ralmetia.card.mkey.model;

import java.io.Serializable;

public class MKey implements Serializable {
	public String serialNumber;
	public int no;
	public int status;
	public String name;
	public int xh;//排序
}
