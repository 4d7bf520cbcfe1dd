/*
 * Holds rating figures (average, rating count and review count) read by Simple XML from same-named
 * optional elements. Each is a float that stays 0 when absent, and because the root is not strict,
 * unknown child elements are ignored.
 */
package com.belvarex.mobile.net.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Rating {
    @Element(required = false)
    private float RatingAverage = 0;
    @Element(required = false)
    private float RatingCount = 0;
    @Element(required = false)
    private float ReviewCount = 0;

    public float getRatingAverage() {
        return RatingAverage;
    }

    public void setRatingAverage(float ratingAverage) {
        RatingAverage = ratingAverage;
    }

    public float getRatingCount() {
        return RatingCount;
    }

    public void setRatingCount(float ratingCount) {
        RatingCount = ratingCount;
    }

    public float getReviewCount() {
        return ReviewCount;
    }

    public void setReviewCount(float reviewCount) {
        ReviewCount = reviewCount;
    }

}
