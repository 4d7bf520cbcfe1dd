/*
 * Describes user-authored data attached to a RecipeItem: author, source recipe id, publish date
 * and privacy setting. Simple XML reads each from a same-named optional element and ignores
 * unknown ones because the root is not strict. Only the type tag carries @Expose, so expose-only
 * Gson output holds just @type.
 */
package com.belvarex.mobile.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class UserRecipe {

    @Expose
    @SerializedName("@type")
    @Attribute(required = false)
    protected String type = "UserRecipe";

    @Element(required = false)
    private Author Author;

    /**
     * Reads 0 when the element is absent.
     */
    @Element(required = false)
    private int OriginalRecipeId;

    /**
     * A raw string; no date parsing happens here.
     */
    @Element(required = false)
    private String PublishedDate;

    /**
     * Kept as the received string.
     */
    @Element(required = false)
    private String PrivacyValue;

    public Author getAuthor() {
        return Author;
    }

    public void setAuthor(Author author) {
        Author = author;
    }

    public int getOriginalRecipeId() {
        return OriginalRecipeId;
    }

    public void setOriginalRecipeId(int id) {
        OriginalRecipeId = id;
    }

    public String getPublishedDate() {
        return PublishedDate;
    }

    public void setPublishedDate(String date) {
        PublishedDate = date;
    }

    public String getPrivacyValue() {
        return PrivacyValue;
    }

    public void setPrivacyValue(String value) {
        PrivacyValue = value;
    }
}
