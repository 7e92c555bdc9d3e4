/*
 * Stand-in for ConsultSource of the Qiyu customer-service SDK (com.qiyukf.unicorn), which no registry
 * here serves and which is not rebuilt: where the customer came from (page url, page title, extra).
 */
package com.qiyukf.unicorn.api;

import java.io.Serializable;

public class ConsultSource implements Serializable {

    public final String uri;
    public final String title;
    public final String custom;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
