/*
 * Read-only holder of the backend's config answer: fields have no setters, so they are filled by
 * reflection-based deserialisation or not at all, and a missing data array stays null.
 */
package com.alveria.cartoon.bean;

import java.util.List;

/**
 * The backend's config list: errmsg "成功" on success, data the key/value entries.
 */
public class MmfConfiguration {
    private String errmsg;
    private List<DataBean> data;

    public String getErrmsg() {
        return errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
