package com.ralmetia.card.find.model;

/**
 * 上传图片响应
 */
public class ImageModel {
    public String requestUrl; // 请求URL
    public String locPath; // 本地路径
    /**
     * The spelling savaUrl is the key the server answers with.
     */
    public String savaUrl; // 保存URL
}
