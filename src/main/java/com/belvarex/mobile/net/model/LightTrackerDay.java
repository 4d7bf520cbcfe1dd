/*
 * One day's points summary from the tracker, read by Simple XML into public fields. Most amounts
 * are PointsValue objects, and ApplicableDate is kept as raw text. The two helpers turn that text
 * into a display date: one goes through Constants.SIMPLE_DATE_FORMAT and a locale long format, the
 * other cuts the string at 'T'.
 */
package com.belvarex.mobile.net.model;

import android.content.Context;

import com.coredroid.util.LogIt;
import com.google.gson.annotations.SerializedName;
import com.belvarex.mobile.Constants;
import com.belvarex.mobile.util.LocaleUtil;

import java.util.Date;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

public class LightTrackerDay extends JsonModel {

    @Attribute(required = false)
    @SerializedName("@type")
    protected String type = "LightTrackerDay";

    @Element(required = false)
    public PointsValue PointsRemaining;

    @Element(required = false)
    public PointsValue ActiveLinkTarget;

    @Element(required = false)
    public PointsValue BankedPoints;

    @Element(required = false)
    public PointsValue PointsAllowanceUsed;

    @Element(required = false)
    public PointsValue AppliedActivityPoints;

    @Element(required = false)
    public PointsValue BankablePoints;

    @Element(required = false)
    public int ActiveLinkStatus;

    @Element(required = false)
    public PointsValue PointsUsed;

    @Element(required = false)
    public boolean IsDirty;

    @Element(required = false)
    public int FoodSystem;

    @Element(required = false)
    public PointsValue ActivityPointsEarned;

    @Element(required = false)
    public String ApplicableDate;

    @Element(required = false)
    public int BankingMessage;

    /**
     * Any exception while parsing ApplicableDate is logged and replaced by the current date, so
     * the method still returns a formatted date rather than throwing.
     */
    public String getFormattedDate(Context context) {
        Date date;
        try {
            date = Constants.SIMPLE_DATE_FORMAT.parse(ApplicableDate);
        } catch (Exception e) {
            LogIt.e(this, e);
            date = new Date();
        }

        return LocaleUtil.getLongDateFormat(context).format(date);
    }

    public String getShortDate() {
        // Returns the text before the first 'T'. A non-null ApplicableDate must contain a 'T',
        // since indexOf gives -1 otherwise and substring(0, -1) throws. When null, it formats
        // today with SIMPLE_DATE_FORMAT.
        return ApplicableDate != null ? ApplicableDate.substring(0, ApplicableDate.indexOf('T')) : Constants.SIMPLE_DATE_FORMAT.format(new Date());
    }
}
