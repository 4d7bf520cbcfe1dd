/*
 * Wraps a Portion list; without inline, Simple XML expects the entries nested inside a Portion
 * container element. The list constructor stores the given list itself, not a copy.
 */
package com.belvarex.mobile.net.model;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class Portions {

    @ElementList(required = false)
    public List<Portion> Portion;

    @SuppressWarnings("unused")
    public Portions() {

    }

    public Portions(List<Portion> portions) {
        this.Portion = portions;
    }
}
