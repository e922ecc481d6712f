/*
 * Nested read-only beans mirroring the goods answer: errno and data, data's goodsList, and each
 * good's picture, name and two prices. Prices stay strings as received, so callers format or parse
 * them. Fields have no setters and come from reflection-based deserialisation, so an absent errno
 * reads 0, the same as success.
 */
package com.alveria.cartoon.modle;

import java.util.List;

/**
 * The goods backend's answer: errno 0 on success, and the goods list.
 */
public class HotGoosBean {
    private int errno;
    private DataBean data;

    public int getErrno() {
        return errno;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListBean {
            private String picUrl;
            private String name;
            private String counterPrice;
            private String retailPrice;

            public String getPicUrl() {
                return picUrl;
            }

            public String getName() {
                return name;
            }

            public String getCounterPrice() {
                return counterPrice;
            }

            public String getRetailPrice() {
                return retailPrice;
            }
        }
    }
}
