/*
 * Names the supported ad platforms and the one currently in use.
 */
package com.lorvibex.sdk.common.entity;

public class AdsPlatform {

    public static final String GDT = "GDT";
    public static final String CSJ = "CSJ";
    public static final String CURRENT_ADS_PLATFORM = GDT;
}
