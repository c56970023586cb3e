/*
 * Holds one downloadable app entry as five strings set in the constructor and read through
 * getters. home builds one per item of its app list reply, and download_coin is kept as text
 * rather than a number.
 */
package com.renvito.spintoearn;

public class App_Download_Model {
    String app_title,icon_url,download_url,package_name,download_coin;

    public App_Download_Model(String app_title, String icon_url, String download_url, String package_name, String download_coin) {
        this.app_title = app_title;
        this.icon_url = icon_url;
        this.download_url = download_url;
        this.package_name = package_name;
        this.download_coin = download_coin;
    }

    public String getApp_title() {
        return app_title;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getDownload_coin() {
        return download_coin;
    }
}
