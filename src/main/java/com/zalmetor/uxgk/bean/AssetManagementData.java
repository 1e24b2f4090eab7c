/*
 * A flat holder of day, hashrate and level numbers plus a rule flag, as public fields with no
 * methods.
 */
package com.zalmetor.uxgk.bean;

public class AssetManagementData {

    public int day;
    public double hashrate;
    public double self_hashrate;
    public double recommend_hashrate;
    public int recommend_hashrate_flag;
    public int level;
    public int ing_level;
    public int finish_level;
    public boolean rule;
}
