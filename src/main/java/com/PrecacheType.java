/*
 * Lists three ways to precache content: through a WebView, through a proxy, or by file download.
 */
package com;

public enum PrecacheType {

    WEBVIEW_PRECACHE,
    PROXY_PRECACHE,

    /**
     * 预加载方式 使用文件下载
     */
    FILE_PRECACHE
}
