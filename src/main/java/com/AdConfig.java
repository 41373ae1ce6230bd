package com;

/**
 * Up to three ad unit ids tried in order; the loader reads them as primaryId, secondaryId and
 * fallbackId, the screens as channel, unitId and appId.
 */
public class AdConfig {

    public final String primaryId;
    public final String secondaryId;
    public final String fallbackId;
    public final String channel;
    public final String unitId;
    public final String appId;

    public AdConfig(String primaryId, String secondaryId, String fallbackId) {
        // Each pair shares one value: channel always equals primaryId, unitId equals secondaryId,
        // and appId equals fallbackId.
        this.primaryId = this.channel = primaryId;
        this.secondaryId = this.unitId = secondaryId;
        this.fallbackId = this.appId = fallbackId;
    }
}
