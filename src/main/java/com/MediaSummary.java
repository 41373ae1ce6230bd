/*
 * Serializable snapshot of one media item, built either from a search result or from a detail
 * response. fromDetail copies all seven values from one response, while fromSummary mixes values
 * from the result and from its first item.
 */
package com;

import java.io.Serializable;

public class MediaSummary implements Serializable {
    public final String id;
    public final String name;
    public final ProfileInfo mediaInfo;
    public final ThumbnailInfo thumbnail;
    public final DurationInfo duration;
    public final LicenseInfo license;
    public final StreamInfo stream;

    public static MediaSummary fromSummary(SearchResult searchResult) {
        // Thumbnail, duration and stream come from the first item only; an empty list or an item
        // that is not an ItemDetail makes this line throw.
        ItemDetail itemDetail = (ItemDetail) searchResult.getItems().get(0);
        return new MediaSummary(searchResult.id, searchResult.name, searchResult.mediaInfo, itemDetail.thumbnail, itemDetail.duration, searchResult.license, itemDetail.stream);
    }

    public static MediaSummary fromDetail(DetailResponse detailResponse) {
        return new MediaSummary(detailResponse.id, detailResponse.name, detailResponse.mediaInfo, detailResponse.thumbnail, detailResponse.duration, detailResponse.license, detailResponse.stream);
    }

    public MediaSummary(String id, String name, ProfileInfo profileInfo, ThumbnailInfo thumbnailInfo, DurationInfo durationInfo, LicenseInfo licenseInfo, StreamInfo streamInfo) {
        this.id = id;
        this.name = name;
        mediaInfo = profileInfo;
        thumbnail = thumbnailInfo;
        duration = durationInfo;
        license = licenseInfo;
        stream = streamInfo;
    }
}
