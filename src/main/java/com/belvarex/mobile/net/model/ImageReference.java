/*
 * Image metadata mapped by Simple XML: name, caption, ordering number, URL, pixel size, a
 * multimedia flag and alt text. Every element is optional, so an absent one leaves its field at 0,
 * false or null. Only the type field carries @Expose, so a Gson instance that drops non-exposed
 * fields writes nothing but "@type".
 */
package com.belvarex.mobile.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

public class ImageReference {

    @Attribute(required = false)
    @Expose
    @SerializedName("@type")
    protected String type = "ImageReference";

    @Element(required = false)
    private String Name;

    @Element(required = false)
    private String Caption;

    /**
     * Absent in XML means 0, which cannot be told apart from a real sequence number of 0.
     */
    @Element(required = false)
    private int SequenceNumber;

    @Element(required = false)
    private String ImageUrl;

    @Element(required = false)
    private int Height;

    @Element(required = false)
    private int Width;

    /**
     * The element name follows the field, IsMultimedia, even though the accessors are
     * isMultimedia/setMultimedia.
     */
    @Element(required = false)
    private boolean IsMultimedia;

    @Element(required = false)
    private String AlternateText;

    public int getSequenceNumber() {
        return SequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.SequenceNumber = sequenceNumber;
    }

    public String getCaption() {
        return Caption;
    }

    public void setCaption(String caption) {
        this.Caption = caption;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.ImageUrl = imageUrl;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int width) {
        this.Width = width;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int height) {
        this.Height = height;
    }

    /**
     * Plain getter; the boolean defaults to false when the element is missing.
     */
    public boolean isMultimedia() {
        return IsMultimedia;
    }

    public void setMultimedia(boolean isMultimedia) {
        this.IsMultimedia = isMultimedia;
    }

    public String getAlternateText() {
        return AlternateText;
    }

    public void setAlternateText(String alternateText) {
        this.AlternateText = alternateText;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
