package com.dalteren.school.model.bean;

/**
 * Payload of UserApi.version; force and versionCode read 0 when absent.
 */
public class VersionBean {
    //是否强制更新
    public int force;
    //版本描述
    public String info;
    //最新版本下载地址
    public String url;
    //版本号
    public int versionCode;
    //版本名
    public String versionName;

}
