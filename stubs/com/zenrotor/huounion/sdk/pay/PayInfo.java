package com.zenrotor.huounion.sdk.pay;

/** Stand-in for the union SDK that loads this plug-in. */
public class PayInfo {
    public String cpOrderId;
    public String productName;
    public String currency;
    public String ext;
    public String productDesc;
    public int productCnt;
    public float productPrice;
    public String productId;

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getProductName() {
        return productName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExt() {
        return ext;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public int getProductCnt() {
        return productCnt;
    }

    public float getProductPrice() {
        return productPrice;
    }

    public String getProductId() {
        return productId;
    }
}
