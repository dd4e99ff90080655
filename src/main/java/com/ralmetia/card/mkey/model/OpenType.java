/*
 * Plain record for one open type, holding three strings.
 */
package com.ralmetia.card.mkey.model;

public class OpenType {
	public String id;
	public String status;
	public String describe;
}
