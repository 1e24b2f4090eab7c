package com.zalmetor.uxgk.bean;

/**
 * Parsed from the expend asset list reply; no field is read yet.
 */
public class ExpendAssetListBean {
}
