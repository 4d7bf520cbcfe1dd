package com.belvarex.mobile.net.model;

import org.simpleframework.xml.Root;

/**
 * Nothing reads its members, so it binds none: its elements are passed over.
 */
@Root(strict = false)
public class ActivityItems {
}
