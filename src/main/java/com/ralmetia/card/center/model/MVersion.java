/*
 * Server version data; AboutActivity compares version_num and treats sf_update "1" as a forced
 * update.
 */
package com.ralmetia.card.center.model;

public class MVersion {
    public String download_address;
    public String sf_update;
    public String update_tip;
    public String version_name;
    public int version_num;
}
